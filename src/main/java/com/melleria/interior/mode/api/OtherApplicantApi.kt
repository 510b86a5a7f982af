/*
 * Holds the endpoint paths for other-payment applications that OtherApplicantService passes to
 * RxHttp; CANCEL points at the toVoid path.
 */
package com.melleria.interior.mode.api

object OtherApplicantApi {

    /**
     * 列表
     * */
    const val LIST = "/yzManageApp/otherApply/getList"

    /**
     * 详情
     * */
    const val DETAIL = "/yzManageApp/otherApply/get"

    /**
     * 保存
     * */
    const val SAVE = "/yzManageApp/otherApply/save"

    /**
     * 作废
     * */
    const val CANCEL = "/yzManageApp/otherApply/toVoid"
}
