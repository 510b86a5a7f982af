/*
 * Holds the fields of a social security request in a mutable data class.
 */
package com.melleria.interior.mvvm.oam.mode.request

/**
 * Every property is a nullable String that defaults to an empty string.
 */
data class SocialSecurityRequest(var id: String? = "",
                                 var deptId: String? = "",
                                 var position: String? = "",
                                 var workTime: String? = "",
                                 var reason: String? = "",
                                 var remark: String? = "")
