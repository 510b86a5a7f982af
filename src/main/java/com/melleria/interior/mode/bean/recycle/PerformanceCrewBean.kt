package com.melleria.interior.mode.bean.recycle

/**
 * 业绩统计 - 人员
 */
data class PerformanceCrewBean(
    val userId: String? = "",
    val userName: String? = ""
)
