/*
 * Holds string codes for member, certification, coupon and auction attributes, mostly as
 * constants, together with maps from code to Chinese display label. Callers compare stored codes
 * against the constants and turn codes into labels by map lookup; a code with no entry returns
 * null. Each map is a LinkedHashMap, so iteration follows insertion order rather than numeric
 * order. The only state is these maps, which are mutable and shared by all callers through the
 * singleton.
 */
package com.melleria.interior.util

/**
 * Every code is a String, so an Int such as 1 never equals MEMBER_LEVEL_ONE; compare against the
 * string form.
 */
object MemberUtil {

    //会员等级 = 1注册会员 2普通会员 3高级会员 4黄金会员 5钻石会员 7监拍

    //会员类型常量开始
    const val LEVEL_PREPARE_MEMBER = "1"//注册会员

    /**
     * LEVEL_PREPARE_MEMBER and LEVEL_MEMBER carry the same codes as MEMBER_LEVEL_ONE and
     * MEMBER_LEVEL_TWO, so either name matches the same stored level.
     */
    const val LEVEL_MEMBER = "2"//普通会员

    const val MEMBER_LEVEL_ONE = "1"//注册会员

    const val MEMBER_LEVEL_TWO = "2"//普通会员

    const val MEMBER_LEVEL_THREE = "3"//高级会员

    const val MEMBER_LEVEL_FOUR = "4"//黄金会员

    /**
     * The level codes run 1 to 5 and then 7; no constant or label exists for 6, so
     * MEMBER_LEVEL_TEXT["6"] returns null.
     */
    const val MEMBER_LEVEL_FIVE = "5"//钻石会员

    const val MEMBER_LEVEL_SEVEN = "7"//监拍

    /**
     * The keys are the level constants themselves, so changing a constant's value carries its
     * label along with it.
     */
    val MEMBER_LEVEL_TEXT = linkedMapOf(MEMBER_LEVEL_ONE to "注册会员", MEMBER_LEVEL_TWO to "普通会员", MEMBER_LEVEL_THREE to "高级会员",
        MEMBER_LEVEL_FOUR to "黄金会员", MEMBER_LEVEL_FIVE to "钻石会员",MEMBER_LEVEL_SEVEN to "监拍")

   //会员类型常量结束

    //会员标签常量开始
    val MEMBER_TAG = linkedMapOf("1" to "活跃客户", "2" to "意愿客户", "3" to "转行不做", "4" to "空号", "5" to "做水淹", "6" to "二手车修复")
    //会员标签常量结束

    //会员账号类型
    val MEMBER_TYPE = linkedMapOf("1" to "个人", "2" to "集体", "3" to "修理厂", "8" to "报废厂")
    //会员账号类型结束


    //是否属工会常量开始
    const val MEMBER_GH_YES = "1"

    const val MEMBER_GH_NO = "0"

    /**
     * This is the same 1/0 yes-no shape as the corporation, long-term, membership and phase-sale
     * maps below; each map holds its own two entries.
     */
    val MEMBER_GH_TEXT = linkedMapOf(MEMBER_GH_YES to "是", MEMBER_GH_NO to "否")
    //是否属工会常量结束


    //会员认证状态常量开始
    const val MEMBER_CERTIFICATION_STATUS_SUBMIT = "1"

    const val MEMBER_CERTIFICATION_STATUS_PASS = "2"

    const val MEMBER_CERTIFICATION_STATUS_REJECT = "3"

    /**
     * The cancelled status is 99 rather than 4, so a check by numeric range over 1 to 3 would not
     * include it; the label map still lists it last.
     */
    const val MEMBER_CERTIFICATION_STATUS_CANCEL = "99"

    val MEMBER_CERTIFICATION_STATUS_TEXT = linkedMapOf(MEMBER_CERTIFICATION_STATUS_SUBMIT to "待审核", MEMBER_CERTIFICATION_STATUS_PASS to "营销通过", MEMBER_CERTIFICATION_STATUS_REJECT to "审核驳回", MEMBER_CERTIFICATION_STATUS_CANCEL to "已作废")
    //会员认证状态常量结束


    //认证类型常量开始
    const val MEMBER_CERTIFICATION_PERSON = "0"//个人

    /**
     * These certification kinds have no label map in this object, so callers can compare against
     * them but cannot look up display text here.
     */
    const val MEMBER_CERTIFICATION_COMPANY = "1"//法人

    const val MEMBER_CERTIFICATION_SCRAP = "2"//报废厂

    //是否企业 是否
    const val MEMBER_CERTIFICATION_CORPORATION_IS = "1"

    const val MEMBER_CERTIFICATION_CORPORATION_NO = "0"

    val MEMBER_CERTIFICATION_CORPORATION_TEXT = linkedMapOf(MEMBER_CERTIFICATION_CORPORATION_IS to "是", MEMBER_CERTIFICATION_CORPORATION_NO to "否")



    //是否长期有效常量开始
    const val MEMBER_CERTIFICATION_LONG_TIME_IS = "1"

