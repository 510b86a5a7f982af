/*
 * Holds the applyTransfer endpoint paths as compile-time constants; callers pass them to request
 * builders, and the object itself sends no request.
 */
package com.melleria.interior.mode.api

object ApplyTransferApi {

    /**
     * 数据查询
     */
    const val AUDIT_LIST = "/yzManageApp/applyTransfer/getList"

    /**
     * 详情
     */
    const val GET_DETAIL = "/yzManageApp/applyTransfer/getByCarId"

    /**
     * 新增
     */
    const val ADD = "/yzManageApp/applyTransfer/save"

    const val AGREE_SERVICE_PICTURE = "/yzManageApp/applyTransfer/setPicKind"

    /**
     * 作废
     */
    const val CANCEL = "/yzManageApp/applyTransfer/toVoid"
}
