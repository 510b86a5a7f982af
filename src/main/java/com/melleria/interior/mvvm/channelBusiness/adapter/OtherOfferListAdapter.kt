/*
 * Renders OtherOfferBean items as rows. One view-binding delegate is registered at construction
 * with the delegates manager inherited from BaseAdapter. It inflates
 * DelegateChannelBusinessOtherOfferBinding, claims only OtherOfferBean items, and fills each row's
 * top margin and two text views from the bean.
 */
package com.melleria.interior.mvvm.channelBusiness.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateChannelBusinessOtherOfferBinding
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OtherOfferBean
import com.zx.zxutils.util.ZXSystemUtil

class OtherOfferListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // Registration runs in init, so the delegate is in place before the adapter binds
        // anything; without it OtherOfferBean items would have no delegate in this adapter.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<OtherOfferBean, DelegateChannelBusinessOtherOfferBinding>(
            { LayoutInflater, parent ->
                DelegateChannelBusinessOtherOfferBinding.inflate(
                    LayoutInflater, parent, false
                )
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is OtherOfferBean },
            { parentTemp -> LayoutInflater.from(parentTemp.context) },
            false,
            { item: OtherOfferBean, _: Int, binding: DelegateChannelBusinessOtherOfferBinding ->
                val layoutParams = binding.offerLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The cast above throws ClassCastException if offerLayout's parent does not supply
                // MarginLayoutParams. marginTop passes through dp2px before it is stored, so it is
                // not written straight in as pixels.
                layoutParams.topMargin = ZXSystemUtil.dp2px(item.marginTop)
                // leftText fills the name view and rightText fills the price view.
                binding.offerName.text = item.leftText
                binding.offerPrice.text = item.rightText
            }, true
        )
    }

}
