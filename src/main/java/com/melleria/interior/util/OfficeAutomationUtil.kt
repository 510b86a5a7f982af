package com.melleria.interior.util

/**
 * @desc: 办公自动化列表枚举
 */
object OfficeAutomationUtil {
    /**
     * 行政费用申请
     * */
    const val KIND_ADMINISTRATIVE_EXPENSE_APPLICANT = "1"

    /**
     * 拖车外包申请
     */
    const val KIND_TRAILER_OUTSOURCING_APPLICANT = "2"

    /**
     * 印章/执照使用
     */
    const val KIND_SEAL_LICENSE_USE = "3"

    /**
     * 请假
     */
    const val KIND_LEAVE = "4"

    /**
     * 物品领用、申购
     */
    const val KIND_ITEMS_RECIPIENTS = "5"

    /**
     * 社保
     */
    const val KIND_SOCIAL_SECURITY = "6"

    /**
     * 离职
     */
    const val KIND_LEAVE_OFFICE = "7"

    /**
     * 人员调动
     */
    const val KIND_PERSONNEL_MOBILIZE = "8"

    /**
     * 事故车上拍
     */
    const val KIND_ACCIDENT_CAR_AUCTION = "9"

    /**
     * 问题车辆上报
     */
    const val KIND_PROBLEM_VEHICLE_APPROVAL = "10"

    /**
     * 系统数据修改
     */
    const val KIND_SYSTEM_DATA_MODIFICATION = "11"

    /**
     * 后台账户申请
     */
    const val KIND_BACKGROUND_ACCOUNT_APPLICANT = "12"

    /**
     * 账户特殊权限申请人
     */
    const val KIND_ACCOUNT_SPECIAL_PERMISSION_APPLICANT = "13"

    /**
     * 其他申请单
     */
    const val KIND_OTHER_APPLICANT = "40"

    /**
     * 减损提奖申请单
     */
    const val KIND_DEROGATORY_DRAWING = "41"

    /**
     * 差旅报销
     */
    const val KIND_TRAVEL_EXPENSES = "52"

    /**
     * 出差申请
     */
    const val KIND_BUSINESS_TRIP = "53"

    /**
     * 参加活动
     */
    const val KIND_ACTIVITY_PARTICIPATE = "104"

    /**
     * 取消活动
     */
    const val KIND_ACTIVITY_CANCEL = "105"

    /**
     * 分公司费用项目
     */
    // ---------------------------------------

    /**
     * 住房租赁费用
     */
    const val BRANCH_COST_PROJECT_HOUSING = "1"

    /**
     * 库房租赁费用
     */
    const val BRANCH_COST_PROJECT_WAREHOUSE = "2"

    /**
     * 水电费
     */
    const val BRANCH_COST_PROJECT_WHITE_FUEL = "3"

    /**
     * 物业费
     */
    const val BRANCH_COST_PROJECT_TENEMENT = "4"

    /**
     * 话费/网费
     */
    const val BRANCH_COST_PROJECT_PHONE_INTERNET = "5"

    /**
     * 采购
     */
    const val BRANCH_COST_PROJECT_PURCHASE = "6"

    /**
     * 商务/招待费
     */
    const val BRANCH_COST_PROJECT_ENTERTAIN = "7"

    /**
     * 探亲路费
     */
    const val BRANCH_COST_PROJECT_BOOTH = "8"

    /**
     * 叉车费用
     */
    const val BRANCH_COST_PROJECT_FORKLIFT = "9"

    /**
     * 其他
     */
    const val BRANCH_COST_PROJECT_OTHER_SPECIAL = "10"

    /**
     * KIND_TEXT
     * 申请类型
     */
    val KIND_TEXT = linkedMapOf(
        KIND_ADMINISTRATIVE_EXPENSE_APPLICANT to "行政费用",
        KIND_TRAILER_OUTSOURCING_APPLICANT to "拖车外包",
        KIND_SEAL_LICENSE_USE to "印章执照使用",
        KIND_LEAVE to "请假",
        KIND_ITEMS_RECIPIENTS to "物品领用申购",
        KIND_SOCIAL_SECURITY to "社保",
        KIND_LEAVE_OFFICE to "离职",
        KIND_PERSONNEL_MOBILIZE to "人员调动",
        KIND_ACCIDENT_CAR_AUCTION to "事故车上拍",
        KIND_PROBLEM_VEHICLE_APPROVAL to "问题车辆上报",
        KIND_SYSTEM_DATA_MODIFICATION to "系统数据修改",
        KIND_BACKGROUND_ACCOUNT_APPLICANT to "后台账户",
        KIND_ACCOUNT_SPECIAL_PERMISSION_APPLICANT to "账户特殊权限",
        KIND_OTHER_APPLICANT to "其它申请单",
        KIND_DEROGATORY_DRAWING to "减损提奖申请单",
        KIND_ACTIVITY_PARTICIPATE to "参加活动",
        KIND_ACTIVITY_CANCEL to "取消活动",
        KIND_TRAVEL_EXPENSES to "差旅报销",
        KIND_BUSINESS_TRIP to "出差申请",
    )

    /**
     * BRANCH_COST_PROJECT_TEXT
     * 分公司行政费用项目
     */
    val BRANCH_COST_PROJECT_TEXT = linkedMapOf(
        BRANCH_COST_PROJECT_HOUSING to "住房租赁费用",
        BRANCH_COST_PROJECT_WAREHOUSE to "库房租赁费用",
        BRANCH_COST_PROJECT_WHITE_FUEL to "水电费",
        BRANCH_COST_PROJECT_TENEMENT to "物业费",
        BRANCH_COST_PROJECT_PHONE_INTERNET to "话费网费",
        BRANCH_COST_PROJECT_PURCHASE to "采购",
        BRANCH_COST_PROJECT_ENTERTAIN to "商务/招待费",
        BRANCH_COST_PROJECT_BOOTH to "探亲路费",
        BRANCH_COST_PROJECT_FORKLIFT to "叉车费用",
        BRANCH_COST_PROJECT_OTHER_SPECIAL to "其他",
    )
}
