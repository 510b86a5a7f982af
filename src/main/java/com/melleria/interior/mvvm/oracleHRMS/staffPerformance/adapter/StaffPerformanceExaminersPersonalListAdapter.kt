/*
 * Shows one card per StaffPerformanceExaminersPersonalBean, with the staff name, the assessment
 * start and end times, and a row of permission buttons built from the item's btnList. A single
 * delegate is registered in init, so only that bean type is displayed. Button taps come back
 * through the view's mCallBack. Only one code opens the examiners screen for this row, and any
 * other code shows a fixed message.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateStaffPerformanceExaminersPersonalListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminersPersonalBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceExaminersActivity

class StaffPerformanceExaminersPersonalListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate():
            AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<StaffPerformanceExaminersPersonalBean, DelegateStaffPerformanceExaminersPersonalListBinding>(
            { inflater, parent ->
                DelegateStaffPerformanceExaminersPersonalListBinding.inflate(inflater, parent, false)
            },
            { items, item, position ->
                items is StaffPerformanceExaminersPersonalBean
            },
            { parent ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            { item, position, binding ->
                binding.staffName.text = item.userName
                // A null beginTime or endTime falls back to an empty string, so the text keeps
                // only its label prefix.
                binding.staffStartDate.text = "考核开始时间:${item.beginTime ?: ""}"
                binding.staffEndDate.text = "考核结束时间:${item.endTime ?: ""}"

                // Each bind replaces both the buttons and the callback. The new callback captures
                // this row's item, not a position, so a tap always uses the id of the item shown.
                binding.staffUserRights.setUserRightsButton(item.btnList)
                binding.staffUserRights.mCallBack ={
                    if (it as String == "20000801030001001003"){//打开考核人页面
                        // The row's id goes into the intent that newInstance builds, and the
                        // intent is started from the adapter's FragmentActivity.
                        mActivity.startActivity(
                            StaffPerformanceExaminersActivity.newInstance(
                                mActivity,
                                item.id
                            )
                        )
                    }else{
                        "暂无此功能".show()
                    }

                }

            },
            true
        )
    }
}
