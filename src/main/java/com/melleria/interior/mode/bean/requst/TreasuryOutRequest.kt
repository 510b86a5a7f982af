/*
 * Mutable holder for an outbound record: id, in/out type, time, remark, and pictures as one string
 * plus a list.
 */
package com.melleria.interior.mode.bean.requst

data class TreasuryOutRequest(
        var id: String? = "",
        var inOutType: String? = null,
        var outTime: String? = "",
        var outRemark: String? = "",
        var outPicth: String? = "",//图片
        var outPicths: ArrayList<String> = ArrayList()//图片列表
)
