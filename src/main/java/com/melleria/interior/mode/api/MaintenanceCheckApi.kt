/*
 * Holds relative endpoint paths as compile-time string constants for payment and refund status,
 * vehicle inspection reports and recharge records; most sit under the yzManageApp prefix and two
 * under yz-houtai.
 */
package com.melleria.interior.mode.api

object MaintenanceCheckApi {

    /**
     * Shares the wxPay segment with the refund query and refund request paths below.
     */
    const val CHECK_ORDER_STATUS = "/yzManageApp/wxPay/getPsyStatus"

    // 查询退款进度
    const val CHECK_REFUND_PROGRESS = "/yzManageApp/wxPay/getRefundStatus"

    // 申请退款
    const val APPLY_REFUND = "/yzManageApp/wxPay/refund"

    // 会员检测车辆列表
    const val MEMBER_CAR_CONDITION_CHECK_LIST = "/yzManageApp/reportappRecord/getList"

    // 上传检测图片
    const val UPLOAD_IMG = "/yzManageApp/ningMeng/uploadImg"

    // 查询车辆app检测明细
    const val GET_DETAIL_BY_VIN = "/yzManageApp/ningMeng/get"

    // 查询车辆app检测现况
    const val REPORT_CONCISE = "/yzManageApp/pages/getBcPage?"

    // 获取事故号报告
    const val GET_ACCIDENT_NUMBER_REPORT = "/yz-houtai/bc/query/getConciseData"

    // 获取历史检测报告
    const val GET_HISTORY_REPORT = "/yz-houtai/business/ningmeng/getHistoryReport"

    // 根据预收ID获取VIN
    const val GET_VIN_BY_PRE_ID = "/yzManageApp/ningMeng/getVinByPreId"

    // 会员充值记录列表
    const val MEMBER_RECHARGE_LIST = "/yzManageApp/depositRecord/getList"

}
