/*
 * Holds one member's activity contract record with tenant, contact, signature and template fields,
 * all nullable and null by default.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * Not a data class, so equality is by reference; status is the only Int.
 */
class MemberActivityContractResponse(
    val id: String?=null,
    val memberId: String?=null,
    val memberName: String?=null,
    val activeId: String?=null,
    val activeName: String?=null,
    val tenantName: String?=null,
    val contact: String?=null,
    val sigName: String?=null,
    val sigCode: String?=null,
    val sigAddress: String?=null,
    val sigUrl: String?=null,
    val contractId: String?=null,
    val status: Int?=null,
    val createTime: String?=null,
    val createId: String?=null,
    val createName: String?=null,
    val createTele: String?=null,
    val templateName: String?=null
)
