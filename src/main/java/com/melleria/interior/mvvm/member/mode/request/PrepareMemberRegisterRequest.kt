package com.melleria.interior.mvvm.member.mode.request

/**
 * 准会员登记保存请求参数
 */
class PrepareMemberRegisterRequest(
    var id: String? = null,
    var memberName: String? = null,
    var tele: String? = null,
    var address: String? = null,
    var level: String? = null,
    var remark: String? = null,
    var clientId: String? = null,
    var clientName: String? = null,
    var createId: String? = null,
    var createName: String? = null,
    var createTime: String? = null
)
