/*
 * Binds PhaseSaleBiddingBean rows into a RecyclerView list through one view-binding delegate
 * registered with the base adapter's delegatesManager. The delegate inflates
 * DelegatePhaseSaleBiddingBinding, accepts only items that are PhaseSaleBiddingBean, and fills
 * seven labelled text fields from the bean.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePhaseSaleBiddingBinding
import com.melleria.interior.mode.bean.recycle.PhaseSaleBiddingBean

class PhaseSaleBiddingListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    /**
     * Registration happens at construction, so the delegate is in place before any item is bound;
     * the cast only changes the generic type, which is erased at runtime, so it cannot fail there.
     */
    init {
        delegatesManager
            .addDelegate(getDelegate() as AdapterDelegate<MutableList<out DisplayableItem>>)
    }

    private fun getDelegate(): AdapterDelegate<MutableList<DisplayableItem>> {
        // The lambdas supply the binding, inflated without attaching to the parent; a type test on
        // the item; an inflater taken from the parent's context; and the bind step that writes the
        // text fields.
        return ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegatePhaseSaleBiddingBinding.inflate(
                    inflater, parent, false
                )
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is PhaseSaleBiddingBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: PhaseSaleBiddingBean, _: Int, binding: DelegatePhaseSaleBiddingBinding ->
                binding.phaseSaleFinishTitle.text =
                    "询价编号:${item.enquiryNo ?: ""}"

                // Every field follows one pattern, a fixed label followed by the bean value, so a
                // null value such as a missing carNo leaves only the label visible.
                binding.phaseSaleFinishInfoCarNo.text =
                    "车牌号:${item.carNo ?: ""}"

                binding.phaseSaleFinishInfoMemberName.text =
                    "最高出价人:${item.memberName ?: ""}"

                binding.phaseSaleFinishInfoTele.text =
                    "联系电话:${item.tele ?: ""}"

                binding.phaseSaleFinishInfoStatus.text =
                    "委托状态:${item.carStatus ?: ""}"

                binding.phaseSaleFinishInfoTime.text =
                    "中标时间:${item.bidTime ?: ""}"

                binding.phaseSaleFinishInfoCom.text =
                    "保险公司:${item.comName ?: ""}"
            },
            true
        ) as AdapterDelegate<MutableList<DisplayableItem>>
    }
}
