/*
 * Shows StaffPerformanceResultBean items as per-person cards with the user name, status,
 * department and position, through one view-binding delegate added to BaseAdapter's
 * delegatesManager. The card's buttons come from the bean's btnList. Pressing the handled code
 * starts StaffPerformancePersonnelActivity with the bean's id, and any other code shows a toast.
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
import com.melleria.interior.databinding.DelegateStaffPerformancePersonalListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceResultBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformancePersonnelActivity

/**
 * The constructor argument only goes to BaseAdapter; inside getDelegate, mActivity refers to the
 * inherited property.
 */
class StaffPerformanceResultListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // The only delegate this adapter registers, added in init before any list is bound.
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The lambdas give the binding inflation, a check that accepts only StaffPerformanceResultBean
     * items, a LayoutInflater from the parent's context, and the bind step that fills the card.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup -> DelegateStaffPerformancePersonalListBinding.inflate(inflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is StaffPerformanceResultBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: StaffPerformanceResultBean, _: Int, viewBinding: DelegateStaffPerformancePersonalListBinding ->

                viewBinding.staffName.text = item.userName

                // userName and statusText are set as they are, but deptName and station fall back
                // to an empty string, so a null leaves only the label prefix.
                viewBinding.staffStatus.text = item.statusText
                viewBinding.staffDepartment.text = "部门:${item.deptName ?: ""}"
                viewBinding.staffPost.text = "职位:${item.station ?: ""}"
                // The buttons come from btnList; the callback below acts on only one of the codes.
                viewBinding.staffUserRights.setUserRightsButton(item.btnList)
                // Set on every bind so the callback captures the item currently bound to this
                // view.
                viewBinding.staffUserRights.setMCallBack {
                    // The code matched here is the same one that opens the result list in
                    // StaffPerformanceListAdapter, but here it starts the personnel screen with
                    // the bean's id.
                    when (it as String) {
                        "20000801030001001003" -> mActivity.startActivity(
                            StaffPerformancePersonnelActivity.newInstance(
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
