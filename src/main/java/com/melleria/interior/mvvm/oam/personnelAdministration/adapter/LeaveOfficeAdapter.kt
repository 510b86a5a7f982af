/*
 * Shows LeaveOfficeBean rows through a single view-binding delegate, added to the base adapter's
 * delegate manager when the adapter is built. Each row shows the applicant in its title field, the
 * position name and application time with label prefixes, and a status whose text and color come
 * from the item. The action buttons come from showBtnList, and each tap reports a code. Depending
 * on the code, the row opens LeaveOfficeActivity with the item's id and 2 or 3, opens the audit
 * record screen with the id and kind, or passes the row position to onCancel.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateLeaveOfficeApplicantBinding
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.mode.recycle.LeaveOfficeBean
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.LeaveOfficeActivity

class LeaveOfficeAdapter(mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null) :
    BaseAdapter(mActivity) {

    init {
        // The delegate is registered once, at construction. Items that are not LeaveOfficeBean
        // find no matching delegate in this adapter.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((Int) -> Unit)? = null) = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateLeaveOfficeApplicantBinding.inflate(layoutInflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is LeaveOfficeBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: LeaveOfficeBean, position: Int, binding: DelegateLeaveOfficeApplicantBinding ->
            binding.leaveOfficeProject.text = "${item.applicant ?: ""}"
            binding.leaveOfficeApplicantName.text= "职位名称:${item.postionName ?: ""}"
            binding.leaveOfficeApplicantTime.text= "申请时间:${item.applicantTime ?: ""}"
            binding.leaveOfficeStatus.text = item.statusText
            binding.leaveOfficeStatus.settingTextColor(item.statusTextColor)

            binding.leaveOfficeUserRights.setUserRightsButton(item.showBtnList)
            // The callback captures this bind's item and position, so a tap acts on the row as it
            // was last bound.
            binding.leaveOfficeUserRights.setMCallBack {
                // Codes are matched as strings after toString, and a code outside the four listed
                // ones is ignored.
                when (it.toString()) {
                    "400000002005002" -> {
                        mActivity.startActivity(
                            LeaveOfficeActivity.newInstance(
                                mActivity,
                                2,
                                item.id
                            )
                        )
                    }
                    "400000002005003" -> {
                        mActivity.startActivity(
                            LeaveOfficeActivity.newInstance(
                                mActivity,
                                3,
                                item.id
                            )
                        )
                    }
                    "400000002005004" -> {//撤回
                        // Withdrawal is left to the caller, which receives only the row position.
                        // A null onCancel makes this button do nothing.
                        onCancel?.invoke(position)
                    }
                    "400000002005005" -> {//审核记录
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
