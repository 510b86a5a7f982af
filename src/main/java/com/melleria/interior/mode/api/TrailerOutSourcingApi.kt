/*
 * Holds the request paths that TrailerOutsourcingService posts to for listing, viewing, saving and
 * cancelling trailer outsourcing applications.
 */
package com.melleria.interior.mode.api

/**
 * 挂车外协
 */
object TrailerOutSourcingApi {
    const val LIST = "/yzManageApp/trailerApplicant/getList"//挂车外协列表
    const val DETAIL = "/yzManageApp/trailerApplicant/get"//挂车外协详情
    const val SAVE = "/yzManageApp/trailerApplicant/save"//保存
    const val CANCEL = "/yzManageApp/trailerApplicant/toVoid"//取消
}
