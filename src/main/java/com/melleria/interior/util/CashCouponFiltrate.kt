/*
 * Filter options for cash coupons: status with a "-100" catch-all, the coupon's source, and its
 * kind. The COUPON_ACCESS constants run from "1" to "17", and each one is a key of
 * COUPON_ACCESS_TEXT, which lists them in numeric order after "-100".
 */
package com.melleria.interior.util

object CashCouponFiltrate {
    val STATUS_TEXT = linkedMapOf(
        "-100" to "全部",
        "1" to "正常",
        "2" to "已使用",
        "3" to "已失效"
    )

    const val TOTAL = "-100"
    const val NORMAL = "1"
    const val USED = "2"
    const val LOST = "3"

    /**
     * These source codes are a separate key space from STATUS_TEXT, even though both use "1" to
     * "3".
     */
    const val COUPON_ACCESS_LOGIN = "1"
    const val COUPON_ACCESS_RECOMMEND = "2"
    const val COUPON_ACCESS_DEAL_CAR = "3"
    const val COUPON_ACCESS_REGISTER = "4"
    const val COUPON_ACCESS_RECOMMEND_DEAL_CAR = "5"
    const val COUPON_ACCESS_BIRTHDAY = "6"
    const val COUPON_ACCESS_ACTIVITY = "7"
    const val COUPON_ACCESS_LOTTERY = "8"
    const val COUPON_ACCESS_TRANSFER = "9"
    const val COUPON_ACCESS_BAIL = "10"
    const val COUPON_ACCESS_PRICE = "11"
    const val COUPON_ACCESS_LIVELY = "12"
    const val COUPON_ACCESS_BIDDING = "13"
    const val COUPON_ACCESS_REACH_GIVE = "14"
    const val COUPON_ACCESS_AREA_GIVE = "15"
    const val COUPON_ACCESS_COMPENSATION = "16"
    const val COUPON_ACCESS_GIFT_EXCHANGE = "17"

    val COUPON_ACCESS_TEXT = linkedMapOf(
        "-100" to "全部",
        "1" to "登录",
        "2" to "老会员推荐",
        "3" to "成交车",
        "4" to "注册",
        "5" to "老会员推荐成交车",
        "6" to "生日",
        "7" to "活动",
        "8" to "抽奖",
        "9" to "过户",
        "10" to "交保证金",
        "11" to "出价",
        "12" to "活跃",
        "13" to "中标",
        "14" to "中标达一定数据赠送",
        "15" to "特定地区赠送",
        "16" to "赔偿",
        "17" to "礼品兑换"
    )
    /**
     * Offers only kinds "2", "5" and "6" besides "-100", and none of these has a named constant in
     * this object.
     */
    val COUPON_ACTIVE_KIND_TEXT = linkedMapOf(
        "-100" to "全部",
        "2" to "代金券",
        "5" to "延期券",
        "6" to "维保券"
    )
}