    const val MEMBER_CERTIFICATION_LONG_TIME_NO = "0"

    val MEMBER_CERTIFICATION_LONG_TIME_TEXT = linkedMapOf(MEMBER_CERTIFICATION_LONG_TIME_IS to "是", MEMBER_CERTIFICATION_LONG_TIME_NO to "否")
    //是否长期有效常量结束

    //图片类型
    val MEMBER_CERTIFICATION_IMAGE_TYPE = linkedMapOf("100101" to "1", "100103" to "3", "100104" to "4", "100102" to "2", "100106" to "5", "100107" to "6", "100108" to "7")
    //图片类型 结束

    //签约状态
    const val MEMBER_STATUS_DELETE = "0"//删除

    /**
     * These member status constants also have no label map; 0 marks deletion, so a default of 0
     * reads as a deleted member.
     */
    const val MEMBER_STATUS_NORMAL = "1"//正常

    const val MEMBER_STATUS_CANCEL_INTERESTS = "2"//取消关注

    const val MEMBER_STATUS_FREEZE = "3"//冻结

    //有无开通会员
    const val MEMBER_COST_SD_NO = "0" //否
    const val MEMBER_COST_SD_YES = "1"   //是

    val MEMBER_COST_SD_TEXT = linkedMapOf(MEMBER_COST_SD_NO to "否", MEMBER_COST_SD_YES to "是")

    //有无期售会员
    const val MEMBER_PHASE_SALE_SD_NO = "0"

    const val MEMBER_PHASE_SALE_SD_YES = "1"

    val MEMBER_PHASE_SALE_SD_TEXT = linkedMapOf(MEMBER_PHASE_SALE_SD_NO to "否", MEMBER_PHASE_SALE_SD_YES to "是")

    //优惠券进入方式常量开始
    const val COUPON_ACCESS_LOGIN = "1"//登录

    const val COUPON_ACCESS_RECOMMEND = "2"//推荐

    const val COUPON_ACCESS_DEAL_CAR = "3"//成交车

    const val COUPON_ACCESS_REGISTER = "4"//注册

    const val COUPON_ACCESS_RECOMMEND_DEAL_CAR = "5"//老会员推荐成交车

    const val COUPON_ACCESS_BIRTHDAY = "6"//生日

    const val COUPON_ACCESS_ACTIVITY = "7"//活动

    const val COUPON_ACCESS_LOTTERY = "8"//抽奖

    const val COUPON_ACCESS_TRANSFER = "9"//过户

    const val COUPON_ACCESS_BAIL = "10"//出保证金

    const val COUPON_ACCESS_PRICE = "11"//出价

    const val COUPON_ACCESS_LIVELY = "12"//活跃

    const val COUPON_ACCESS_BIDDING = "13"//中标

    const val COUPON_ACCESS_REACH_GIVE = "14"//中标达到一定数额赠送

    const val COUPON_ACCESS_AREA_GIVE = "15"//特定区域赠送

    const val COUPON_ACCESS_COMPENSATION = "16"//赔偿

    const val COUPON_ACCESS_GIFT_EXCHANGE = "17"//礼品兑换

    const val COUPON_ACCESS_ENTERPRISE_CERTIFICATION = "18"//企业认证

    const val COUPON_ACCESS_IN_STAR_LEVEL_ACTIVITIES = "19"//参加星级活动

    const val COUPON_ACCESS_HAVE_DEPOSIT = "20"//有保证金

    const val COUPON_ACCESS_LOCK_MEMBER = "21"//锁定会员

    const val COUPON_ACCESS_DESIGNATED_ACTIVITIES = "22"//参加指定活动

    const val COUPON_ACCESS_ALL_MEMBER = "23"//全部会员


    /**
     * Some labels differ from the constant comments: code 2 shows 老会员推荐 and code 10 shows 交保证金,
     * and the map text is what lookups return.
     */
    val COUPON_ACCESS_TEXT = linkedMapOf(COUPON_ACCESS_LOGIN to "登录", COUPON_ACCESS_RECOMMEND to "老会员推荐", COUPON_ACCESS_DEAL_CAR to "成交车", COUPON_ACCESS_REGISTER to "注册", COUPON_ACCESS_RECOMMEND_DEAL_CAR to "老会员推荐成交车", COUPON_ACCESS_BIRTHDAY to "生日",
        COUPON_ACCESS_ACTIVITY to "活动", COUPON_ACCESS_LOTTERY to "抽奖", COUPON_ACCESS_TRANSFER to "过户", COUPON_ACCESS_BAIL to "交保证金", COUPON_ACCESS_PRICE to "出价", COUPON_ACCESS_LIVELY to "活跃", COUPON_ACCESS_BIDDING to "中标", COUPON_ACCESS_REACH_GIVE to "中标达一定数据赠送",
        COUPON_ACCESS_AREA_GIVE to "特定地区赠送", COUPON_ACCESS_COMPENSATION to "赔偿", COUPON_ACCESS_GIFT_EXCHANGE to "礼品兑换", COUPON_ACCESS_ENTERPRISE_CERTIFICATION to "企业认证", COUPON_ACCESS_IN_STAR_LEVEL_ACTIVITIES to "参加星级活动", COUPON_ACCESS_HAVE_DEPOSIT to "有保证金",
        COUPON_ACCESS_LOCK_MEMBER to "锁定会员", COUPON_ACCESS_DESIGNATED_ACTIVITIES to "参加指定活动", COUPON_ACCESS_ALL_MEMBER to "全部会员")
    //优惠券进入方式类型常量结束


