/*
 * Renders CommonRecycleDialogBean rows with a title, an optional content line and a check mark on
 * the selected row. The single delegate is registered at construction, claims items through
 * DialogRecycleItemMatcher and inflates through DialogRecycleInflaterProvider. Unlike the other
 * dialog adapters here, this one requires onClick, so every tap reaches the caller as the row
 * position.
 */
package com.melleria.interior.mvvm.common.adapter

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.setVisible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateRecycleDialogBinding
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean

class DialogRecycleAdapter(mActivity: FragmentActivity, onClick: (Int) -> Unit) : BaseAdapter(mActivity) {

    init {
        /**通用弹窗条目类型*/
        delegatesManager.addDelegate(getCommonRecycleDialogDelegate(onClick))
    }

    /**通用弹窗代理*/
    private fun getCommonRecycleDialogDelegate(onClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent -> DelegateRecycleDialogBinding.inflate(layoutInflater, parent, false) },
            DialogRecycleItemMatcher,
            DialogRecycleInflaterProvider,
            false,
            { item: CommonRecycleDialogBean, position: Int, binding: DelegateRecycleDialogBinding ->
                binding.commonRecycleDialogName.text = item.title
                // Content visibility follows its text on every bind, so a reused row never keeps
                // an earlier row's content shown.
                binding.commonRecycleDialogPlaceName.setVisible(item.content.isNotEmpty())
                binding.commonRecycleDialogPlaceName.text = item.content
                if (item.isSelected) {
                    binding.commonRecycleDialogSelect.setImageDrawable(ContextCompat.getDrawable(mActivity,R.mipmap.icon_recycle_right))
                } else {
                    // Unselected rows clear the image rather than showing an unselect icon, which
                    // also removes a check mark left over from a reused row.
                    binding.commonRecycleDialogSelect.setImageDrawable(null)
                }
                binding.root.setOnClickListener {
                    onClick.invoke(position)
                }
            },
            true
        )
    }
}
