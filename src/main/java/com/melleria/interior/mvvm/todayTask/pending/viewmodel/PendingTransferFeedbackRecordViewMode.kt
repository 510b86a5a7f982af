package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.basics.base.BaseViewModel

/**
 * 今日代办 -> 工作通知 -> 反馈记录 --> 反馈记录列表
 */
class PendingTransferFeedbackRecordViewMode : BaseViewModel() {



}
