/*
 * Shows problem-vehicle approval rows in a list by registering one delegate that handles only
 * ProblemVehicleApprovalBean items. Binding fills the car and brand text, applicant, time and
 * coloured status, then shows the buttons listed in showBtnList. A tapped button's code is matched
 * against four fixed strings: two open ProblemVehicleApprovalActivity for the row id with mode 3
 * or 2, one passes the row position to the caller's onCancel, and one opens OAAuditRecordActivity
 * with id and kind.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateProblemVehicleApprovalBinding
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.ProblemVehicleApprovalActivity
import com.melleria.interior.mvvm.oam.mode.recycle.ProblemVehicleApprovalBean

/**
 * onCancel is optional; when it is null the cancel button code is still matched but nothing
 * happens.
 */
class ProblemVehicleApprovalAdapter(mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    /**
     * Null carNo, brandNo, applicant, comId or applicantTime become empty strings, so the row
     * shows blanks instead of the word null.
     */
    private fun getDelegate(onCancel: ((Int) -> Unit)? = null) = ViewBindingListAdapterDelegate<ProblemVehicleApprovalBean, DelegateProblemVehicleApprovalBinding>(
        binding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup -> DelegateProblemVehicleApprovalBinding.inflate(layoutInflater, viewGroup, false) },
        on = { item: DisplayableItem, items: List<DisplayableItem>, position: Int -> item is ProblemVehicleApprovalBean },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
        onBindingViewHolder = { item: ProblemVehicleApprovalBean, position: Int, binding: DelegateProblemVehicleApprovalBinding ->
            binding.problemVehicleProject.text = "${item.carNo ?: ""}  ${item.brandNo ?: ""}"
            binding.problemVehicleStatus.text = item.statusText
            binding.problemVehicleStatus.settingTextColor(item.statusTextColor)
            binding.problemVehicleApplicantName.text = "申请人:${item.applicant ?: ""}    保险公司${item.comId ?: ""}"
            binding.problemVehicleApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"
            binding.problemVehicleUserRights.setUserRightsButton(item.showBtnList)
            // Dispatch on the code of the clicked user-rights button
            binding.problemVehicleUserRights.setMCallBack {
                // The callback value is turned into a string and compared exactly; any code other
                // than these four falls through with no action.
                when(it.toString()) {
                    "400000003002002" -> {
                        // This launch and the one below differ only in the mode argument, 3 here
                        // and 2 there.
                        ProblemVehicleApprovalActivity.newInstance(mActivity, item.id, 3).also {
                            mActivity.startActivity(it)
                        }
                    }
                    "400000003002003" -> {
                        ProblemVehicleApprovalActivity.newInstance(mActivity, item.id, 2).also {
                            mActivity.startActivity(it)
                        }
                    }
                    "400000003002004" -> {
                        // This passes the adapter position captured when the row was bound, not
                        // the item, so the caller must look the row up by that position.
                        onCancel?.invoke(position)
                    }
                    "400000003002005" -> {
                        // The audit record screen needs the item's kind as well as its id.
                        OAAuditRecordActivity.newInstance(mActivity, item.id, item.kind).also {
                            mActivity.startActivity(it)
                        }
                    }
                }
            }
        },
        spanSizeOne = true
    )

}
