/*
 * Holds one seal or license use application: nullable strings plus two string lists.
 */
package com.melleria.interior.mvvm.oam.mode.request

/**
 * useTime and docUrl start null and the other strings start empty; docFiles is a val, so only its
 * contents can change.
 */
data class SealLicenseUseApplicantRequest(
    var id: String? = "",
    var applicantTime: String? = "",
    var deptId: String? = "",
    var deptName: String? = "",
    var cardKind: String? = "",
    var cardName: String? = "",
    var applyReason: String? = "", // 申请原因
    var useTime: String? = null,// 使用时间
    var picture: String? = "", // 图片
    var files: ArrayList<String> = ArrayList(),
    var remark: String? = "",// 备注
    val docFiles: ArrayList<String> = ArrayList(),// 证照资料
    var docUrl: String? = null,
)
