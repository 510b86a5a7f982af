/*
 * Renders each PlaidCarBean as one view-bound card row and reports taps by list position. Its
 * single delegate, added in the constructor, matches only PlaidCarBean items and fills the card's
 * text fields from the bean. It forwards clicks to the onClick callback the caller supplies.
 */
package com.melleria.interior.mvvm.receipts.plaid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePlaidCarListBinding
import com.melleria.interior.mode.bean.recycle.PlaidCarBean
import com.melleria.interior.util.DrawableUtil

class PlaidCarListAdapter(mActivity: FragmentActivity, onClick: (Int) -> Unit): BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getPlaidCarListDelegate(onClick))
    }

    private fun getPlaidCarListDelegate(onClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            {
                inflater: LayoutInflater, parent: ViewGroup ->  DelegatePlaidCarListBinding.inflate(inflater, parent, false)
            },
            {
                item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is PlaidCarBean
            },
            {
                parent: ViewGroup -> LayoutInflater.from(parent.context)
            },
            false,
            {
                item: PlaidCarBean, idx: Int, binding: DelegatePlaidCarListBinding ->
                binding.root.background = DrawableUtil.commonClickPressed()
                // Null fields show as empty text. Car number and brand are separated by four
                // spaces, so carNo "A1" with a null brand becomes "A1    ".
                binding.plaidCarBrandNo.text = "${item.carNo ?: ""}    ${item.brandNo ?: ""}"
                binding.plaidCarPrice.text = "起拍价:¥${item.auctionPrice ?: ""}"
                binding.plaidCarPlace.text = "停放地:${item.place ?: ""}"
                binding.plaidCarFirstTime.text = "初登日期:${item.firstTime ?: ""}"
                binding.plaidCarNatureCar.text = "使用性质:${item.getNatureCarText()}"

                // The listener is replaced on every bind and passes the idx given at that bind,
                // which the caller uses as an index into its own list.
                binding.root.setOnClickListener {
                    onClick.invoke(idx)
                }
            },
            true
        )
}
