/*
 * Shows administrative expense applications as list rows by registering one view-binding delegate
 * with the delegatesManager inherited from BaseAdapter. The delegate accepts only
 * AdministrativeExpenseBean items. It inflates the matching row binding and fills in the title,
 * the status text and its colour, the applicant and the application time. Buttons come from the
 * item's btnList. A tap is passed to the optional onActionClick with the row position and the
 * callback value as a string.
 */
package com.melleria.interior.mvvm.oam.financialCost.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAdministrativeExpenseApplicantBinding
import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseBean

/**
 * 管理费用
 */
class AdministrativeExpenseAdapter(mActivity: FragmentActivity, onActionClick: ((Int, String) -> Unit)? = null) : BaseAdapter(mActivity) {

    init {
        // Runs during construction, so this row type is handled as soon as the adapter exists;
        // this class adds no other delegate.
        delegatesManager.addDelegate(getDelegate(onActionClick))
    }

    private fun getDelegate(
        onActionClick: ((Int, String) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateAdministrativeExpenseApplicantBinding.inflate(layoutInflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
            item is AdministrativeExpenseBean
        },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: AdministrativeExpenseBean, position: Int, binding: DelegateAdministrativeExpenseApplicantBinding ->
            binding.branchCostProject.text = item.title ?: ""
            binding.branchCostStatus.text = item.statusText
            binding.branchCostStatus.settingTextColor(item.statusTextColor)
            // A null applicant leaves only the label, "申请人:" with nothing after it.
            binding.branchCostApplicantName.text = "申请人:${item.applicant ?: ""}"
            binding.branchCostApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"

            binding.branchCostUserRights.setUserRightsButton(item.btnList)
            binding.branchCostUserRights.setMCallBack {
                // The position is the one received when the row was bound; with no onActionClick
                // given, taps do nothing.
                onActionClick?.invoke(position, it.toString())
            }

        },
        true
    )
}
