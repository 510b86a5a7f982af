/*
 * Keeps the member-list button numbers as 25 named constants and answers whether a given button
 * number belongs to that set. isHaveAction reads only the private array, never the constants, so
 * the two must be kept in step by hand. The object holds no mutable state.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonMemberList {
    /**
     * Literal copies of every constant below, running from 300000001002 to 300000001026 with no
     * gaps. A constant added below is not recognised by isHaveAction unless its string is also
     * added here.
     */
    private val USER_RIGHTS_ACTION = arrayOf(
        "300000001002",
        "300000001003",
        "300000001004",
        "300000001005",
        "300000001006",
        "300000001007",
        "300000001008",
        "300000001009",
        "300000001010",
        "300000001011",
        "300000001012",
        "300000001013",
        "300000001014",
        "300000001015",
        "300000001016",
        "300000001017",
        "300000001018",
        "300000001019",
        "300000001020",
        "300000001021",
        "300000001022",
        "300000001023",
        "300000001024",
        "300000001025",
        "300000001026"
    )

    const val MEMBER_LIST_ACTION_DETAIL = "300000001002"//会员详情
    const val MEMBER_LIST_ACTION_BAIL = "300000001003"//保证金
    const val MEMBER_LIST_ACTION_CONVERSION = "300000001004"//转化
    const val MEMBER_LIST_ACTION_PERSONAL = "300000001005"//修改个人
    const val MEMBER_LIST_ACTION_COMPANY = "300000001006"//修改公司
    const val MEMBER_LIST_ACTION_CHANGE = "300000001007"//变更客服
    const val MEMBER_LIST_ACTION_RESET = "300000001008"//重置密码
    const val MEMBER_LIST_ALLOT_CLIENT = "300000001009"//转让客户
    const val MEMBER_LIST_CASH_COUPON = "300000001010"//现金券
    const val MEMBER_LIST_FREEZE = "300000001011"//冻结
    const val MEMBER_LIST_RECOVER = "300000001012"//活化
    const val MEMBER_LIST_REFUND = "300000001013"//退会
    const val MEMBER_LIST_ACTION_SCRAP = "300000001014"//权益转让
    const val MEMBER_LIST_APPLICATION_BID = "300000001015"//申请竞价
    const val MEMBER_LIST_TRACK = "300000001016"//客户跟进
    const val MEMBER_LIST_TRACK_RECORD = "300000001017"//跟进记录
    const val MEMBER_PHASE_SALE_PERMISSION = "300000001018"//征申
    const val MEMBER_SCRAP_PERMISSION = "300000001019"//报废权限
    const val MEMBER_MEMBERSHIP_DUES = "300000001020"//会费支付
    const val MEMBER_CASH_DEPOSIT_TRANSFER = "300000001021"//保证金转入
    const val MEMBER_ACTIVITY_PARTICIPATE = "300000001022"//参与活动
    const val MEMBER_ACTIVITY_CANCEL = "300000001023"//退出活动
    const val MEMBER_ACTIVITY_CONTRACT = "300000001024"//合同
    const val MEMBER_BID_DETAIL = "300000001025"//竞价详情
    const val MEMBER_CREDIT_LIMIT_RESHIPMENT = "300000001026"//授信额度转入保证金

    /**
     * Returns true only for an exact, case-sensitive match with an array entry; null, an empty
     * string, or a value with extra spaces gives false. For example, 300000001015 gives true,
     * while 300000001001 (the member-add number) gives false.
     */
    fun isHaveAction(buttonNo: String?): Boolean {
        return USER_RIGHTS_ACTION.contains(buttonNo)
    }
}
