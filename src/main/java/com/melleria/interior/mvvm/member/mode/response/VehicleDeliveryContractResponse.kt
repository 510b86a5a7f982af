/*
 * Describes a vehicle delivery contract whose fields are all nullable and default to null. It
 * derives from wtStatus whether a mandate exists. Status fields arrive as strings or Ints
 * depending on the field, so any comparison must match that field's type.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * Every parameter is optional, so a missing key leaves that field null instead of making
 * construction fail.
 */
class VehicleDeliveryContractResponse(
	val auctionId: String? = null,
	val preId: String? = null,
	val bidTime: String? = null,
	val brandNo: String? = null,
	val card: Int? = null,
	val carId: String? = null,
	val carNo: String? = null,
	val carNoNum: String? = null,
	val carType: Int? = null,
	val checkRemark: String? = null,
	val checkTime: String? = null,
	val checkUserId: String? = null,
	val consigneeAddress: String? = null,
	val consigneeTele: String? = null,
	val contactId: String? = null,
	val contactRemark: String? = null,
	val contactStatus: String? = null,
	val content: String? = null,
	val engineNo: String? = null,
	val idcardNo: String? = null,
	val imgPath: String? = null,
	val imgUrl: String? = null,//公章地址
	val isMwx: Int? = null,
	val isMyself: String? = null,
	val isOnline: String? = null,//是否线上
	val isPay: Int? = null,
	val keyNum: String? = null,
	val memberclientName: String? = null,
	val memberId: String? = null,
	val memberName: String? = null,
	val memberRemark: String? = null,
	val memberTele: String? = null,
	val money: String? = null,
	val picPath: String? = null,
	val reason: String? = null,
	val remark: String? = null,
	val successCarId: String? = null,
	val successCarStatus: String? = null,
	val tcName: String? = null,
	val tele: String? = null,
	val totalMoney: String? = null,
	val versionStatus: Int? = null,
	val vin: String? = null,
	val wtId: String? = null,
	val wtStatus: String? = null,
	val wxMoney: String? = null,
	val signUrl: String? = null,//委托协议
) {
	/**
	 * 判断是否有委托书
	 */
	val isHaveMandate: Boolean get() {
		// Recomputed on each read, with exact string equality. A wtStatus of "2" gives true, while
		// null, "0", "4" or " 1" with a leading space give false.
		return wtStatus == "1" || wtStatus == "2" || wtStatus == "3"
	}
}
