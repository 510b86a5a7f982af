/*
 * Displays UnpaidCarBean items as rows of the DelegateUnpaidCarBinding layout. The init block
 * registers one delegate with the base adapter's delegatesManager. That delegate accepts an item
 * only when it is an UnpaidCarBean, and inflates the row without attaching it to the parent. It
 * then copies six text fields from the bean onto the row's views.
 */
package com.melleria.interior.mvvm.basics.unpaidCar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateUnpaidCarBinding
import com.melleria.interior.mvvm.basics.mode.recycle.UnpaidCarBean

class UnpaidCarAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getUnpaidCarDelegate())
    }

    private fun getUnpaidCarDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Each nullable field is shown as an empty string when it is null. This way, a recycled
        // row never keeps text left over from a previous item.
        return ViewBindingListAdapterDelegate(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateUnpaidCarBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ -> item is UnpaidCarBean },
            layoutInflater = { LayoutInflater.from(it.context) },
            false,
            onBindingViewHolder = { item: UnpaidCarBean, _: Int, binding: DelegateUnpaidCarBinding ->
                binding.unpaidAuction.text = item.auctionName ?: ""
                binding.unpaidCarNo.text = item.carNo ?: ""
                binding.unpaidCreateTime.text = item.createTime ?: ""
                binding.unpaidMemberName.text = item.memName ?: ""
                binding.unpaidMoney.text = item.money ?: ""
                binding.unpaidRemark.text = item.remark ?: ""
            },
            true
        )
    }

}
