/*
 * Renders the execution-status list with two row kinds, title rows from PerformanceTitleBean and
 * content rows from PerformanceContentBean, each drawn by its own delegate registered on the base
 * adapter's delegatesManager. Each delegate's predicate checks the item's class, so an item is
 * bound by the delegate matching its type. The optional onClick given to the constructor reaches
 * only content rows: when present, each content row shows an arrow and reports its adapter
 * position when tapped; when null, the arrow is hidden and no click is attached.
 */
package com.melleria.interior.mvvm.todayTask.common.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.visible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePerformanceContentBinding
import com.melleria.interior.databinding.DelegatePerformanceTitleBinding
import com.melleria.interior.mode.bean.recycle.PerformanceContentBean
import com.melleria.interior.mode.bean.recycle.PerformanceTitleBean

class PerformanceAdapter(mActivity: FragmentActivity, onClick: ((Int) -> Unit)? = null) :
    BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getTitleDelegate())
        delegatesManager.addDelegate(getContentDelegate(onClick))
    }


    /**
     * 内容样式
     */
    private fun getContentDelegate(onClick: ((Int) -> Unit)?) =
        ViewBindingListAdapterDelegate<PerformanceContentBean, DelegatePerformanceContentBinding>(
            { layoutInflater, parent ->
                DelegatePerformanceContentBinding.inflate(layoutInflater, parent, false)
            },
            { item, _, _ -> item is PerformanceContentBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item, position, binding: DelegatePerformanceContentBinding ->
                binding.performanceContentName.text = item.contentName ?: ""
                //处理箭头显示情况
                if (onClick == null) binding.performanceArrow.gone() else {
                    binding.performanceArrow.visible()
                    // The position captured at bind time is what onClick receives; the activity
                    // uses it to index its own item list.
                    binding.root.clickDelay { onClick.invoke(position) }
                }
            },
            true)
    //标题样式
    private fun getTitleDelegate() =
        ViewBindingListAdapterDelegate<PerformanceTitleBean, DelegatePerformanceTitleBinding>(
        { layoutInflater, parent ->
            DelegatePerformanceTitleBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is PerformanceTitleBean },
        { parent -> LayoutInflater.from(parent.context) },
        false,
        { item, _, binding: DelegatePerformanceTitleBinding ->
            binding.performanceTitleName.text = item.titleName ?: ""
        },
        true)
}
