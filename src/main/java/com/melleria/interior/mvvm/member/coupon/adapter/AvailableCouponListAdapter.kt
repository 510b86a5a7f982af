/*
 * Shows available coupons as list rows. The constructor registers one delegate with the inherited
 * delegatesManager. That delegate claims only AvailableCouponBean items, inflates the coupon row
 * binding and writes the coupon's name and validity text into it.
 */
package com.melleria.interior.mvvm.member.coupon.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAvailableCouponListBinding
import com.melleria.interior.mode.bean.recycle.AvailableCouponBean

class AvailableCouponListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // The delegate is registered in init, so it is in place as soon as the adapter is
        // constructed and before any row is bound.
        delegatesManager.addDelegate(getCoupon())
    }

    private fun getCoupon(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent -> DelegateAvailableCouponListBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is AvailableCouponBean },
            { LayoutInflater.from(it.context) },
            false,
            { t: AvailableCouponBean, _, b: DelegateAvailableCouponListBinding ->
                b.couponName.text = "${t.pointSpannable}（${t.activeKindText}）"
                // The validity line is the label, then createTime, a spaced dash and expiryTime,
                // each printed exactly as the bean holds it with no date formatting.
                b.couponValidity.text = "有效期:${t.createTime} - ${t.expiryTime}"
            },
            true
        )
    }

}
