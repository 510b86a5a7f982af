/*
 * Shows StatisticsBean rows in a list by adding one view-binding delegate to the inherited
 * delegates manager when the adapter is built. The delegate takes only items that are
 * StatisticsBean, inflates a DelegateBusinessStatisticsBinding row and writes each bean's title
 * and content into its two text views.
 */
package com.melleria.interior.mvvm.businessStatistics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateBusinessStatisticsBinding
import com.melleria.interior.mvvm.businessStatistics.mode.recycle.StatisticsBean

class BusinessStatisticsAdapter(mActivity: FragmentActivity):BaseAdapter(mActivity) {

    init {
        // The delegate is added in init, so it is in place before any item is bound; no other item
        // type gets a delegate here.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {

        return ViewBindingListAdapterDelegate<StatisticsBean, DelegateBusinessStatisticsBinding>(
            binding = { inflate, parent ->
                DelegateBusinessStatisticsBinding.inflate(inflate,parent,false)
            },
            on = { items, _, _ ->
                items is StatisticsBean
            },
            layoutInflater = { parent->LayoutInflater.from(parent.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item, _, binding ->
                binding.statisticsTitle.text=item.title
                binding.statisticsContent.text=item.content?:""
            },
            isRecyclable = true
        )
    }

}
