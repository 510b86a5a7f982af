/*
 * Carries one request's fields as mutable nullable strings, and the data class generates equals,
 * hashCode, copy and toString from all of them.
 */
package com.melleria.interior.mode.bean.requst

/**
 * The defaults differ: expiryTime through activeId start as empty strings and the other fields
 * start as null, so code reading an unset field must handle both.
 */
data class CashCouponRequest(
    var kind // 类型
            : String? = null, var auctionId // 车牌id
            : String? = null, var activeKind // 子类型
            : String? = null, var activeType // 活动类型
            : String? = null, var expiryTime // 截止时间
            : String? = "", var id // id
            : String? = "", var point // 积分
            : String? = "", var data3 // 园区id
            : String? = "", var memberId // 用户id
            : String? = "", var activeId // 活动id
            : String? = "", var quantity // 数量
            : String? = null, var rellId // 车牌id
            : String? = null, var auctionType // 竞拍类型
            : String? = null,
     var pointName: String? = null,
)
