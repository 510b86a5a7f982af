package com.melleria.interior.mode.bean.recycle

/**
 * 业绩统计 - 表格区域数据父级
 */
data class PerformanceDeptBean(
    val deptId: String? = "",
    val deptName: String? = "",
    val userList: MutableList<PerformanceCrewBean>? = ArrayList()
)
