package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.OAAuditBean

/**
 * oa审批列表数据
 */
class OAAuditListResponse(
    val total: Int? = 0,

    val rows: List<OAAuditBean>
)
