/*
 * Renders auction cars as selectable rows and hands clicks back to the caller by position. The
 * constructor builds one delegate for CommonAuctionCarBean items and passes the optional onClick
 * into it. The binder draws the selection icon from isSelected and fills in the car number, brand,
 * id, company and storage place.
 */
package com.melleria.interior.mvvm.basics.auctionManager.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuctionUpDownCarBinding
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean

class AuctionUpDownCarAdapter(
    mActivity: FragmentActivity,
    onClick: ((Int) -> Unit)? = null
) : BaseAdapter(mActivity) {
    init {
        // onClick is captured by the delegate's bind lambda, so it stays fixed for the adapter's
        // lifetime.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * 拍卖车辆列表器
     */
    private fun getDelegate(
        onClick: ((Int) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<CommonAuctionCarBean, DelegateAuctionUpDownCarBinding>(
            { inflater, parent ->
                DelegateAuctionUpDownCarBinding.inflate(inflater, parent, false)
            },
            on = { item, _, _ ->
                item is CommonAuctionCarBean
            },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { bean, position, viewBinding ->
                viewBinding.apply {
                    // The icon follows isSelected only at bind time, so a change in selection
                    // shows only after the row is rebound.
                    upDownSelect.setImageResource(
                        if (bean.isSelected) R.drawable.icon_recycle_selected else R.drawable.icon_recycle_unselect
                    )
                    // Car number and brand share one line separated by four spaces; nulls become
                    // empty text.
                    upDownCarInfo.text = "${bean.carNo ?: ""}    ${bean.brandNo ?: ""}"
                    upDownCarId.text = "ID:${bean.carId ?: ""}"
                    upDownCarCom.text = "保险公司:${bean.comName ?: ""}"
                    upDownCarPlace.text = "暂存地:${bean.place ?: ""}"
                    // The listener passes the position given at bind time; with no onClick, a
                    // click does nothing.
                    root.setOnClickListener {
                        onClick?.invoke(position)
                    }
                }
            },
            isRecyclable = true
        )
    }
}
