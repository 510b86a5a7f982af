/*
 * Holds the pickup contract preconditions as nullable strings and derives isHaveMandate from
 * wtStatus alone.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * 交车合同前置条件
 */
class PickUpContractResponse(
    val carNo: String? = null,
    val memberName: String? = null,
    val hsj: String? = null,
    val wxMoney: String? = null,
    val successCarId: String? = null,
    val isMyself: String? = null,
    val card: String? = null,
    val carNoNum: String? = null,
    val keyNum: String? = null,
    val contactStatus: String? = null,
    val isOnline: String? = null,
    val wtStatus: String? = null,
    val wtId: String? = null,
    val contactRemark: String? = null,
) {
    /**
     * True only when wtStatus is exactly "1", "2" or "3"; null, empty or any other value gives
     * false.
     */
    val isHaveMandate: Boolean get() = wtStatus == "1"||wtStatus == "2"||wtStatus == "3"
}
