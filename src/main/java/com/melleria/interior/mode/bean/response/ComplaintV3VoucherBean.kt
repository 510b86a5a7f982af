package com.melleria.interior.mode.bean.response

// 抵用券的实体
class ComplaintV3VoucherBean(
    val id: String? = null,
    val sysUserId: String? = null,
    val sysUserName: String? = null,
    val rellId: String? = null,
    val handleId: String? = null,
    val createTime: String? = null,
    val money: String? = null,
)
