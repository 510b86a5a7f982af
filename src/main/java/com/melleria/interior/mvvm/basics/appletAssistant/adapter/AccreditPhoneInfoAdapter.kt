/*
 * Shows a list of AccreditPhoneInfoBean rows by registering a single view-binding delegate with
 * the base adapter's delegate manager when the adapter is built. The delegate inflates
 * DelegateDialogAccreditPhoneInfoBinding without attaching it to the parent, matches only items of
 * that bean type, and writes each row's car number and brand into one text view.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateDialogAccreditPhoneInfoBinding
import com.melleria.interior.mvvm.basics.mode.recycle.AccreditPhoneInfoBean

/**
 * effect : 列表Adapter
 */

class AccreditPhoneInfoAdapter(activity: FragmentActivity) : BaseAdapter(activity) {

    init {
        // Runs once per adapter instance, so the delegate is registered from construction onward.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<AccreditPhoneInfoBean, DelegateDialogAccreditPhoneInfoBinding>(
            { inflater, parent ->
                DelegateDialogAccreditPhoneInfoBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is AccreditPhoneInfoBean },
            { LayoutInflater.from(it.context) },
            false,
            { item, _, binding ->
                binding.accreditCarNo.text =
                    item.carNo.orEmpty() + "    " + item.brandNo.orEmpty()
            },
            true
        )
    }
}
