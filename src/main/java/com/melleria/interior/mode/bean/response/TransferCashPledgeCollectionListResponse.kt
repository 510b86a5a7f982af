package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.TransferCashPledgeCollectionBean

/**
 * 车辆转借现金质押列表接口
 */
data class TransferCashPledgeCollectionListResponse(
    val total: Int? = null,
    val rows: List<TransferCashPledgeCollectionBean>?
)
