/*
 * Renders AccountSpecialPermissionApplicantBean rows through a single view-binding delegate
 * registered in the constructor. Each row shows the title, department, time and status text, and
 * the status is coloured by the bean's own colour method. Its button group forwards taps as a
 * position and a string tag to the optional onActionClick callback, supplied by the screen that
 * owns the adapter.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAccountSpecialPermissionApplicantBinding
import com.melleria.interior.mvvm.oam.mode.recycle.AccountSpecialPermissionApplicantBean

class AccountSpecialPermissionAdapter(
    mActivity: FragmentActivity,
    onActionClick: ((Int, String) -> Unit)? = null,
) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onActionClick))
    }

    /**
     * The on predicate matches only AccountSpecialPermissionApplicantBean, so this delegate binds
     * no other item type that may appear in the list.
     */
    private fun getDelegate(onActionClick: ((Int, String) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateAccountSpecialPermissionApplicantBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            },
            on = { item, _, _ ->
                item is AccountSpecialPermissionApplicantBean
            },
            layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item: AccountSpecialPermissionApplicantBean, i: Int, binding: DelegateAccountSpecialPermissionApplicantBinding ->
                binding.accountApplicantName.text = item.title ?: ""

                binding.accountApplicantPhone.text = "申请人部门:${item.deptName ?: ""}"

                binding.accountApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"

                binding.accountApplicantStatus.text = item.getStatusText()

                binding.accountApplicantStatus.settingTextColor(item.getStatusTextColor())

                binding.accountUserRights.setUserRightsButton(item.btnList)
                binding.accountUserRights.setMCallBack {
                    // The position sent is the index captured when the row was bound, and the
                    // tapped value is converted with toString. With no callback supplied, taps are
                    // ignored.
                    onActionClick?.let { action ->
                        action(i, it.toString())
                    }
                }
            },
            true
        )
    }
}
