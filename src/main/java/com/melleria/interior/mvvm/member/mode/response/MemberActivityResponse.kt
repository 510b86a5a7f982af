/*
 * Holds one member activity record with creation, check and car fields; every field is a nullable
 * String defaulting to null.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * carCount and status are Strings here, unlike the Int status in the contract and car records, so
 * numeric use needs parsing; equality is by reference.
 */
class MemberActivityResponse(
    val id: String?=null,
    val memberId: String?=null,
    val memberName: String?=null,
    val activeId: String?=null,
    val activeName: String?=null,
    val kind: String?=null,
    val isFreeze: String?=null,
    val rellId: String?=null,
    val carCount: String?=null,
    val remark: String?=null,
    val status: String?=null,
    val createTime: String?=null,
    val createId: String?=null,
    val createName: String?=null,
    val checkTime: String?=null,
    val checkId: String?=null,
    val checkName: String?=null,
    val checkContext: String?=null,
    val kcMomey: String?=null,
    val carNos: String?=null,
    val carIds: String?=null,
    val receCarNos: String?=null
)
