package com.melleria.interior.mvvm.member.mode.request

/**
 * 会员信息修改请求参数
 */
class MemberChangeRequest(
    var id: String? = null,
    var type: String? = null,
    var address: String? = null,
    var gh: String? = null,
    var active: String? = null,
    var tele: String? = null,
    var nickname: String? = null,
    var bankName: String? = null,
    var bankNo: String? = null,
    var remark: String? = null,
    var YSD: String? = null,
    var fpxyMoney: String? = null
)
