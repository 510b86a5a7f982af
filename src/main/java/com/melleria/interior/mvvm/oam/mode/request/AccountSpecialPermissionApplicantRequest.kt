/*
 * Mutable data class for one account special-permission application; every string defaults to
 * empty but still accepts null, and each instance gets its own empty files list.
 */
package com.melleria.interior.mvvm.oam.mode.request

data class AccountSpecialPermissionApplicantRequest(
    var applicantTime: String? = "",
    var deptId: String? = "",
    var deptName: String? = "",
    var id: String? = "",
    var positionName: String? = "",
    var reasons: String? = "",
    var userName: String? = "",
    var data1: String? = "",
    var picth: String? = "",
    var files: ArrayList<String> = arrayListOf()
)
