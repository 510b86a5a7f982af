package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.interior.base.BaseFlowViewModel

/**
 * 今日代办 -> 工作通知 -> 反馈记录 --> 反馈记录详情 -> 超期未保价报价详情
 */
class FeedbackExpirationNotPreserveOfferDetailViewModel : BaseFlowViewModel(){




}
