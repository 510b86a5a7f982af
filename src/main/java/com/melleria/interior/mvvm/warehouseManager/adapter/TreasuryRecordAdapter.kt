/*
 * Renders operation record rows by adding one view-binding delegate to BaseAdapter's
 * delegatesManager. Only TreasuryRecordBean items match, and each row's two text lines are built
 * from the bean, with null name and time shown as empty text.
 */
package com.melleria.interior.mvvm.warehouseManager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTreasuryRecordBinding
import com.melleria.interior.mode.bean.recycle.TreasuryRecordBean

class TreasuryRecordAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { inflater: LayoutInflater, parent: ViewGroup ->
            DelegateTreasuryRecordBinding.inflate(inflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is TreasuryRecordBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: TreasuryRecordBean, _: Int, binding: DelegateTreasuryRecordBinding ->
            binding.recordFirst.text =
                "操作人:${item.createName ?: ""}      操作类型:${item.operTypeText}"
            binding.recordSecond.text = "操作时间:${item.createTime ?: ""}"
        },
        true
    )
}
