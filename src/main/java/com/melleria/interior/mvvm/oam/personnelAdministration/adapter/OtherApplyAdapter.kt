/*
 * Renders other-applicant records as list rows and sends taps on each row's action buttons back to
 * the caller. The one delegate, registered when the adapter is built, fills the title, applicant
 * and time labels, and the colored status from each OtherApplicantBean. It then builds the row's
 * buttons from the item's btnList and wires their callback. The adapter opens no screens itself,
 * so the caller decides what every button does.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOaOtherApplicantBinding
import com.melleria.interior.mvvm.oam.mode.recycle.OtherApplicantBean

class OtherApplyAdapter(mActivity: FragmentActivity, onActionClick: ((position: Int, type: String) -> Unit)? = null) :
    BaseAdapter(mActivity) {

    init {
        // The delegate is added during construction so it is in place before any item list reaches
        // the base adapter.
        delegatesManager.addDelegate(getDelegate(onActionClick))
    }

    private fun getDelegate(onActionClick: ((position: Int, type: String) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> =
        adapterDelegateViewBinding(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateOaOtherApplicantBinding.inflate(layoutInflater, parent, false)
            }
        ) { item: OtherApplicantBean, position: Int, binding: DelegateOaOtherApplicantBinding ->
            binding.otherApplicantProject.text = item.title ?: ""
            // Null names and times become empty strings, so a row shows the bare label instead of
            // the word null.
            binding.otherApplicantApplicantName.text = "申请人:${item.applyUserName ?: ""}"
            binding.otherApplicantApplicantTime.text = "申请时间:${item.createTime ?: ""}"
            binding.otherApplicantStatus.text = item.statusText
            binding.otherApplicantStatus.settingTextColor(item.statusTextColor)
            // The row's buttons come from the item itself, so two rows can show different action
            // sets.
            binding.otherApplicantUserRights.setUserRightsButton(item.btnList)
            binding.otherApplicantUserRights.setMCallBack {
                // The callback gets the position captured at bind time and the button value as a
                // string, for example (4, code) for the fifth row; with no callback set, taps are
                // ignored.
                onActionClick?.invoke(position, it.toString())
            }
        }

}
