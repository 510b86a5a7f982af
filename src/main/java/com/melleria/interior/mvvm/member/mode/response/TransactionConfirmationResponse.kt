/*
 * Holds a transaction confirmation record as read-only properties. Every field is nullable and
 * defaults to null, so a payload that lacks any key still builds an instance.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * wxMoney and picth are strings, so any arithmetic on amounts needs parsing first. isMy, kind and
 * status are Ints instead.
 */
class TransactionConfirmationResponse(
	val auctionId: String? = null,
	val brandNo: String? = null,
	val carId: String? = null,
	val carNo: String? = null,
	val contractId: String? = null,
	val contractStatus: String? = null,
	val createId: String? = null,
	val createTime: String? = null,
	val hsj: String? = null,
	val id: String? = null,
	val isMy: Int? = null,
	val kind: Int? = null,
	val memberId: String? = null,
	val memberName: String? = null,
	val pmTime: String? = null,
	val preId: String? = null,
	val sigeName: String? = null,
	val status: Int? = null,
	val vin: String? = null,
	val wxMoney: String? = null,
	val isOnline: String? = null, //是否线上成交
	val picth: String? = null//成交价格
)
