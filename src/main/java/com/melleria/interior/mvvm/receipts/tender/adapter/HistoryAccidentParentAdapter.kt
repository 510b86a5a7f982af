/*
 * Renders HistoryAccidentParentBean items as text rows whose title colour marks the selected
 * entry, and reports taps by position. A single delegate, registered at construction, inflates
 * DelegateHistoryAccidentParentBinding, accepts only HistoryAccidentParentBean items, and binds
 * the title, its colour and a click listener.
 */
package com.melleria.interior.mvvm.receipts.tender.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateHistoryAccidentParentBinding
import com.melleria.interior.mvvm.receipts.tender.bean.HistoryAccidentParentBean

class HistoryAccidentParentAdapter(
    mActivity: FragmentActivity,
    onClick: (position: Int) -> Unit,
) : BaseAdapter(mActivity) {
    init {
        // onClick is not stored as a property, so it can only be handed to the delegate here in
        // init.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateHistoryAccidentParentBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is HistoryAccidentParentBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: HistoryAccidentParentBean, position: Int, binding: DelegateHistoryAccidentParentBinding ->
                binding.parentName.text = item.title
                // Selected titles use color_ff6600 and others use color_333333. Unlike the child
                // rows, only the text colour changes and the background is left alone.
                binding.parentName.settingTextColor(if (item.isSelected) R.color.color_ff6600 else R.color.color_333333)
                // Only the title view is clickable, not the row root. The index passed to onClick
                // is the position captured when this row was last bound.
                binding.parentName.setOnClickListener {
                    onClick(position)
                }
            },
            true
        )
}
