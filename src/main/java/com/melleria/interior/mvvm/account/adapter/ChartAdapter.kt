/*
 * Shows ChartBean rows in a list by adding one view-binding delegate to the delegatesManager from
 * BaseAdapter. The delegate takes only ChartBean items and inflates DelegateChartViewBinding. It
 * fills in the count, percent and name text. It also sets a click that opens either the
 * accident-car list or the bidding-car list, chosen by the row's type, and passes the row's status
 * to that screen.
 */
package com.melleria.interior.mvvm.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateChartViewBinding
import com.melleria.interior.mvvm.account.mode.recycle.ChartBean
import com.melleria.interior.mvvm.basics.biddingCar.activity.BiddingCarListActivity
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarListActivity
import com.melleria.interior.util.DrawableUtil

class ChartAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate is added in init so it is in place before any row is bound. Because it is
        // the only delegate, items that are not ChartBean match nothing.
        delegatesManager.addDelegate(getCartViewDelegate())
    }

    /**
     * The lambdas passed to ViewBindingListAdapterDelegate are, in order: inflate the binding,
     * test whether an item belongs here, get an inflater from the parent's context, and bind a
     * ChartBean to its binding.
     */
    private fun getCartViewDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateChartViewBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is ChartBean
            },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: ChartBean, _: Int, binding: DelegateChartViewBinding ->
                binding.chartViewLayout.background = DrawableUtil.commonClickPressed()
                // The handler is set again on each bind and captures the current item, so a click
                // always acts on the row shown at that moment.
                binding.chartViewLayout.clickDelay {
                    // Type 1 opens the accident-car list and type 3 the bidding-car list. Any
                    // other type, 2 for example, matches no branch, so the click does nothing.
                    when (item.type) {
                        //车禍車
                        1 -> mActivity.startActivity(
                            AccidentCarListActivity.newInstance(mActivity, item.status)
                        )
                        //竞价车
                        3 -> mActivity.startActivity(
                            BiddingCarListActivity.newInstance(mActivity, item.status)
                        )
                    }
                }
                binding.chartViewCount.text = item.count.toString()
                // For example, a persent of 25 is shown as "(25%)" beside the count.
                binding.chartViewPercent.text = "(${item.persent}%)"
                binding.chartViewStatus.text = item.name
            },
            true
        )
}
