/*
 * Holds one cash-coupon record as nullable strings and turns its two code fields into display text
 * through a shared lookup helper.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil

data class CashCouponResponse (
        val activeKind: String? = null,
        val activeType: String? = null,
        val data1: String? = "",
        val expiryTime: String? = "",
        val id: String? = "",
        val point: String? = "",
        val status: String? = "",
        val data3: String? = "",
        val memberId: String? = "",
        val memberName: String? = "",
        val activeId: String? = "",
        val quantity: String? = null,
        val createTime: String? = null,
        val pointName: String? = null) {

    /**
     * Recomputed on each read by passing activeKind and the MemberUtil type table to dataAbnormal;
     * accessText does the same with activeType.
     */
    val typeText: String get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_TYPE_TEXT, activeKind)

    val accessText: String get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_ACCESS_TEXT, activeType)
}
