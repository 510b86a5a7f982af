package com.melleria.interior.util

import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean

/**
 * 投诉单类
 */
object ComplaintReceipts {
    /** 取消 */
    const val CANCEL = "0"

    /** 一般投诉 */
    const val LEVEL_GENERAL = "1"

    /** 升级投诉 */
    const val LEVEL_UPGRADE = "2"

    /** 人员投诉 */
    const val KIND_PERSONAL = "1"

    /** 车辆投诉 */
    const val KIND_CAR = "2"

    /** 查询人员分类 会员 */
    const val SEARCH_PERSON_TYPE_MEMBER = "1"

    /** 查询人员分类 内部员工 */
    const val SEARCH_PERSON_TYPE_STAFF = "2"

    /** 查询人员分类 车主 */
    const val SEARCH_PERSON_TYPE_CAR_OWNER = "3"

    /** 查询人员分类 估价 */
    const val SEARCH_PERSON_TYPE_ESTIMATE = "3"

    /** 查询人员分类 售后 */
    const val SEARCH_PERSON_TYPE_AFTER_SALE = "4"

    /** 投诉来源 客户 */
    const val SOURCE_CLIENT = "1"

    /** 内部APP */
    const val SOURCE_INTERIOR_APP = "2"

    /** 内部PC */
    const val SOURCE_INTERIOR_PC = "3"

    /** 投诉来源 map Key - Value*/
    val SOURCE_TEXT = linkedMapOf("1" to "客户", "2" to "内部APP", "3" to "内部PC")

    /** 赔偿方式 代金券 */
    const val COMPENSATION_WAY_CHIT = "1"

    /** 赔偿方式 现金 */
    const val COMPENSATION_WAY_CASH = "2"

    /** 投诉分类 map Key - Value*/
    val KIND_TEXT = linkedMapOf("1" to "人员投诉", "2" to "车辆投诉")

    /** 赔偿方式 map Key - Value*/
    val COMPENSATION_WAY_TEXT = linkedMapOf("1" to "代金券", "2" to "现金")

    /** 投诉人分类 map Key - Value*/
    val SEARCH_PERSON_TYPE_CHOICE_TEXT = linkedMapOf("1" to "会员", "3" to "车主")

    /** 投诉人分类 map Key - Value*/
    val SEARCH_PERSON_TYPE_SHOW_TEXT = linkedMapOf("1" to "会员", "2" to "内部员工", "3" to "车主")

    /*---------------------------------- 会员投诉表单 ----------------------------------*/
    /** 已提交 */
    const val SUBMIT = "1"

    /** 保全/营销提交 */
    const val PRESERVE_SUBMIT = "5"

    /** 转交 */
    const val COMPLAINT_CARE_OF = "4"

    /** 员工无责 */
    const val IS_FAULT_NO = "0"

    /** 工作失误 */
    const val IS_FAULT_YES = "1"

    /** 会员选车 是/否 */
    val MEMBER_PICKING_CAR_TEXT = listOf(
        DesignMultipleChoiceBean.MultipleChoiceData("1", "是"),
        DesignMultipleChoiceBean.MultipleChoiceData("0", "否")
    )

    /** 保全选车 是/否 */
    val PRESERVE_PICKING_CAR_TEXT = listOf(
        DesignMultipleChoiceBean.MultipleChoiceData("1", "是"),
        DesignMultipleChoiceBean.MultipleChoiceData("0", "否")
    )

    /** 车辆处理 退车/不退车 */
    val VEHICLE_HANDLING_TEXT = listOf(
        DesignMultipleChoiceBean.MultipleChoiceData("1", "退车"),
        DesignMultipleChoiceBean.MultipleChoiceData("2", "不退车")
    )

    /** 投诉进度 结束/转交 */
    val COMPLAINT_PROGRESS_TEXT = listOf(
        DesignMultipleChoiceBean.MultipleChoiceData("1", "结束"),
        DesignMultipleChoiceBean.MultipleChoiceData("2", "转交")
    )

