/*
 * Holds seven nullable request fields, each defaulting to null.
 */
package com.melleria.interior.mvvm.oam.mode.request

/**
 * A plain class rather than a data class, so equality is by identity and no copy exists.
 */
class OtherApplicantRequest(
     var id:String?=null,
     var deptId:String?=null,
     var deptName:String?=null,
     var applyItems:String?=null,
     var appyReason:String?=null,
     var createTime:String?=null,
     var money:String?=null
)
