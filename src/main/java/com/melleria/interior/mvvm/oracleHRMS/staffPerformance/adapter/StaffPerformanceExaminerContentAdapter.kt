/*
 * Binds StaffPerformanceExaminerContentBean items as tappable summary tiles that each show a
 * count, a title and an icon. The single delegate is registered in init, and the item status
 * chosen on tap decides which screen opens. A status of "-1" opens the statistics chart, and any
 * other status opens the personal list for that status.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateStaffPerformanceExaminersContentBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminerContentBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceExaminersPersonalListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceStatisticsChartActivity

//人事数据  绩效考评  管理员部分
class StaffPerformanceExaminerContentAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The second lambda limits this delegate to StaffPerformanceExaminerContentBean items. The
     * binder shows "0" when count is null or empty, so a tile never has a blank count.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateStaffPerformanceExaminersContentBinding.inflate(layoutInflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
            item is StaffPerformanceExaminerContentBean
        },
        { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        },
        false,
        { item: StaffPerformanceExaminerContentBean, _: Int, binding: DelegateStaffPerformanceExaminersContentBinding ->
            binding.examinerContentOneCount.text = if (!item.count.isNullOrEmpty()) item.count else "0"
            binding.examinerContentOneNote.text = item.title
            binding.examinerContentOneImage.setImageResource(item.icon)
            binding.root.clickDelay {
                // For example, status "2" opens StaffPerformanceExaminersPersonalListActivity with
                // performanceId, "2" and the tile title, while "-1" opens the chart with
                // performanceTitle and passes "-1" as a literal.
                if (item.status == "-1") {
                    //  查看统计信息
                    mActivity.startActivity(
                        StaffPerformanceStatisticsChartActivity.newInstance(
                            mActivity,
                            item.performanceTitle,
                            item.performanceId,
                            "-1"
                        )
                    )

                } else {
                    //  查看列表信息
                    mActivity.startActivity(
                        StaffPerformanceExaminersPersonalListActivity.newInstance(
                            mActivity,
                            item.performanceId,
                            item.status,
                            item.title
                        )
                    )
                }
            }
        },
        true
    )


}
