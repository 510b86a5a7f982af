/*
 * Renders CommonBankBean rows in a selectable list: one view-binding delegate is registered at
 * construction, claiming items through DialogBankItemMatcher and inflating through
 * DialogBankInflaterProvider. The binder fills each row from its bean and passes taps back to the
 * optional onClick as the row position.
 */
package com.melleria.interior.mvvm.common.adapter

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.gone
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateBankDialogBinding
import com.melleria.interior.mvvm.common.bean.CommonBankBean

class DialogBankAdapter(mActivity: FragmentActivity,onClick: ((Int) -> Unit)? = null) : BaseAdapter(mActivity) {

    init {
        /**银行条目类型*/
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**银行条目代理*/
    private fun getDelegate(onClick: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent -> DelegateBankDialogBinding.inflate(layoutInflater, parent, false) },
            DialogBankItemMatcher,
            DialogBankInflaterProvider,
            false,
            { item: CommonBankBean, position: Int, binding: DelegateBankDialogBinding ->
                binding.bankName.text = item.bankName ?: ""
                // The secondary label is hidden on every bind, so bank rows show only the name and
                // the icon.
                binding.bankPlaceName.gone()
                // The icon follows isSelected only at bind time, so the caller must flip the flag
                // and rebind the row to change it.
                if (item.isSelected) {
                    binding.bankSelect.setImageResource(R.drawable.icon_recycle_selected)
                } else {
                    binding.bankSelect.setImageResource(R.drawable.icon_recycle_unselect)
                }
                binding.root.setOnClickListener {
                    onClick?.invoke(position)
                }
            },
            true
        )
    }
}
