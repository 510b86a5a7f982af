/*
 * Renders HistoryAccidentChildBean items as rows whose text colour and background follow each
 * item's isSelected flag, and reports taps by row position. The constructor registers one delegate
 * on the inherited delegatesManager. That delegate inflates DelegateHistoryAccidentChildBinding,
 * accepts only HistoryAccidentChildBean items, and binds the title, colours and a click listener.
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
import com.melleria.interior.databinding.DelegateHistoryAccidentChildBinding
import com.melleria.interior.mvvm.receipts.tender.bean.HistoryAccidentChildBean
import com.melleria.interior.util.DrawableUtil

class HistoryAccidentChildAdapter(
    mActivity: FragmentActivity,
    onClick: (position: Int) -> Unit
) : BaseAdapter(mActivity) {
    init {
        // This is done in init because onClick is a plain constructor parameter rather than a
        // property, so it is only reachable during construction.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateHistoryAccidentChildBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is HistoryAccidentChildBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: HistoryAccidentChildBean, position: Int, binding: DelegateHistoryAccidentChildBinding ->
                binding.childName.text = item.title
                // Selected rows get color_ff6600 text and the selected background, and any other
                // row gets color_666666 and the default background. Both branches set every value
                // on each bind, so a recycled view never keeps a previous row's look.
                binding.childName.settingTextColor(if (item.isSelected) R.color.color_ff6600 else R.color.color_666666)
                binding.root.background =
                    if (item.isSelected) DrawableUtil.historyAccidentSelectedBg() else DrawableUtil.historyAccidentDefaultBg()
                // The whole row root takes the click. The lambda captures the position given at
                // bind time, so onClick reports a row's new index only after that row is rebound.
                binding.root.setOnClickListener {
                    onClick(position)
                }
            },
            true
        )
}
