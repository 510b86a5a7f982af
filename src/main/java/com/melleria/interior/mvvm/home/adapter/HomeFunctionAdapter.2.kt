package com.melleria.interior.mvvm.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.databinding.DelegateHomeFunctionTitleBinding
import com.melleria.interior.mvvm.home.bean.HomeFunctionTitleBean

/**
 * Header row shared by both right-compile adapters. It matches any HomeFunctionTitleBean and shows
 * only its title. Inflation passes false for attach because the list attaches each row itself.
 */
fun getHomeFunctionTitleDelegate(): AdapterDelegate<MutableList<DisplayableItem>> {
    return ViewBindingListAdapterDelegate<HomeFunctionTitleBean, DisplayableItem, DelegateHomeFunctionTitleBinding>(
        { layoutInflater, parent ->
            DelegateHomeFunctionTitleBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is HomeFunctionTitleBean
        }, { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        }, true, { item, _, binding ->
            binding.homeFunctionTitle.text = item.title
        }, true)
}
