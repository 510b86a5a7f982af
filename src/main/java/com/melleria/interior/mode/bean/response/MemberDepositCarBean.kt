package com.melleria.interior.mode.bean.response

/**
 * 车辆保证金明细
 */
data class MemberDepositCarBean(val id: String? = null, val carNo: String? = null)
