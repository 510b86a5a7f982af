package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.SocialSecurityBean

/**
 * 投保申请通用列表实体类
 */
data class SocialSecurityListResponse(
    val total: Int? = 0,
    val rows: List<SocialSecurityBean>?
)
