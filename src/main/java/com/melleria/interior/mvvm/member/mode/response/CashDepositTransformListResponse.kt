package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mvvm.member.mode.recycle.CashDepositTransformBean

/**
 * 押金转扣分页列表结果
 */
class CashDepositTransformListResponse(
    //总条数
    val total: Int? = null,
    //列表数据
    val rows: MutableList<CashDepositTransformBean>? = null
)
