/*
 * Mutable data class for one accident-car auction application; its strings default to empty, and
 * each instance gets its own files list.
 */
package com.melleria.interior.mvvm.oam.mode.request

data class AccidentCarAuctionApplicantRequest(
    var id: String? = "",
    var brandNo: String? = "",
    var carNo: String? = "",
    var deptId: String? = "",
    var picPath: String? = "",
    var reason: String? = "",
    var remark: String? = "",
    var type: String? = "",
    var files: ArrayList<String> = arrayListOf()
)
