/*
 * Binds cash-coupon rows. The constructor passes an optional cancel callback into a single
 * delegate that matches CashCouponBean items and fills price, type, title, status, number and
 * expiry on the row binding. A coupon with status "1" that expires within seven days gets a
 * countdown in color_5CCF00; every other coupon shows its expiry time in color_999999. The
 * rights-button bar's callback either opens CashCouponActivity in one of two modes or reports the
 * row position to onCancel.
 */
package com.melleria.interior.mvvm.member.coupon.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCashCouponListBinding
import com.melleria.interior.mode.bean.recycle.CashCouponBean
import com.melleria.interior.mvvm.member.coupon.activity.CashCouponActivity
import com.zx.zxutils.util.ZXTimeUtil

class CashCouponListAdapter(
    mActivity: FragmentActivity,
    onCancel: ((position: Int) -> Unit)? = null
) : BaseAdapter(mActivity) {

    init {
        // The constructor always passes its own onCancel here, so the default null on getDelegate
        // is used only if it is called without an argument.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(
        onCancel: ((position: Int) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent -> DelegateCashCouponListBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is CashCouponBean },
            { LayoutInflater.from(it.context) },
            false,
            { t: CashCouponBean, position: Int, b: DelegateCashCouponListBinding ->
                b.cashCouponPrice.text = t.pointSpannable
                b.cashCouponPrice.settingTextColor(t.pointTextColor)

                b.cashCouponType.text = t.typeText
                // A null memberName becomes empty, which gives text like "title--accessText".
                b.cashCouponTitle.text = t.title + "-" + (t.memberName ?: "") + "-" + t.accessText
                b.cashCouponTitle.settingTextColor(t.titleTextColor)

                b.cashCouponStatus.text = t.statusText
                b.cashCouponStatus.settingTextColor(t.statusTextColor)

                // A null data1 leaves the label with nothing after it.
                b.cashCouponNumber.text = "编号:${t.data1 ?: ""}"

                if (t.status == "1") {
                    // The code treats this delta between now and expiryTime as seconds, as the
                    // constants below show.
                    val second = ZXTimeUtil.getDelta(ZXTimeUtil.getCurrentTime(), t.expiryTime)
                    // 60*60*24*7 = 604800, so the countdown is used only when at most one week
                    // remains.
                    if (second > 60L * 60L * 24L * 7L) {
                        b.cashCouponAbortTime.text = "到期时间:${t.expiryTime}"
                        b.cashCouponAbortTime.settingTextColor(R.color.color_999999)
                    } else {
                        // Worked example: second = 200000 gives days 2 (172800 used), hours 7
                        // (25200 of the remaining 27200) and minutes 33 (2000/60). That produces
                        // "剩余2天7小时33分失效", and the leftover seconds are dropped.
                        val days = second / (60L * 60L * 24L)
                        val hours = (second - (60L * 60L * 24L * days)) / (60L * 60L)
                        val minutes = (second - (60L * 60L * 24L * days) - (60L * 60L * hours)) / 60L
                        b.cashCouponAbortTime.text = "剩余${days}天${hours}小时${minutes}分失效"
                        b.cashCouponAbortTime.settingTextColor(R.color.color_5CCF00)
                    }
                } else {
                    // Any status other than "1" always shows the plain expiry time, with no
                    // countdown.
                    b.cashCouponAbortTime.text = "到期时间:${t.expiryTime}"
                    b.cashCouponAbortTime.settingTextColor(R.color.color_999999)
                }

                // In the callback, code 300000007001 opens CashCouponActivity with activityType 2
                // and type 3, and 300000007002 opens it with type 2. Code 300000007003 passes the
                // bound position to onCancel and does nothing if onCancel is null. Any other code
                // is ignored.
                b.memberListUserRights.setUserRightsButton(t.showBtnList)
                // codes of the rights buttons shown for this coupon
                b.memberListUserRights.mCallBack = { code ->
                    when (code as String) {
                        "300000007001" -> mActivity.startActivity(
                            CashCouponActivity.newInstance(
                                mActivity, t.id,
                                activityType = 2, type = 3
                            )
                        )
                        "300000007002" ->
                            mActivity.startActivity(
                                CashCouponActivity.newInstance(
                                    mActivity, t.id,
                                    activityType = 2, type = 2
                                )
                            )
                        "300000007003" -> onCancel?.invoke(position)
                    }
                }
            },
            true
        )
    }

}
