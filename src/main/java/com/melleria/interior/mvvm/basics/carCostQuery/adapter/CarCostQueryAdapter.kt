/*
 * Displays car cost query results in a list. The adapter registers one delegate with the delegates
 * manager inherited from BaseAdapter. That delegate claims only CarCostQueryBean items, inflates a
 * DelegateCarCostQueryBinding row for each one, and copies the bean's fields into its text views.
 */
package com.melleria.interior.mvvm.basics.carCostQuery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCarCostQueryBinding
import com.melleria.interior.mvvm.basics.mode.recycle.CarCostQueryBean

class CarCostQueryAdapter(mActivity: FragmentActivity) :
    BaseAdapter(mActivity) {

    init {
        // Registration runs once at construction, so every instance can bind CarCostQueryBean rows
        // without further setup.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // The first three lambdas inflate the row binding, pick out CarCostQueryBean items from
        // the list, and take the inflater from the parent's context; the fourth binds a row.
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateCarCostQueryBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is CarCostQueryBean
            },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: CarCostQueryBean, _: Int, binding: DelegateCarCostQueryBinding ->
                binding.carCostCarNo.text = item.carNo ?: ""
                // A null brandNo or status shows as empty text rather than as the word null.
                binding.carCostBrand.text = item.brandNo ?: ""
                binding.carCostStatus.text = item.status ?: ""
                // The fixed label is always prefixed, so a null memberName leaves the label with
                // nothing after it.
                binding.carCostMember.text = "会员名称:" + (item.memberName ?: "")
                binding.carCostTime.text = "收款时间:" + (item.createTime ?: "")
            },
            true
        )
    }

}
