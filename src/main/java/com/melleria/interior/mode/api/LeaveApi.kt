/*
 * Holds the relative endpoint paths for the leave list, void, detail and save requests that
 * LeaveService posts.
 */
package com.melleria.interior.mode.api

object LeaveApi {

    /**
     * 请假管理-列表查询
     */
    const val LIST = "/yzManageApp/leaveWork/getList"

    /**
     * 请假管理-作废
     */
    const val CANCEL = "/yzManageApp/leaveWork/toVoid"

    /**
     * 请假管理-详情
     */
    const val DETAIL = "/yzManageApp/leaveWork/get"

    /**
     * 请假管理-保存和修改
     */
    const val SAVE = "/yzManageApp/leaveWork/save"

}
