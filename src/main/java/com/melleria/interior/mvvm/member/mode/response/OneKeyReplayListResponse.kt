package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.OneKeyReplayListBean

/**
 *描述：车辆信息
 */
class OneKeyReplayListResponse(
    val total: Int? = null,
    val rows: List<OneKeyReplayListBean>? = null
)
