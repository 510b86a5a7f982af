/*
 * Renders quote query rows in a list. The constructor registers one view-binding delegate with the
 * base adapter's delegate manager, and that delegate fills a DelegateQuoteQueryBinding row from
 * each QuoteQueryBean. Row taps and rights-button clicks both report the bound position through
 * the two lambdas the caller supplies, so the caller decides what each tap does.
 */
package com.melleria.interior.mvvm.basics.quoteQuery.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateQuoteQueryBinding
import com.melleria.interior.mvvm.basics.mode.recycle.QuoteQueryBean
import com.melleria.interior.util.DrawableUtil

class QuoteQueryAdapter(
    mActivity: FragmentActivity,
    onClick: (Int) -> Unit,
    onActionClick: (Int) -> Unit,
) : BaseAdapter(mActivity) {

    init {
        // The delegate is registered during construction, so the manager can match QuoteQueryBean
        // items before any row is bound.
        delegatesManager.addDelegate(getQuoQueryDelegate(onClick, onActionClick))
    }

    private fun getQuoQueryDelegate(
        onClick: (Int) -> Unit,
        onActionClick: (Int) -> Unit,
    ) =
        ViewBindingListAdapterDelegate<QuoteQueryBean, DelegateQuoteQueryBinding>(
            { inflater, parent ->
                DelegateQuoteQueryBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            on = { item, _, _ ->
                item is QuoteQueryBean
            },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { item, position, binding ->
                binding.run {
                    // The background and click listener are set again on every bind, so a recycled
                    // row reports the position of the item it currently shows.
                    root.background = DrawableUtil.commonClickPressed()
                    root.setOnClickListener {
                        onClick.invoke(position)
                    }
                    // Null fields fall back to empty text, so a recycled row never keeps the
                    // previous item's value.
                    quoteQueryComName.text = item.comName ?: ""
                    quoteQueryNo.text = item.enquiryNoText ?: ""
                    quoteQueryCarNo.text = item.carNoText ?: ""
                    quoteQueryBrand.text = item.brandNo ?: ""
                    quoteQueryBidding.text = item.biddingUser ?: ""
                    quoteQueryPlace.text = item.place ?: ""
                    quoteQueryUserRights.setUserRightsButton(item.showList)
                    quoteQueryUserRights.setMCallBack {
                        // Only the code "100008001001" forwards the position to onActionClick. Any
                        // other code from the rights button shows a no-permission message instead.
                        if (it as String == "100008001001"){
                            onActionClick.invoke(position)
                        }else{
                            "无此权限".show()
                        }
                    }
                }
            },
            true
        )
}
