/*
 * Holds the endpoint paths for scrap applications: listing, setting up new ones, details, saving
 * or submitting, voiding, withdrawing, the pending-review list and the review itself.
 */
package com.melleria.interior.mode.api

object ScrapFinishApi {
    //申请列表
    const val GET_LIST = "/yzManageApp/scrapApply/getList"

    //新增初始化
    const val INIT = "/yzManageApp/scrapApply/add"

    //获取详情
    const val GET_DETAIL = "/yzManageApp/scrapApply/get"

    //保存或提交
    const val SUBMIT = "/yzManageApp/scrapApply/save"

    //作废
    const val CANCEL = "/yzManageApp/scrapApply/toVoid"

    //过程撤回
    const val WITHDRAW = "/yzManageApp/scrapApply/retract"

    //获取待审核列表
    const val GET_CHECK_LIST = "/yzManageApp/scrapApply/getCheckList"

    //审核
    const val AUDIT = "/yzManageApp/scrapApply/check"
}
