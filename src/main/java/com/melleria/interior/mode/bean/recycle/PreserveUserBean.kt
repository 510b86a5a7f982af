package com.melleria.interior.mode.bean.recycle

/**
 * 车商信息 Bean
 */
data class PreserveUserBean(
    val bandName: String? = null,
    val bandNo: String? = null,
    val id: String? = null,
    val userName: String? = null
)
