/*
 * Models one cash coupon for list display, turning raw string codes into labels, colours and a
 * styled amount. status holds codes "1", "2" or "-1", and activeKind picks the coupon's title and
 * unit. initData must run before showBtnList is read, because it builds the visible buttons from
 * btnList and status.
 */
package com.melleria.interior.mode.bean.recycle

import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CashCouponStatus
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil

data class CashCouponBean(
    val activeKind: String? = "",
    val activeType: String? = "",
    val createTime: String? = "",
    val data1: String? = "",
    val expiryTime: String? = "",
    val id: String? = "",
    val memberId: String? = "",
    val memberName: String? = "",
    val point: String? = "",
    val pointName: String? = null,
    var status: String? = "", // 优惠券状态：1-未使用 2-已使用 -1 -已失效
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>?
) : DisplayableItem {

    /**
     * Rebuilds showBtnList in btnList order, dropping whatever an earlier call left behind, so
     * calling it again after status changes gives a fresh result. For example, with status "2" and
     * buttons 300000007001 and 300000007002, only 300000007001 is kept.
     */
    fun initData() {
        if (showBtnList == null) {
            showBtnList = arrayListOf()
        }
        showBtnList?.clear()

        btnList?.forEach {
            // Buttons 300000007002 and 300000007003 are kept only while the coupon is neither used
            // ("2") nor expired ("-1").
            if (status != "-1" && status != "2"){
                if (it.buttonNo == "300000007002") {
                    showBtnList?.add(it)
                } else if (it.buttonNo == "300000007003") {
                    showBtnList?.add(it)
                }
            }
            // Button 300000007001 is kept whatever the status.
            if (it.buttonNo == "300000007001") {
                showBtnList?.add(it)
            }
        }
    }

    /**
     * A non-empty pointName always wins; unknown kinds fall back to the same label as kind "2".
     */
    val title: String get() {
        if (pointName != null && pointName.isNotEmpty()) {
            return pointName
        }
        return when (activeKind) {
            "2" -> "车款抵扣券"
            "5" -> "延期券"
            "6" -> "维保查询券"
            else -> "车款抵扣券"
        }
    }

    /**
     * Only status "1" gets the highlight colour.
     */
    val pointTextColor: Int get() {
        return when (status) {
            "1" -> R.color.color_ff6600
            else -> R.color.color_999999
        }
    }

    val titleTextColor: Int get() {
        return when (status) {
            "1" -> R.color.color_333333
            "2" -> R.color.color_333333
            else -> R.color.color_999999
        }
    }

    /**
     * A null point becomes two spaces so the unit still renders. The unit suffix is drawn at half
     * size: point "50" with kind "5" gives 50 followed by a small 天, and every other kind uses 元.
     */
    val pointSpannable: CharSequence get() {
        val p = point ?: "  "
        when (activeKind) {
            "2" -> return spannable {
                text(p)
                relativeSize("元", 0.5f)
            }

            "5" -> return spannable {
                text(p)
                relativeSize("天", 0.5f)
            }

            "6" -> return spannable {
                text(p)
                relativeSize("元", 0.5f)
            }

            else -> return spannable {
                text(p)
                relativeSize("元", 0.5f)
            }
        }
    }

    //1-未使用 2-已使用 -1 -已失效
    val statusTextColor get() = when (status) {
        "1" -> R.color.color_ff6600
        "2" -> R.color.color_5CCF00
        else -> R.color.color_999999
    }

    /**
     * Looks status up in the CashCouponStatus text table through LocalDataAbnormalUtil.
     */
    val statusText: String get() = LocalDataAbnormalUtil.dataAbnormalStatus(CashCouponStatus.STATUS_TEXT, status)

    val accessText: String get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_ACCESS_TEXT, activeType)

    val typeText: String get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_TYPE_TEXT, activeKind)

}
