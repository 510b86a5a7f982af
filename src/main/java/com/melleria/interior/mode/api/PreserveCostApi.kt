/*
 * Holds the relative server paths for preservation-cost records. They cover creating and editing a
 * record, the list query, single-record lookup, deletion and voiding a bill.
 */
package com.melleria.interior.mode.api

/**
 * Every member is a compile-time constant, so its value is inlined at each use and can also appear
 * in annotations.
 */
object PreserveCostApi {

    /**
     * 新增保全费用
     * /yzManageApp/preservationDetail/addSave
     */
    const val RECEIPTS_PRESERVE_COST_ADD = "/yzManageApp/preservationDetail/addSave"

    /**
     * 编辑保全费用
     * /yzManageApp/preservationDetail/save
     */
    const val RECEIPTS_PRESERVE_COST_UPDATE = "/yzManageApp/preservationDetail/save"

    /**
     * 保全费用列表
     * /yzManageApp/preservationDetail/getList
     */
    const val RECEIPTS_PRESERVE_COST_LIST = "/yzManageApp/preservationDetail/getList"

    /**
     * 保全费用详情
     * /yzManageApp/preservationDetail/getOneById
     */
    const val RECEIPTS_PRESERVE_COST_DETAIL = "/yzManageApp/preservationDetail/getOneById"

    /**
     * 保全费用删除
     * /yzManageApp/preservationDetail/delete
     */
    const val RECEIPTS_PRESERVE_COST_OBJECT_DELETE = "/yzManageApp/preservationDetail/delete"

    /**
     * 保全费用作废
     * /yzManageApp/preservationDetail/toVoidBill
     */
    const val RECEIPTS_PRESERVE_CANCELLATION = "/yzManageApp/preservationDetail/toVoidBill"

}
