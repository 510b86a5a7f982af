/*
 * Shows social-security application entries by registering one view-binding delegate that accepts
 * only SocialSecurityBean items and binds DelegateSocialSecurityApplicantBinding. The adapter
 * handles button actions itself. The rights view reports an action, and its string form is matched
 * against fixed codes. A match either launches SocialSecurityActivity with a mode number and the
 * item id, opens OAAuditRecordActivity with the item id and kind, or calls the optional onCancel
 * with the bound position. The activity passed to the constructor serves as the adapter's context
 * and also starts these screens.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateSocialSecurityApplicantBinding
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.mode.recycle.SocialSecurityBean
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.SocialSecurityActivity

/**
 * 社保申请
 */
class SocialSecurityAdapter(
    mActivity: FragmentActivity,
    onCancel: ((position: Int) -> Unit)? = null
) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    /**
     * The cast widens the delegate built for SocialSecurityBean to the list type the manager
     * takes; the item check below admits only SocialSecurityBean, which is what the bind lambda
     * expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getDelegate(
        onCancel: ((position: Int) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { inflater: LayoutInflater, parent: ViewGroup ->
            DelegateSocialSecurityApplicantBinding.inflate(inflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is SocialSecurityBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: SocialSecurityBean, position: Int, viewBinding: DelegateSocialSecurityApplicantBinding ->
            viewBinding.run {
                // This field shows the applicant value, not a title; a null applicant becomes
                // empty text.
                socialSecurityProject.text = item.applicant ?: ""
                socialSecurityStatus.text = item.statusText
                socialSecurityStatus.settingTextColor(item.statusTextColor)
                socialSecurityApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"
                // The buttons come from showBtnList; a code with no branch in the when below falls
                // through and does nothing.
                socialSecurityUserRights.setUserRightsButton(item.showBtnList)
                // The listener is replaced on every bind, so the item id, kind and position it
                // uses are those of the most recent bind of this row.
                socialSecurityUserRights.setMCallBack { action ->
                    when (action.toString()) {
                        "400000002004002" -> mActivity.startActivity(
                            SocialSecurityActivity.newInstance(
                                mActivity,
                                2,
                                item.id
                            )
                        )
                        "400000002004003" -> mActivity.startActivity(
                            SocialSecurityActivity.newInstance(
                                mActivity,
                                3,
                                item.id
                            )
                        )
                        "400000002004004" -> onCancel?.invoke(position)//取消申请
                        "400000002004005" -> mActivity.startActivity(
                            OAAuditRecordActivity.newInstance(
                                mActivity,
                                item.id,
                                item.kind
                            )
                        )//审核记录
                    }
                }
            }
        },
        true
    ) as AdapterDelegate<List<DisplayableItem>>
}
