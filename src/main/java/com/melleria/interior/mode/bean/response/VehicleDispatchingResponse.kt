package com.melleria.interior.mode.bean.response

import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskReasonBean

/**
 * 车辆调度
 */
data class VehicleDispatchingResponse(
    val car: VehicleDispatchingCarBean? = null,
    val codeList: List<PendingTaskReasonBean>? = null
)
