/*
 * Holds the relative endpoint paths for bid documents, grouped by the comment above each: the bid
 * hall, document audit, wholesale bids, second car source and the red-reversal call. Only path
 * strings live here, and none includes a host.
 */
package com.melleria.interior.mode.api

/**
 * Every member is a const val, so each value is a compile-time constant that is inlined at its
 * call sites.
 */
object TenderApi {
    //领标大厅-添加短视频、获取短视频
    const val RECEIPTS_TENDER_GET_VIDEO = "/yzManageApp/bidDoc/getHot"
    /**
     * Getting and adding the short video use different paths (getHot and setVideo), so each has
     * its own constant.
     */
    const val RECEIPTS_TENDER_ADD_VIDEO = "/yzManageApp/bidDoc/setVideo"

    //收标(暂存)
    const val RECEIPTS_TENDER_HOLD = "/yzManageApp/bidDoc/save"

    //提交收标
    const val RECEIPTS_TENDER_SUBMIT = "/yzManageApp/bidDoc/submit"

    //领标大厅-领标列表
    const val RECEIPTS_TENDER_LIST = "/yzManageApp/bidDoc/getBidDocList"

    //领标大厅-提交结果获取
    const val RECEIPTS_TENDER_DETAIL = "/yzManageApp/bidDoc/get"

    //领标大厅-上传图片
    const val RECEIPTS_TENDER_UPLOAD_IMAGE = "/yzManageApp/bidDocCheck/doUpload"

    //标书审核-待处理、已处理
    const val AUDIT_TENDER_LIST = "/yzManageApp/bidDocCheck/getList"
    //标书审核-驳回、确认
    const val AUDIT_TENDER = "/yzManageApp/bidDocCheck/check"

    //批发标书-添加标书
    const val PLAID_TENDER_ADD = "/yzManageApp/wholesale/add"
    //批发标书-提交标书
    const val PLAID_TENDER_SUBMIT = "/yzManageApp/wholesale/submit"
    //批发标书-获取标书详情
    const val PLAID_TENDER_DETAIL = "/yzManageApp/wholesale/getBidDoc"

    //二次车源-添加标书（暂存）
    const val SECOND_TENDER_HOLD = "/yzManageApp/secondCar/add"
    //二次车源-提交标书
    const val SECOND_TENDER_SUBMIT = "/yzManageApp/secondCar/submit"
    //二次车源-获取标书详情
    const val SECOND_TENDER_DETAIL = "/yzManageApp/secondCar/getBidDoc"

    //标书红冲
    const val TENDER_RED_DASHED = "/yzManageApp/bidDocCheck/hongChong"
}
