/*
 * Holds one record of text fields plus an integer status, every one nullable and null by default.
 */
package com.melleria.interior.mvvm.oam.mode.response

/**
 * As a data class, equality, hashCode, copy and toString cover all twelve properties.
 */
data class AccountSpecialPermissionApplicantResponse(
    val deptId: String? = null,
    val deptName: String? = null,
    val id: String? = null,
    val positionName: String? = null,
    val reasons: String? = null,
    val remark: String? = null,
    val status: Int? = null,
    val userName: String? = null,
    val data1: String? = null,
    /* 申请人名称 */
    val applicant: String? = null,
    /* 申请时间 */
    val applicantTime: String? = null,

    val picth: String? = null,
)
