/*
 * Shows leave applications in a list by adding one view-binding delegate to the base adapter's
 * delegate manager. The delegate takes only LeaveBean items, inflates the row binding and fills in
 * the type, the status (text and color), the applicant and the application time. It also builds
 * the action buttons from the item's showBtnList. Tapped buttons report codes. Two codes open
 * LeaveActivity for the item's id, passing 2 or 3. One hands the row position to the caller's
 * onCancel, and one opens the audit record screen with the item's id and kind.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateLeaveApplicantBinding
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.mode.recycle.LeaveBean
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.LeaveActivity

class LeaveAdapter(mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null) :
    BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((Int) -> Unit)? = null) = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateLeaveApplicantBinding.inflate(layoutInflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is LeaveBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: LeaveBean, position: Int, binding: DelegateLeaveApplicantBinding ->
            binding.leaveProject.text = item.typeText
            binding.leaveStatus.text = item.statusText
            binding.leaveStatus.settingTextColor(item.statusTextColor)
            // A null applicant or time falls back to an empty string, so the label shows only its
            // prefix and not the word null.
            binding.leaveApplicantName.text = "申请人:${item.applicant ?: ""}"
            binding.leaveApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"
            binding.leaveUserRights.setUserRightsButton(item.showBtnList)
            // The callback gets a button code and compares it as a string after toString. A code
            // that matches none of the four branches does nothing.
            binding.leaveUserRights.setMCallBack {
                when (it.toString()) {
                    "400000002002002" -> {
                        mActivity.startActivity(
                            LeaveActivity.newInstance(
                                mActivity,
                                2,
                                item.id
                            )
                        )
                    }
                    "400000002002003" -> {
                        mActivity.startActivity(
                            LeaveActivity.newInstance(
                                mActivity,
                                3,
                                item.id
                            )
                        )
                    }
                    "400000002002004" -> {//撤回
                        // Only the position is passed out, so the caller must find the item in its
                        // own list. If no onCancel was given, this button does nothing.
                        onCancel?.invoke(position)
                    }
                    "400000002002005" -> {//审核记录
                        mActivity.startActivity(
                            OAAuditRecordActivity.newInstance(
                                mActivity,
                                item.id,
                                item.kind
                            )
                        )
                    }
                }
            }
        },
        true
    )

}
