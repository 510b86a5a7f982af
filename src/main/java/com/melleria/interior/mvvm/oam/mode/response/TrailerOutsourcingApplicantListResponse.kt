package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.TrailerOutsourcingApplicantBean

/**
 * 拖车外协_申请人_申请单据列表响应体
 */
data class TrailerOutsourcingApplicantListResponse(
    val total: Int? = null,
    val rows: List<TrailerOutsourcingApplicantBean>?
)