    /** 投诉岗已审 */
    const val COMPLAINT_PASS = "2"

    /** 投诉岗驳回 */
    const val COMPLAINT_REJECT = "3"

    /** 机构负责人已审 */
    const val HEAD_AGENCY_PASS = "6"

    /** 机构负责人驳回 */
    const val HEAD_AGENCY_REJECT = "7"

    /** 大区总已审 */
    const val REGIONAL_DIRECTOR_PASS = "8"

    /** 大区总驳回 */
    const val REGIONAL_DIRECTOR_REJECT = "9"

    /** 运营副已审 */
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS = "10"

    /** 运营副驳回 */
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT = "11"

    /** 运营总监已审 */
    const val DIRECTOR_OPERATIONS_PASS = "12"

    /** 运营总监驳回 */
    const val DIRECTOR_OPERATIONS_REJECT = "13"

    /** 总经理已审 */
    const val GENERAL_MANAGER_PASS = "14"

    /** 总经理驳回 */
    const val GENERAL_MANAGER_REJECT = "15"

    /** 出纳已审 */
    const val TELLER_PASS = "16"

    /** 出纳驳回 */
    const val TELLER_REJECT = "17"

    /** 出纳已付 */
    const val TELLER_PAY = "18"

    /** 机构营销专员驳回 */
    const val HEAD_AGENCY_MARKETING_REJECT = "19"

    /** 机构营销专员已审 */
    const val HEAD_AGENCY_MARKETING_PASS = "20"

    /** 红冲 */
    const val RED_FLUSH = "90"

    /** 账号错误 */
    const val ACCOUNT_ERROR = "99"

    /** 投诉单状态 */
    val STATUS_TEXT = linkedMapOf(
        "0" to "已作废", "1" to "已提交", "2" to "投诉岗已审", "3" to "投诉岗驳回", "4" to "投诉岗转交",
        "5" to "保全/营销提交", "6" to "机构负责人已审", "7" to "机构负责人驳回", "8" to "大区总已审",
        "9" to "大区总驳回", "10" to "运营副已审", "11" to "运营副驳回", "12" to "运营总监已审",
        "13" to "运营总监驳回", "14" to "总经理已审", "15" to "总经理驳回", "16" to "出纳已审",
        "17" to "出纳驳回", "18" to "出纳已付", "20" to "机构营销专员已审", "19" to "机构营销专员驳回",
        "90" to "红冲", "99" to "账号错误",
    )

    /** 是否有效 有效 */
    const val IS_VALID_YES = "1"

    /** 是否有效 无效 */
    const val IS_VALID_NO = "0"

    /** 是否有效 map Key - Value*/
    val IS_VALID_TEXT = linkedMapOf("1" to "有效", "0" to "无效")

    /*---------------------------------- 车辆投诉表单 ----------------------------------*/
    /** 估价是否有责 有责 */
    const val IS_ESTIMATE_FAULT_YES = "1"

    /** 估价是否有责 无责 */
    const val IS_ESTIMATE_FAULT_NO = "0"

    /** 估价是否有责 map Key - Value*/
    val IS_ESTIMATE_FAULT = linkedMapOf("1" to "有责", "0" to "无责")

    /** 是否工作失误 map Key - Value*/
    val IS_FAULT_TEXT = linkedMapOf("1" to "工作失误", "0" to "员工无责")

    /*----------------------------------- 车辆投诉2.0 START-----------------------------------*/
    /************************************************ 投诉申请 ************************************************/
    /** 提交 */
    const val COMPLAINT_V2_SUBMIT = "1"

    /** 转评估 */
    const val COMPLAINT_V2_ESTIMATE = "2"

    /** 转第一处理人 */
    const val COMPLAINT_V2_FIRST_PROCESSOR = "3"

    /** 转机构负责人 */
    const val COMPLAINT_V2_HEAD_AGENCY = "4"

