/*
 * Shows PlaidCarBean rows where one can be marked as chosen. The constructor registers a single
 * view-binding delegate with the inherited delegatesManager, and that delegate inflates, fills and
 * decorates each row. Taps do not change anything here. Each row only passes its position to
 * onClick, so isSelected is owned by the caller and the icon changes only when the row is bound
 * again.
 */
package com.melleria.interior.mvvm.receipts.plaid.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePlaidToChooseCarListBinding
import com.melleria.interior.mode.bean.recycle.PlaidCarBean

/**
 * @ Pagename PlaidToChooseCarListAdapter
 */

class PlaidToChooseCarListAdapter(mActivity: FragmentActivity, onClick: (position: Int) -> Unit) :
    BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getPlaidToChooseCarListDelegate(onClick))
    }

    private fun getPlaidToChooseCarListDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        // Each nullable field is shown as an empty string after its label, so a null carNo still
        // yields the spaces and then brandNo. statusText is inserted as it stands.
        return ViewBindingListAdapterDelegate<PlaidCarBean, DelegatePlaidToChooseCarListBinding>(
            binding = { layoutInflater, parent ->
                DelegatePlaidToChooseCarListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            },
            on = { item, _, _ ->
                item is PlaidCarBean
            },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { item, position, binding ->
                binding.plaidCarBrandNo.text = "${item.carNo ?: ""}    ${item.brandNo ?: ""}"
                binding.plaidCarPrice.text = "起拍价:¥${item.auctionPrice ?: ""}"
                binding.plaidCarPlace.text = "停放地:${item.place ?: ""}"
                binding.plaidCarFirstTime.text = "初登日期:${item.firstTime ?: ""}"
                binding.plaidCarStatus.text = "状态:${item.statusText}"
                if (item.isSelected) {
                    // Both branches set an image, so a recycled row never keeps the icon of the
                    // row it last showed.
                    binding.plaidCarSelected.setImageResource(R.mipmap.icon_circle_selected)
                } else {
                    binding.plaidCarSelected.setImageResource(R.mipmap.icon_circle_default)
                }
                binding.root.setOnClickListener {
                    // Sends the position captured at bind time rather than the bean, so the caller
                    // looks the item up in its own list.
                    onClick(position)
                }
            }
        )
    }

}
