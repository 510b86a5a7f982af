/*
 * Holds the details of one seal license use applicant, with every field nullable and defaulting to
 * null, and derives the card kind text from cardKind and SealLicenseUseApplicantReceipts.KIND_TEXT
 * through LocalDataAbnormalUtil.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.SealLicenseUseApplicantReceipts

/**
 * 印鉴证使用申请人员详情通用实体类
 */
data class SealLicenseUseApplicantResponse(

    val applyReason: String? = null,
    val cardKind: String? = null,
    val cardName: String? = null,
    val deptId: String? = null,
    val deptName: String? = null,
    val applicant: String? = null,
    val applicantTime: String? = null,
    val useTime: String? = null,
    val id: String? = null,
    val picture: String? = null,
    val docUrl: String? = null,
    val remark: String? = null,
    val status: String? = null,
) {

    /**
     * 印鉴证种类
     */
    val cardKindText: String get() {
       // This getter has no backing field, so the text is worked out again on each read and
       // follows any change in cardKind, which may be null.
       return LocalDataAbnormalUtil.dataAbnormal(SealLicenseUseApplicantReceipts.KIND_TEXT, cardKind)
    }

}
