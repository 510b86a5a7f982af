/*
 * Response record for a client change, holding before and after ids, creator details, reason,
 * status and rejection reason.
 */
package com.melleria.interior.mvvm.member.mode.response

 /**
  * Every field is nullable with a default, so any may be omitted; status alone defaults to null.
  */
 data class ChangeClientResponse(
    val afterId: String? = "",
    val beforeId: String? = "",
    val beforeName: String? = "",
    val createId: String? = "",
    val createName: String? = "",
    val createTime: String? = "",
    val id: String? = "",
    val memberTele: String? = "",
    val name: String? = "",
    val reason: String? = "",
         val status: Int? = null,
         val rejectReason: String? = ""
)
