/*
 * Holds one member's details for a complaint bid, money amounts and payee bank data included, as
 * nullable strings; as a data class, its equality and copy cover all ten fields.
 */
package com.melleria.interior.mode.bean.response

data class ComplainBidPersonalBean(val id: String? = null,
                                   val memberId: String? = null,
                                   val carId: String? = null,
                                   val maxPrice: String? = null,
                                   val totalMoney: String? = null,
                                   val memberName: String? = null,
                                   val payee: String? = null,
                                   val bankNo: String? = null,
                                   val bankName: String? = null,
                                   val memberTele: String? = null)
