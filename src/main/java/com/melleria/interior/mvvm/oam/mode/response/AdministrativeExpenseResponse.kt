/*
 * Holds one administrative expense record: applicant, department, bank, payment, review and
 * file-link fields.
 */
package com.melleria.interior.mvvm.oam.mode.response

/**
 * Every field defaults to null, so any may be absent; money stays a String, and only codeName is
 * var, reassignable after creation.
 */
data class AdministrativeExpenseResponse(
    val applicant: String? = null,
    val applicantTime: String? = null,
    val bankName: String? = null,
    val bankNo: String? = null,
    val beginTime: String? = null,
    val deptId: String? = null,
    val deptName: String? = null,
    val endTime: String? = null,
    val id: String? = null,
    val manageName: String? = null,
    var codeName : String? = null,
    val money: String? = null,
    val orgName: String? = null,
    val payTime: String? = null,
    val payer: String? = null,
    val picture: String? = null,
    val remark: String? = null,
    val status: Int? = null,
    val checkRemark :String?=null,
    val invoiceUrl :String?= null,
    val pdfUrl :String? =null
    )
