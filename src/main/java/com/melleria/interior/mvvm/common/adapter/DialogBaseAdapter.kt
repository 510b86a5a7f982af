/*
 * Renders CommonBaseDialogBean rows with a title, an optional subheading and a selection icon. One
 * view-binding delegate is registered at construction. It claims items through
 * DialogBaseItemMatcher, inflates through DialogBaseInflaterProvider, and reports taps to the
 * optional onClick as the row position.
 */
package com.melleria.interior.mvvm.common.adapter

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.setVisible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateBaseDialogBinding
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class DialogBaseAdapter(mActivity: FragmentActivity, onClick: ((Int) -> Unit)? = null) : BaseAdapter(mActivity) {

    init {
        /**通用弹窗条目类型*/
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**通用弹窗条目代理*/
    private fun getDelegate(onClick: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent -> DelegateBaseDialogBinding.inflate(layoutInflater, parent, false) },
            DialogBaseItemMatcher,
            DialogBaseInflaterProvider,
            false,
            { item: CommonBaseDialogBean, position: Int, binding: DelegateBaseDialogBinding ->
                binding.delegateName.text = item.dialogTitle
                binding.delegatePlaceName.text = item.subheading
                // Visibility is set on every bind because rows are reused: an empty subheading
                // hides the view, and any other text shows it.
                binding.delegatePlaceName.setVisible(item.subheading.isNotEmpty())
                if (item.isSelected) {
                    binding.delegateSelect.setImageResource(R.drawable.icon_recycle_selected)
                } else {
                    binding.delegateSelect.setImageResource(R.drawable.icon_recycle_unselect)
                }
                // The listener is replaced on each bind and reports the position passed to that
                // bind, and with a null onClick taps do nothing.
                binding.root.setOnClickListener {
                    onClick?.invoke(position)
                }
            },
            true
        )
    }
}
