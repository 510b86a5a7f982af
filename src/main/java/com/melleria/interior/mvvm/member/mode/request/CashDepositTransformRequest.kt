package com.melleria.interior.mvvm.member.mode.request

/**
 * 保证金转换保存请求参数
 */
class CashDepositTransformRequest(
    var id: String? = null,
    var memberId: String? = null,
    var memberName: String? = null,
    var kind: String? = null,
    var money: String? = null,
    var remark: String? = null
)
