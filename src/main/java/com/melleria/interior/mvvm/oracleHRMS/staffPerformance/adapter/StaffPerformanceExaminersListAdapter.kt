/*
 * Binds each StaffPerformanceExaminersBean row to a card with a title, a goal count, two tappable
 * images and a nested two-column grid of status entries. The init block registers one delegate
 * with the inherited delegatesManager, so this adapter shows only that bean type. Taps are passed
 * to the optional onClick callback as the row position plus a fixed code. The nested grid is
 * rebuilt from the row's counters on every bind.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateStaffPerformanceExaminersListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminerContentBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminersBean
import androidx.fragment.app.FragmentActivity

class StaffPerformanceExaminersListAdapter(mActivity: FragmentActivity, onClick:((Int,Int)->Unit)? = null) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(onClick:((Int,Int)->Unit)? = null):
            AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<StaffPerformanceExaminersBean, DelegateStaffPerformanceExaminersListBinding>(
            { inflater, parent ->
                DelegateStaffPerformanceExaminersListBinding.inflate(inflater, parent, false)
            },
            { items, item, position ->
                items is StaffPerformanceExaminersBean
            },
            { parent ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            { item, position, binding ->
                binding.examinerTitleText.text = item.title
                //考核人人数
                binding.examinersPeopleTotal.text = item.goalCount
                // The left image reports code 3 and the right image reports code 5, each with the
                // bound position; when onClick is null, both taps do nothing.
                binding.examinerTitleLeftImage.clickDelay {
                    onClick?.invoke(position,3)
                }
                binding.examinerTitleRightImage.clickDelay {
                    onClick?.invoke(position,5)
                }
                // A new GridLayoutManager and StaffPerformanceExaminerContentAdapter are set on
                // every bind, so a recycled row never keeps the previous item's entries.
                binding.examinersRecycler.layoutManager = GridLayoutManager(mActivity,2)
                // Five entries always go in this order. Each carries the row's title and id, a
                // label, the matching counter, a code string ("0" to "3", or "-1" for the
                // statistics entry) and an icon.
                val list = mutableListOf<StaffPerformanceExaminerContentBean>()
                    list.add(StaffPerformanceExaminerContentBean(item.title,item.id,"被考核人未提交",item.submitte,"0",R.mipmap.icon_performance_submitun))
                    list.add(StaffPerformanceExaminerContentBean(item.title,item.id,"被考核人已提交",item.submitted,"1",R.mipmap.icon_performance_submit))
                    list.add(StaffPerformanceExaminerContentBean(item.title,item.id,"主考核人已提交",item.majorSubmitted,"2",R.mipmap.icon_performance_main_submit))
                    list.add(StaffPerformanceExaminerContentBean(item.title,item.id,"考核完结",item.confirmed,"3",R.mipmap.icon_performance_main_submit))
                    list.add(StaffPerformanceExaminerContentBean(item.title,item.id,"统计",item.count,"-1",R.mipmap.icon_performance_statistics))
                binding.examinersRecycler.adapter = StaffPerformanceExaminerContentAdapter(mActivity).apply {
                    setItems(list)
                }

            },
            true
        )
    }
}
