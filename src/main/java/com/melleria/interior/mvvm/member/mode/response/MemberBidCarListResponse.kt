/*
 * Pairs a total count with a mutable list of bidding car rows; both default empty.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.MemberBiddingCarBean

class MemberBidCarListResponse(
    var total: Int = 0,
    var rows: MutableList<MemberBiddingCarBean> = mutableListOf()
) {
}
