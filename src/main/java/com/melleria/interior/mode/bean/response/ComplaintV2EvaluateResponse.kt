/*
 * Carries one complaint evaluation as nullable strings: the member, the attitude and aging fields,
 * further answer fields, a remark, a first time and a version.
 */
package com.melleria.interior.mode.bean.response

/**
 * Unlike the data class above, this plain class compares instances by identity; every field
 * defaults to null.
 */
class ComplaintV2EvaluateResponse(
    val id: String? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val rellId: String? = null,
    val clientAttitude: String? = null,
    val colonyAttitude: String? = null,
    val complaintAttitude: String? = null,
    val agingTreatment: String? = null,
    val agingResult: String? = null,
    val remark: String? = null,
    val firstTime: String? = null,
    val rationality: String? = null,
    val opacity: String? = null,
    val chooseUs: String? = null,
    val version: String? = null
)
