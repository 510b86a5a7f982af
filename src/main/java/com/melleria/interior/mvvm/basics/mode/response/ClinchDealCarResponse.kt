package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.ClinchDealCarBean

// 固定一口价管理车数据
class ClinchDealCarResponse(
    var total: Int? = 0,
    var rows: List<ClinchDealCarBean>?
)