    /** 转大区处理 */
    const val COMPLAINT_V2_REGIONAL_DIRECTOR = "5"

    /** 转投诉岗处理 */
    const val COMPLAINT_V2_COMPLAINT_POST = "6"

    /*--------------------- 机构负责人模块 ---------------------*/
    /** 机构负责人审核通过 */
    const val COMPLAINT_V2_HEAD_AGENCY_PASS = "9"

    /** 机构负责人审核驳回 */
    const val COMPLAINT_V2_HEAD_AGENCY_REJECT = "10"

    /*--------------------- 大区总模块 ---------------------*/
    /** 大区通过 */
    const val COMPLAINT_V2_REGIONAL_DIRECTOR_PASS = "11"

    /** 大区驳回 */
    const val COMPLAINT_V2_REGIONAL_DIRECTOR_REJECT = "12"

    /*--------------------- 投诉岗模块 ---------------------*/
    /** 投诉岗通过 */
    const val COMPLAINT_V2_COMPLAINT_POST_PASS = "7"

    /** 投诉岗通过 */
    const val COMPLAINT_V2_COMPLAINT_POST_PASS_THROUGH = "13"

    /** 投诉岗驳回 */
    const val COMPLAINT_V2_COMPLAINT_POST_REJECT = "14"

    /*--------------------- 运营副总监模块 ---------------------*/
    /** 运营副总通过 */
    const val COMPLAINT_V2_DEPUTY_DIRECTOR_OPERATIONS_PASS = "15"

    /** 运营副总驳回 */
    const val COMPLAINT_V2_DEPUTY_DIRECTOR_OPERATIONS_REJECT = "16"

    /*--------------------- 运营总监模块 ---------------------*/
    /** 运营总通过 */
    const val COMPLAINT_V2_DIRECTOR_OPERATIONS_PASS = "17"

    /** 运营总驳回 */
    const val COMPLAINT_V2_DIRECTOR_OPERATIONS_REJECT = "18"

    /************************************************ TELLER 出纳 ************************************************/
    /** 出纳已收付 */
    const val COMPLAINT_V2_TELLER_PAY = "50"

    /** 驳回不处理 */
    const val COMPLAINT_V2_REJECT_WITHOUT_PROCESSING = "90"

    /** 红冲 */
    const val COMPLAINT_V2_RED = "98"

    /** 撤销 */
    const val COMPLAINT_V2_REVOKE = "97"

    /** 账号出错 */
    const val COMPLAINT_V2_ACCOUNT_ERROR = "99"

    /** 售后通过 */
    const val COMPLAINT_V2_AFTER_SALES_PASS = "8"

    /** 第一处理人处理完成 */
    const val COMPLAINT_V2_FIRST_PROCESSOR_PASS = "80"

    /** 第一处理人拒绝 */
    const val COMPLAINT_V2_FIRST_PROCESSOR_REFUSE = "30"

    /** 出纳驳回 */
    const val COMPLAINT_V2_TELLER_REJECT = "51"

    /** 投诉2.0 map Key - Value*/
    val COMPLAINT_V2_STATUS_TEXT = linkedMapOf(
        "1" to "已提交", "2" to "转评估", "3" to "转第一处理人", "4" to "转机构负责人", "5" to "转大区处理",
        "6" to "转投诉岗处理", "7" to "投诉岗通过", "8" to "售后通过", "9" to "机构负责人通过", "10" to "机构负责人驳回",
        "11" to "大区通过", "12" to "大区驳回", "13" to "投诉岗通过", "14" to "投诉岗驳回", "15" to "运营副总通过",
        "16" to "运营副总驳回", "17" to "运营总通过", "18" to "运营总驳回", "30" to "第一处理人拒绝", "80" to "第一处理人处理完成",
        "50" to "出纳已收付", "51" to "出纳驳回", "90" to "驳回不处理", "98" to "红冲", "99" to "账号出错",
        "97" to "撤销",
    )
    /*----------------------------------- 投诉3.0 -----------------------------------*/
    /** 提交 */
    const val COMPLAINT_V3_SUBMIT = "1"

