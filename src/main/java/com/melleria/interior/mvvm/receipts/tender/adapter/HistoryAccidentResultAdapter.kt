/*
 * Renders HistoryAccidentResultBean items as tappable entries and reports taps by position. One
 * delegate, added at construction, inflates DelegateHistoryAccidentResultBinding, accepts only
 * HistoryAccidentResultBean items, and binds the background, the title and a click listener.
 */
package com.melleria.interior.mvvm.receipts.tender.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateHistoryAccidentResultBinding
import com.melleria.interior.mvvm.receipts.tender.bean.HistoryAccidentResultBean
import com.melleria.interior.util.DrawableUtil

class HistoryAccidentResultAdapter(
    mActivity: FragmentActivity,
    onClick: (position: Int) -> Unit
) : BaseAdapter(mActivity) {

    init {
        // The delegate is registered in init because onClick exists only as a constructor
        // parameter and is not kept as a property.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateHistoryAccidentResultBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is HistoryAccidentResultBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: HistoryAccidentResultBean, position: Int, binding: DelegateHistoryAccidentResultBinding ->

                binding.selectedLayout.background = DrawableUtil.historyAccidentSelectedBg()
                // Every entry is given the selected background above, with no check of item state,
                // so all results look selected. The title is then shown in selectedName.
                binding.selectedName.text = item.title
                // Clicks are taken on selectedLayout. onClick receives the bind-time position
                // captured by this lambda, which updates only when the row is rebound.
                binding.selectedLayout.setOnClickListener {
                    onClick(position)
                }
            },
            true
        )
}
