/*
 * Holds an optional money amount, kept as text, for a complaint voucher request.
 */
package com.melleria.interior.mode.bean.requst

/**
 * The money value defaults to null, so callers may leave it out.
 */
class ComplaintV2VoucherRequest(
    val money: String? = null) {

}
