/*
 * Shows StaffPerformanceResultBean items as cards with the title, the superior's name and the
 * status text, using one view-binding delegate added to BaseAdapter's delegatesManager. The card's
 * buttons come from the bean's btnList. Only one button code starts an activity,
 * StaffPerformanceMineActivity with the bean's id, and every other code shows a toast.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateStaffPerformanceMineBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceResultBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceMineActivity

/**
 * The constructor parameter is only handed to BaseAdapter; the click handler starts activities
 * through the inherited mActivity.
 */
class StaffPerformanceMineListAdapter(activity: FragmentActivity) : BaseAdapter(activity) {

    init {
        // Registered in init so the delegate is in place before any list is bound.
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The type check claims StaffPerformanceResultBean, the same bean
     * StaffPerformanceResultListAdapter binds with another layout, so the card a bean gets depends
     * on which adapter holds the list.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup -> DelegateStaffPerformanceMineBinding.inflate(inflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is StaffPerformanceResultBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: StaffPerformanceResultBean, _: Int, viewBinding: DelegateStaffPerformanceMineBinding ->

                viewBinding.staffName.text = item.title

                // superiorName falls back to an empty string when null, while title and statusText
                // are set without any fallback.
                viewBinding.staffInspectionPeople.text = "主考核人:${item.superiorName ?: ""}"
                viewBinding.staffAssessResult.text = "考核状态:${item.statusText}"
                // btnList alone decides which buttons appear on this card.
                viewBinding.staffUserRights.setUserRightsButton(item.btnList)
                // Set on each bind so the callback uses the item now bound to this view.
                viewBinding.staffUserRights.setMCallBack {
                    // Only this single code is handled; any other code from btnList shows the
                    // "feature not available" toast.
                    when (it as String) {
                        "20000801030001001003" -> mActivity.startActivity(
                            StaffPerformanceMineActivity.newInstance(
                                mActivity,
                                item.id
                            )
                        )
                        else -> show("暂无此功能")
                    }
                }

            },
            true
        )
}
