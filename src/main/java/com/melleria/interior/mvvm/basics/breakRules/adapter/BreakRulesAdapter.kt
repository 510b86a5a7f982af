/*
 * Shows BreakRulesBean records as list rows. The constructor registers a single view-binding
 * delegate. That delegate is used for items that BreakRulesItemMatcher accepts, gets its inflater
 * from BreakRulesLayoutInflater, and fills seven labelled text views from the bean.
 */
package com.melleria.interior.mvvm.basics.breakRules.adapter

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateBreakRulesBinding
import com.melleria.interior.mvvm.basics.mode.recycle.BreakRulesBean

/**
 * @Description: 违章查询
 */
class BreakRulesAdapter(mActivity: FragmentActivity) :
    BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getBreakRulesDelegate())
    }


    /**
     * Each nullable bean field falls back to an empty string, so a null score is shown as "扣分:"
     * and not "扣分:null". The number and state rows put their label after the value.
     */
    private fun getBreakRulesDelegate() = ViewBindingListAdapterDelegate<BreakRulesBean, DelegateBreakRulesBinding>(
        binding = { layoutInflater, parent -> DelegateBreakRulesBinding.inflate(layoutInflater, parent, false) },
        on = BreakRulesItemMatcher,
        layoutInflater = BreakRulesLayoutInflater,
        false,
        isRecyclable = true,
        onBindingViewHolder = { item, _, binding ->
            binding.breakRulesTime.text = "时间:${item.addTime ?: ""}"
            binding.breakRulesNum.text = "${item.legalNum ?: ""}:编号"
            binding.breakRulesScore.text = "扣分:${item.score ?: ""}"
            binding.breakRulesPrice.text = "罚款:${item.price ?: ""}"
            binding.breakRulesState.text = "${item.stateName ?: ""}:状态"
            binding.breakRulesAddress.text = "地址:${item.address ?: ""}"
            binding.breakRulesContent.text = "信息:${item.content ?: ""}"

        }
    )
}
