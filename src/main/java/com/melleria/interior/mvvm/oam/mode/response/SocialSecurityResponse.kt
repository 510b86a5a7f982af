package com.melleria.interior.mvvm.oam.mode.response

/**
 * 投保申请通用详情实体类
 */
data class SocialSecurityResponse(
    val id: String? = "",
    val deptId: String? = "",
    val orgName: String? = "",
    val position: String? = "",
    val workTime: String? = "",
    val reason: String? = "",
    val remark: String? = "",
    val status: String? = ""
)
