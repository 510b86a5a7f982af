package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.SystemDataModificationApplicantBean

/**
 * 系统数据修改申请通用列表实体类
 */
data class SystemDataModificationApplicantListResponse(
    val total: Int? = 0,
    val rows: List<SystemDataModificationApplicantBean>?
)
