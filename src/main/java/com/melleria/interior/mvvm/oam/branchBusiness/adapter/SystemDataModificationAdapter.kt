/*
 * Shows system-data modification rows by registering one delegate for
 * SystemDataModificationApplicantBean items, filling title, department, time and a coloured
 * status, then showing the buttons from btnList. It does not interpret button codes itself: each
 * tap is forwarded as the bound position plus the code string to onActionClick, so the caller
 * decides what each code does. When onActionClick is null, taps do nothing.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateSystemDataModificationBinding
import com.melleria.interior.mvvm.oam.mode.recycle.SystemDataModificationApplicantBean

class SystemDataModificationAdapter(mActivity: FragmentActivity, onActionClick: ((Int, String) -> Unit)? = null) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onActionClick))
    }

    /**
     * Null title, deptName or applicantTime show as empty text rather than the word null.
     */
    private fun getDelegate(onActionClick: ((Int, String) -> Unit)? = null) = ViewBindingListAdapterDelegate<SystemDataModificationApplicantBean, DelegateSystemDataModificationBinding>(
        binding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup -> DelegateSystemDataModificationBinding.inflate(layoutInflater, viewGroup, false) },
        on = { item: DisplayableItem, items: List<DisplayableItem>, position: Int -> item is SystemDataModificationApplicantBean },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
        onBindingViewHolder = { item: SystemDataModificationApplicantBean, position: Int, binding: DelegateSystemDataModificationBinding ->
            binding.systemDataProject.text = item.title ?: ""
            binding.systemDataApplicantName.text = "申请人部门:${item.deptName ?: ""}"
            binding.systemDataApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"
            binding.systemDataStatus.text = item.statusText
            binding.systemDataStatus.settingTextColor(item.statusTextColor)
            binding.systemDataUserRights.setUserRightsButton(item.btnList)
            binding.systemDataUserRights.setMCallBack { onActionClick?.invoke(position, it.toString()) }
        },
        spanSizeOne = true
    )
}
