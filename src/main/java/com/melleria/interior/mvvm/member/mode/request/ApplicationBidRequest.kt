/*
 * Mutable data class of four nullable strings; arguments left out start as an empty string, not
 * null.
 */
package com.melleria.interior.mvvm.member.mode.request

data class ApplicationBidRequest(var id: String? = "",
                                 var memberId: String ? = "",
                                 var memberName: String ? = "",
                                 var remark: String ?= "") {
}
