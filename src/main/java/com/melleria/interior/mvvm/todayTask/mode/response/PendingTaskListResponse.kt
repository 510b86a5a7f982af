package com.melleria.interior.mvvm.todayTask.mode.response

import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskCarBean

/**
 * 获取任务列表
 */
data class PendingTaskListResponse(
    val rows:MutableList<PendingTaskCarBean>?=null,
    val total : Int?=0
)
