/*
 * Shows popup rows as a delegated list. The constructor registers one view-binding delegate for
 * IPopData items. It sets each row's text, hides the divider on the last row, and reports row
 * clicks to the caller by position through clickDelay.
 */
package com.melleria.basics.widget.poplist.adapter

import com.melleria.basics.databinding.DelegatePopupLayoutBinding
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ListDelegationAdapter
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.visible
import com.melleria.basics.widget.poplist.bean.IPopData

class PopupListAdapter(onClick: (position: Int) -> Unit) :
    ListDelegationAdapter<List<DisplayableItem>>() {

    init {
        // The delegate is added during construction, so it is registered before any item is bound.
        delegatesManager.addDelegate(getDelegatePopupList(onClick))
    }

    private fun getDelegatePopupList(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return adapterDelegateViewBinding<IPopData, DelegatePopupLayoutBinding>(
            { inflater, parent -> DelegatePopupLayoutBinding.inflate(inflater, parent, false) }
        ) { item, position, binding ->
            binding.popupTextView.text = item.text
            // The last item hides its divider line
            if (position == items.size - 1) {
                // For example, with 3 items position 2 hides its line, while positions 0 and 1
                // show theirs.
                binding.popupLine.gone()
            } else {
                binding.popupLine.visible()
            }
            binding.root.clickDelay {
                // The position captured when the row was bound is passed, so callers index into
                // the same items list.
                onClick(position)
            }
        }
    }
}
