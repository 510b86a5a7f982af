/*
 * Groups three optional bid summaries, one per vehicle category; any may be null.
 */
package com.melleria.interior.mvvm.member.mode.response

class MemberBidDetailResponse(
    /**
     * 残值
     */
    val scrap: MemberBidDetailBean? = null,
    /**
     * 报废
     */
    val ycar: MemberBidDetailBean? = null,

    /**
     * 高库
     */
    val car: MemberBidDetailBean? = null,
)
