/*
 * Groups mutable, nullable request fields into one value object whose equality, copying and
 * printing come from the data class.
 */
package com.melleria.interior.mvvm.basics.mode.request

/**
 * String fields default to empty text, except modelNo, zfstatus, inbranchOffice, useCharacter,
 * rellId, backRellId and bidFlag, which default to null like sscom and sourceFlag; each instance
 * gets its own empty files list, though copy() shares it.
 */
data class NewlyIncreasedPreserveInformRequest(
    var bcId: String? = "",
    var brandNo: String? = "",
    var carNo: String? = "",
    var comId: String? = "",
    var comLinkMan: String? = "",
    var comName: String? = "",
    var comlinktele: String? = "",
    var data1: String? = "",
    var orgDeptId: String? = "",
    var orgDeptName: String? = "",
    var deptId: String? = "",
    var deptName: String? = "",
    var enquiryNo: String? = "",
    var id: String? = "",
    var modelNo: String? = null ,
    var originalPrice: String? = "",
    var paId: String? = "",
    var pcDate: String? = "",
    var place: String? = "",
    var sscom: Int? = null ,
    var wtDate: String? = "",
    var zfstatus: String? = null,
    var inbranchOffice: String? = null,
    var useCharacter: String? = null,
    var sourceFlag: Int? = null,
    var rellId: String? = null,
    var backRellId: String? = null,
    var bidFlag: String? = null,
    var files: ArrayList<String> = arrayListOf()
)
