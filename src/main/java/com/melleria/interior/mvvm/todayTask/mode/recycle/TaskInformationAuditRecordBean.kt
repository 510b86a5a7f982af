package com.melleria.interior.mvvm.todayTask.mode.recycle

/**
 * @Desc:任务审核记录
 *
 */
data class TaskInformationAuditRecordBean(
        val remark:String? = "",
        val status:Int? = null,// 状态 1：审核成功，2：驳回，3：提交成功
        val imgs:String? = "",
        val time:String? = "",
        val score:Int? = null,
)
