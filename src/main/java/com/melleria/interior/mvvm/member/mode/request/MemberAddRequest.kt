package com.melleria.interior.mvvm.member.mode.request

/**
 * 会员添加请求参数
 */
class MemberAddRequest(
    var account: String? = null,
    var password: String? = null,
    var nickname: String? = null,
    var tele: String? = null,
    var address: String? = null,
    var name: String? = null,
    var iscard: String? = null,
    var remark: String? = null,
    var isActive: String? = null,
    var clientId: String? = null,
    var clientName: String? = null
)
