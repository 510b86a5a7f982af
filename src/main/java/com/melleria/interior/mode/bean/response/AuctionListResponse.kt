package com.melleria.interior.mode.bean.response

import com.melleria.interior.mvvm.common.bean.CommonAuctionBean

/**
 * 拍卖会列表
 */
class AuctionListResponse(
    var total: Int? = 0,
    var rows: List<CommonAuctionBean>? = ArrayList()
)
