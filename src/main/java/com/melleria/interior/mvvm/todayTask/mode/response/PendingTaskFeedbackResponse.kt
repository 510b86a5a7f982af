package com.melleria.interior.mvvm.todayTask.mode.response

import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskFeedbackBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskFeedbackCarBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskReasonBean

import java.util.ArrayList

/**
 * 获取人员待办反馈详情
 */
data class PendingTaskFeedbackResponse(
    val carFeedback: PendingTaskFeedbackCarBean?=null,
    val codeList:MutableList<PendingTaskReasonBean>?=null,
    val list:ArrayList<PendingTaskFeedbackBean>?=null
)
