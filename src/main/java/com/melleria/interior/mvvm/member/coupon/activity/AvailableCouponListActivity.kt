/*
 * Shows a read-only list of available coupons that the launching screen passes in through the
 * intent. The activity fetches nothing itself, and the filter drawer is hidden.
 */
package com.melleria.interior.mvvm.member.coupon.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.AvailableCouponBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.member.coupon.adapter.AvailableCouponListAdapter
import com.melleria.interior.mvvm.member.coupon.viewmodel.AvailableCouponListViewModel

/**
 * 可用优惠卷列表
 */
class AvailableCouponListActivity : RecyclerDrawerActivity<AvailableCouponListViewModel>() {

    companion object {
        private const val INTENT_DISCOUNT_COUPON = "discountCoupon"
        /**
         * The list travels as a Parcelable array-list extra under INTENT_DISCOUNT_COUPON. initData
         * reads it back with the same key.
         */
        fun newInstance(mActivity: FragmentActivity, couponList: java.util.ArrayList<AvailableCouponBean>): Intent {
            val intent = Intent(mActivity, AvailableCouponListActivity::class.java)
            intent.putExtra(INTENT_DISCOUNT_COUPON, couponList)
            return intent
        }
    }

    /**
     * This field is assigned in initData and must not be read before then.
     */
    private lateinit var mCouponList: ArrayList<AvailableCouponBean>

    private val mAdapter = AvailableCouponListAdapter(this)

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // From API 33 onward the typed getParcelableArrayListExtra is used, and older versions
        // fall back to the deprecated form. A missing extra or a null intent gives an empty list,
        // never null.
        mCouponList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(INTENT_DISCOUNT_COUPON, AvailableCouponBean::class.java) ?: arrayListOf()
        } else {
            @Suppress("DEPRECATION") intent?.getParcelableArrayListExtra<AvailableCouponBean>(INTENT_DISCOUNT_COUPON) ?: arrayListOf()
        }
        // The whole list is shown at once through showNoMoreList, so no further pages are
        // requested.
        showNoMoreList(mCouponList)
    }

    override fun getViewModel(): AvailableCouponListViewModel = AvailableCouponListViewModel()

    override fun settingTitleText(): Int = R.string.string_use_discount_coupon

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun addSubscriptions() {
    }

    /**
     * loadData is left empty because the data has already come from the intent.
     */
    override fun loadData() {
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {

    }

    override fun isShowDrawer(): Boolean = false
}
