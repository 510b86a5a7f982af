/*
 * Summarizes one lot category: total, unbid and bid counts as nullable strings, plus its cars.
 */
package com.melleria.interior.mvvm.member.mode.response

class MemberBidDetailBean(
    /**
     * 拍品总数
     */
    val total: String? = null,
    /**
     * :未出价数
     */
    val surplus: String? = null,
    /**
     * 已出价数
     */
    val used: String? = null,

    val carList: ArrayList<MemberBidDetailCarBean>? = null
)
