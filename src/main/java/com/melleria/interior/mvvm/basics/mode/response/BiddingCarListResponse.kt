package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.BiddingCarBean

// 竞拍车数据
class BiddingCarListResponse(
    var total: Int = 0,
    var rows: List<BiddingCarBean>? = ArrayList()
)
