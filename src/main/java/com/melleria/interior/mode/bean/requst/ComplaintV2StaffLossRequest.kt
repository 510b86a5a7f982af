package com.melleria.interior.mode.bean.requst

/**
 * One staff member's share of the loss: userId and money are sent, key only pairs the name row
 * with the money row of the same group on the form.
 */
class ComplaintV2StaffLossRequest(
    var userId: String? = null,//责任人
    var money: String? = null,//扣款金额
    val key: String? = null
)