    /** 机构负责人 完成 */
    const val COMPLAINT_V3_INSTITUTIONAL_LEADER_COMPLETED = "2"

    /** 大区总 通过 */
    const val COMPLAINT_V3_REGIONAL_DIRECTOR_PASS = "3"

    /** 投诉主管 通过 */
    const val COMPLAINT_V3_COMPLAINT_POST_PASS = "4"

    /** 业务总经理 通过 */
    const val COMPLAINT_V3_BUSINESS_GENERAL_MANAGER_PASS = "5"

    /** 运营总 通过 */
    const val COMPLAINT_V3_DIRECTOR_OPERATIONS_PASS = "6"

    /** 出纳已收付 */
    const val COMPLAINT_V3_TELLER_PAY = "50"

    /** 驳回 */
    const val COMPLAINT_V3_REJECT = "51"

    /** 驳回不处理 */
    const val COMPLAINT_V3_REJECT_WITHOUT_PROCESSING = "90"

    /** 账号错误 */
    const val COMPLAINT_V3_ACCOUNT_ERROR = "99"

    /** 投诉3.0 map Key - Value*/
    val COMPLAINT_V3_STATUS_TEXT = linkedMapOf(
        "1" to "已提交", "2" to "机构负责人完成", "3" to "大区总通过", "4" to "投诉主管通过", "5" to "业务总经理通过",
        "6" to "运营总通过", "50" to "出纳已收付", "51" to "驳回",
        "90" to "驳回不处理", "99" to "账号出错",
    )
    /*----------------------------------- 投诉评价单 START-----------------------------------*/
    /** 非常好 */
    const val EVALUATION_VERY_GOOD = "5"

    /** 好 */
    const val EVALUATION_GOOD = "4"

    /** 一般 */
    const val EVALUATION_ORDINARY = "3"

    /** 差 */
    const val EVALUATION_BAD = "2"

    /** 非常差 */
    const val EVALUATION_VERY_BAD = "1"

    /** 投诉评价 map Key - Value */
    val EVALUATION_TEXT = linkedMapOf("1" to "非常差", "2" to "差", "3" to "一般", "4" to "好", "5" to "非常好")

    /*----------------------------------- 投诉等级 START-----------------------------------*/
    /** 投诉等级 map Key - Value */
    val LEVEL_TEXT = linkedMapOf("1" to "一般投诉", "2" to "升级投诉")

    /*----------------------------------- 车辆投诉2.0 END-----------------------------------*/

    /*----------------------------------- 竞拍类型 START-----------------------------------*/
    /** 事故车 */
    const val AUCTION_TYPE_ACCIDENT = "1"

    /** 二手车 */
    const val AUCTION_TYPE_SECOND = "2"

    /** 批售 */
    const val AUCTION_TYPE_PLAID = "3"

    /** 期售 */
    const val AUCTION_TYPE_PHASE_SALE = "4"

    /** 一口价 */
    const val AUCTION_TYPE_FLATLY_PRICE = "5"

    /** 不可修复车 */
    const val AUCTION_TYPE_SCRAP = "6"

    /** 线下车 */
    const val AUCTION_TYPE_OFFLINE = "7"

    /** 事故暗标 */
    const val AUCTION_TYPE_ACCIDENT_SEALED = "8"

    /** 竞拍类型 map Key - Value */
    val AUCTION_TYPE_TEXT = linkedMapOf(
        "1" to "事故车", "2" to "二手车", "3" to "批售", "4" to "期售", "5" to "一口价",
        "6" to "不可修复车", "7" to "线下车", "8" to "事故暗标",
    )
    /*----------------------------------- 竞拍类型 END-----------------------------------*/

    /*----------------------------------- 投诉计时 START-----------------------------------*/
    /** 投诉计时 key */
    const val COMPLAIN_TYPE_KEY = "COMPLAIN_TYPE_KEY-"

}
