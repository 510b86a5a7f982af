/*
 * Carries a background account application; all six fields are nullable strings that default to
 * "".
 */
package com.melleria.interior.mvvm.oam.mode.request

data class BackgroundAccountApplicantRequest(
    var id:String? = "",
    var deptId:String? = "",
    var positionName: String? = "",//工位
    var tele:String? = "",//联系方式
    var userName:String? = "",//请款人
    var remark: String? = "",
)
