package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.OwnerTransferDepositRefundBean

/**
 * description : 业主转款退定金
 */
class OwnerTransferDepositRefundListResponse(
    val total: Int? = null,
    val rows: List<OwnerTransferDepositRefundBean>?
)
