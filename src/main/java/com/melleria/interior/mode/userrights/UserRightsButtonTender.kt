/*
 * Five compile-time string codes whose values run consecutively in declaration order, ending at
 * RECEIPTS_UPLOAD_IMAGE.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonTender {

    const val RECEIPTS_DETAIL = "200001001" //详情

    const val RECEIPTS_EDIT = "200001002" //编辑

    const val AUDIT_DETAIL = "200001003" //审核详情

    const val RECEIPTS_HOT_VIDEO = "200001004" //热点视频

    const val RECEIPTS_UPLOAD_IMAGE = "200001005" //上传标讯图片
}
