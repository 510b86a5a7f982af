package com.melleria.interior.mvvm.todayTask.mode.recycle

/**
 * 代办任务，事故车跟进状态
 */
class PendingTaskReasonBean(
        val id: String? = "",
        val name: String? = ""
)