    //优惠券类型常量开始
    const val COUPON_TYPE_INTEGRAL = "1"//积分

    const val COUPON_TYPE_CASH_COUPON = "2"//代金券

    const val COUPON_TYPE_PRIZE = "3"//奖品

    const val COUPON_TYPE_COMMISSION_SALE = "4"//佣金打折

    const val COUPON_TYPE_DEFERRED = "5"//延期券

    const val COUPON_TYPE_MAINTENANCE = "6"//维保查询券

    const val COUPON_TYPE_WATER_ACTIVITY = "24"//水淹车活动




    /**
     * The codes jump from 6 to 24, and iteration still follows insertion order, so 24 comes last.
     */
    val COUPON_TYPE_TEXT = linkedMapOf(COUPON_TYPE_INTEGRAL to "积分", COUPON_TYPE_CASH_COUPON to "代金券", COUPON_TYPE_PRIZE to "奖品", COUPON_TYPE_COMMISSION_SALE to "佣金打折", COUPON_TYPE_DEFERRED to "延期券",
        COUPON_TYPE_MAINTENANCE to "维保查询券",COUPON_TYPE_WATER_ACTIVITY to "水淹车活动")
    //优惠券类型常量结束

    //竞拍类型常量开始
    const val AUCTION_TYPE_ACCIDENT = "1"//事故车

    const val AUCTION_TYPE_SECOND = "2"//二手车

    const val AUCTION_TYPE_ACCIDENT_PLAID = "3"//批售事故车

    const val AUCTION_TYPE_SECOND_PLAID = "4"//批售二手车

    const val AUCTION_TYPE_PHASE_SALE = "5"//期售

    const val AUCTION_TYPE_FLATLY_PRICE = "6"//一口价

    const val AUCTION_TYPE_SCRAP = "7"//不可修复车

    const val AUCTION_TYPE_BID = "8"//投标式竞价

    const val AUCTION_TYPE_LIMITED_TIME = "9"//限时拍

    /**
     * The keys are string literals rather than the AUCTION_TYPE constants, so changing a constant
     * does not change this map; as written, both agree on the codes 1 to 9.
     */
    val AUCTION_TYPE_MAP = linkedMapOf("1" to "事故车", "2" to "二手车", "3" to "批售事故车", "4" to "批售二手车", "5" to "期售",
        "6" to "一口价", "7" to "不可修复车", "8" to "投标式竞价", "9" to "限时拍")
    //竞拍类型常量结束


    //优惠券类型（添加方式）
    const val COUPON_ADD_TYPE_SINGLE = "1"//单人代金券

    const val COUPON_ADD_TYPE_BATCH = "2"//批量代金券


    val COUPON_ADD_TYPE_TEXT = linkedMapOf(COUPON_ADD_TYPE_SINGLE to "单人代金券", COUPON_ADD_TYPE_BATCH to "批量代金券")

    //优惠券会员限制拍卖

    const val COUPON_MEMBER_AUCTION_PRICE = "11"//出价

    /**
     * These reuse coupon access codes (11 is COUPON_ACCESS_PRICE, 3 is COUPON_ACCESS_DEAL_CAR, 20,
     * 21 and 23 match HAVE_DEPOSIT, LOCK_MEMBER and ALL_MEMBER), so a value from either group
     * compares equal to its counterpart.
     */
    const val COUPON_MEMBER_AUCTION_BID = "3"//成交

    const val COUPON_MEMBER_AUCTION_DEPOSIT = "20"//有保证金

    const val COUPON_MEMBER_AUCTION_LOCK_MEMBER = "21"//锁定会员

    const val COUPON_MEMBER_AUCTION_ALL_MEMBER = "23"//全部会员

    /**
     * Entries iterate in the order 11, 3, 20, 21, 23 rather than numeric order; labels match
     * COUPON_ACCESS_TEXT except for code 3, shown here as 成交 instead of 成交车.
     */
    val COUPON_MEMBER_AUCTION = linkedMapOf(COUPON_MEMBER_AUCTION_PRICE to "出价", COUPON_MEMBER_AUCTION_BID to "成交", COUPON_MEMBER_AUCTION_DEPOSIT to "有保证金", COUPON_MEMBER_AUCTION_LOCK_MEMBER to "锁定会员", COUPON_MEMBER_AUCTION_ALL_MEMBER to "全部会员")

}
