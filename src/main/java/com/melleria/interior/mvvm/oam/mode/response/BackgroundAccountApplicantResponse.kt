package com.melleria.interior.mvvm.oam.mode.response

/**背景账号用户信息**/

data class BackgroundAccountApplicantResponse(
    val id: String? = "",
    val status: Int? = -1,
    val deptId: String? = "",
    val orgName: String? = "",
    val positionName: String? = "",
    val userName: String? = "",
    val tele: String? = "",
    val remark: String? = ""
)
