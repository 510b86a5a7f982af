/*
 * Shows auction cars in a list in which each row's sort number can be typed over. Every edit goes
 * straight into that row's CommonAuctionCarBean.ord, so the beans held by the list carry the new
 * order, with no separate save step in this class.
 */
package com.melleria.interior.mvvm.basics.auctionManager.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuctionCarSortBinding
import com.melleria.interior.mvvm.common.bean.CommonAuctionCarBean

/**
 * 拍卖会车辆排序: each row shows one car and its sort number (ord), which the user edits in place.
 */
class AuctionCarSortAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate must be added before any row binds; without it, CommonAuctionCarBean items
        // have no delegate to draw them.
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * 拍卖车辆排序列表器
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // The on predicate accepts only CommonAuctionCarBean items, so any other item type in the
        // list is left to other delegates.
        return ViewBindingListAdapterDelegate<CommonAuctionCarBean, DelegateAuctionCarSortBinding>(
            { inflater, parent ->
                DelegateAuctionCarSortBinding.inflate(inflater, parent, false)
            },
            on = { item, _, _ ->
                item is CommonAuctionCarBean
            },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { bean, _, viewBinding ->
                viewBinding.apply {
                    // Null fields print as empty text. For example, carNo null and brandNo "A1"
                    // give four spaces followed by "A1".
                    sortCarInfoOne.text = "${bean.carNo ?: ""}    ${bean.brandNo ?: ""}"
                    sortCarInfoTwo.text = "ID:${bean.carId ?: ""}    保险公司:${bean.comName ?: ""}"
                    // The watcher of the previous bind is kept in the tag and taken off first, so
                    // the text set here and later edits reach only this row's bean.
                    (sortCarNumber.tag as? TextWatcher)?.let { sortCarNumber.removeTextChangedListener(it) }
                    // setText runs after the old watcher is removed and before the new one is
                    // added, so loading ord writes into no bean. A null ord shows an empty field.
                    sortCarNumber.setText(bean.ord ?: "")
                    // The watcher captures the bean of this bind only; a later bind creates a new
                    // watcher for its own bean.
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            // Clearing the field stores "" rather than null. The text is stored as
                            // typed, without any check that it is a number.
                            bean.ord = s?.toString()
                        }
                    }
                    sortCarNumber.addTextChangedListener(watcher)
                    // The tag is what lets the next bind of this recycled view find this watcher
                    // and remove it.
                    sortCarNumber.tag = watcher
                }
            },
            isRecyclable = true
        )
    }
}
