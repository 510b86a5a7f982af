/*
 * Recycler adapter with a single delegate, which accepts only AuctionQueryBean items. Each row
 * shows the car number and brand separated by spaces, then the status text, then the car ID after
 * a label. Null fields print as empty strings rather than "null".
 */
package com.melleria.interior.mvvm.member.auctionQuery.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuctionQueryBinding
import com.melleria.interior.mvvm.member.mode.recycle.AuctionQueryBean

class AuctionQueryAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // delegate has no backing field, so using it in init, above its declaration, is valid.
        // Each read of it builds a new delegate instance.
        delegatesManager.addDelegate(delegate)
    }

    private val delegate: AdapterDelegate<List<DisplayableItem>>
        get() {
            return ViewBindingListAdapterDelegate(
                binding = { layoutInflater, parent ->
                    DelegateAuctionQueryBinding.inflate(layoutInflater, parent, false)
                },
                on = { item, _, _ -> item is AuctionQueryBean },
                layoutInflater = { parent -> LayoutInflater.from(parent.context) },
                spanSizeOne = false,
                onBindingViewHolder = { item: AuctionQueryBean, _, binding ->
                    binding.auctionCarNo.text = (item.carNo ?: "") + "    " + (item.brandNo ?: "")
                    binding.auctionCarStatus.text = item.statusStr ?: ""
                    binding.auctionCarId.text = "车辆ID:" + (item.carId ?: "")
                },
                true
            )
        }
}
