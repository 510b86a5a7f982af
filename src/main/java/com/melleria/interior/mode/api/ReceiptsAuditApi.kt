/*
 * Holds endpoint paths for bill checks: the list, a car's bill detail, submitting a check and
 * fetching check records.
 */
package com.melleria.interior.mode.api

object ReceiptsAuditApi {
    //获取列表
    const val RECEIPTS_AUDIT_LIST = "/yzManageApp/billCheck/getList"

    //获取单据明细
    const val RECEIPTS_AUDIT_DETAIL = "/yzManageApp/billCheck/getCarBill"

    //审核
    const val RECEIPTS_AUDIT = "/yzManageApp/billCheck/check"

    //获取审核记录
    const val RECEIPTS_DETAIL = "/yzManageApp/checkRecord/getCheckRecord"
}
