package com.melleria.interior.mvvm.member.mode.request

/**
 * 会员流转保存请求参数
 */
class MemberConvertRequest(
    var id: String? = null,
    var memberId: String? = null,
    var oldStatus: String? = null,
    var newStatus: String? = null,
    var oldActiveId: String? = null,
    var newActiveId: String? = null,
    var money: String? = null,
    var isSD: String? = null,
    var wxTaishu: String? = null,
    var remark: String? = null,
    var versionCode: String? = null
)
