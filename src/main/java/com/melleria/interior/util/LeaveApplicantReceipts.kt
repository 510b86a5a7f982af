/*
 * Defines string codes for leave types and for the approval status of a leave request, each paired
 * with a Chinese display label in an insertion-ordered map. Codes are compared as strings, so "10"
 * and "1" are distinct keys. The two sets overlap: "1" is both the go-out type and the submitted
 * status, so a code has to be looked up in the map for its own field.
 */
package com.melleria.interior.util

/**
 * Status codes pair each approval stage as pass then reject on consecutive numbers, e.g. regional
 * director pass "4" and reject "5", with cancelled at "0" and submitted at "1". Both TEXT maps are
 * mutable LinkedHashMap instances held by this singleton and iterate in declaration order. A
 * picker built from them lists the entries exactly as written here.
 */
object LeaveApplicantReceipts {

    // 外出申请
    const val TYPE_GO_OUT         = "1"
    // 事假
    const val TYPE_LEAVE_ABSENCE  = "2"
    // 病假
    const val TYPE_SICK_LEAVE     = "3"
    // 年假
    const val TYPE_ANNUAL_LEAVE   = "4"
    // 调休
    const val TYPE_DAYS_OFF       = "5"
    // 婚假
    const val TYPE_MARRIAGE_LEAVE = "6"
    // 产假
    const val TYPE_MATERNITY_LEAVE = "7"
    // 陪产假
    const val TYPE_PATERNITY_LEAVE = "8"
    // 路途假
    const val TYPE_ON_WAY         = "9"
    // 探亲假
    const val TYPE_HOME_LEAVE     = "10"
    // 其他
    const val TYPE_OTHER          = "11"

    /**
     * 请假类型
     */
    val TYPE_TEXT = linkedMapOf<String, String>(
        TYPE_GO_OUT         to "外出申请",
        TYPE_LEAVE_ABSENCE  to "事假",
        TYPE_SICK_LEAVE     to "病假",
        TYPE_ANNUAL_LEAVE   to "年假",
        TYPE_DAYS_OFF       to "调休",
        TYPE_MARRIAGE_LEAVE to "婚假",
        TYPE_MATERNITY_LEAVE to "产假",
        TYPE_PATERNITY_LEAVE to "陪产假",
        TYPE_ON_WAY         to "路途假",
        TYPE_HOME_LEAVE     to "探亲假",
        TYPE_OTHER          to "其他"
    )

    // 作废
    const val CANCEL                 = "0"
    // 已提交
    const val SUBMIT                 = "1"
    // 机构负责人已审核
    const val HEAD_AGENCY_PASS        = "2"
    // 机构负责人驳回
    const val HEAD_AGENCY_REJECT      = "3"
    // 大区总监已审核
    const val REGIONAL_DIRECTOR_PASS = "4"
    // 大区总监驳回
    const val REGIONAL_DIRECTOR_REJECT= "5"
    // 运营副总监已审核
    const val DEPUTY_DIRECTOR_OPERATIONS_PASS       = "6"
    // 运营副总监驳回
    const val DEPUTY_DIRECTOR_OPERATIONS_REJECT       = "7"
    // 运营总监已审核
    const val DIRECTOR_OPERATIONS_PASS        = "8"
    // 运营总监驳回
    const val DIRECTOR_OPERATIONS_REJECT      = "9"
    // 人事总监已审核
    const val HR_DIRECTOR_PASS        = "10"
    // 人事总监驳回
    const val HR_DIRECTOR_REJECT      = "11"
    // 总经理已审核
    const val GENERAL_MANAGER_PASS     = "12"
    // 总经理驳回
    const val GENERAL_MANAGER_REJECT     = "13"
    /**
     * 审核状态
     */
    val STATUS_TEXT = linkedMapOf<String, String>(
        CANCEL                  to "作废",
        SUBMIT                  to "已提交",
        HEAD_AGENCY_PASS         to "机构负责人已审",
        HEAD_AGENCY_REJECT       to "机构负责人驳回",
        REGIONAL_DIRECTOR_PASS  to "大区总监已审",
        REGIONAL_DIRECTOR_REJECT to "大区总监驳回",
        DEPUTY_DIRECTOR_OPERATIONS_PASS to "运营副总监已审",
        DEPUTY_DIRECTOR_OPERATIONS_REJECT to "运营副总监驳回",
        DIRECTOR_OPERATIONS_PASS  to "运营总监已审",
        DIRECTOR_OPERATIONS_REJECT  to "运营总监驳回",
        HR_DIRECTOR_PASS  to "人事总监已审",
        HR_DIRECTOR_REJECT    to "人事总监驳回",
        GENERAL_MANAGER_PASS         to "总经理已审",
        GENERAL_MANAGER_REJECT         to "总经理驳回",
    )
}
