/*
 * Shows seal-use application entries in a list by registering one view-binding delegate with the
 * delegates manager inherited from BaseAdapter. The delegate inflates
 * DelegateSealLicenseUseApplicantBinding, accepts only SealLicenseUseApplicantBean items, and on
 * bind fills the title, status, applicant and time, then loads the item's button list into the
 * rights view. Button presses are not handled here: each is passed on, as the bound position and
 * the action's string form, to the optional onActionClick callback, so the caller decides what
 * each action does.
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
import com.melleria.interior.databinding.DelegateSealLicenseUseApplicantBinding
import com.melleria.interior.mvvm.oam.mode.recycle.SealLicenseUseApplicantBean

/**
 * 用印申请
 */
class SealLicenseUseAdapter(
    mActivity: FragmentActivity,
    onActionClick: ((position: Int, action: String) -> Unit)? = null
) : BaseAdapter(mActivity) {

    init {
        // The callback is captured by the delegate when it is built here, so it cannot be swapped
        // after construction.
        delegatesManager.addDelegate(getDelegate(onActionClick))
    }

    @Suppress("UNCHECKED_CAST")
    private fun getDelegate(
        onActionClick: ((position: Int, action: String) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateSealLicenseUseApplicantBinding.inflate(inflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is SealLicenseUseApplicantBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: SealLicenseUseApplicantBean, position: Int, viewBinding: DelegateSealLicenseUseApplicantBinding ->
                viewBinding.run {
                    sealLicenseProject.text = item.title ?: ""
                    sealLicenseStatus.text = item.statusText
                    sealLicenseStatus.settingTextColor(item.statusTextColor)
                    // A null applicant still shows the label with an empty value, for example
                    // "申请人:".
                    sealLicenseApplicantName.text = "申请人:${item.applicant ?: ""}"
                    sealLicenseApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"
                    sealLicenseUserRights.setUserRightsButton(item.btnList)
                    // The listener is set again on every bind and keeps that bind's position; with
                    // a null onActionClick, presses do nothing.
                    sealLicenseUserRights.setMCallBack { action ->
                        onActionClick?.invoke(position, action.toString())
                    }
                }
            },
            true
        ) as AdapterDelegate<List<DisplayableItem>>
}
