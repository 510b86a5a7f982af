package com.melleria.interior.mvvm.basics.mode.response

/**
 * Every property is nullable and defaults to null, so any field missing from a response stays null
 * and each reader must handle that. Yes/no flags are kept as strings, except secondAccident, which
 * is an Int.
 */
data class QuoteQueryDetail(
	val enquiryNo: String? = null,
	val inquireAmount: String? = null,
	val otherCharges: String? = null, //除基础险外其他项金额
	val carNo: String? = null, //车牌号
	val vin: String? = null, //车架号
	val brandNo: String? = null,//品牌型号
	val isMortgage: String? = null,//是否抵押0 否1:是
	val coefficient: Float? = null,//浮动
	val carLoan: String? = null,//是否有贷款0 否1:是
	val gearbox: String? = null,//变速箱
	val engine: String? = null,//发动机
	val carSteel: String? = null,//车钢板弹簧
	val carUseKindCode: String? = null,//车辆类型
	val skylight: String? = null,//车天窗
	val isDismount: String? = null,//车防盗拆卸0 否1:是
	val secondAccident: Int? = null,//是否二次事故车0 否1:是
	val location: String? = null,//所在地
	val firstTime: String? = null,//初登日期
	val insureTime: String? = null,//承保日期
	val insureMoney: String? = null,//投保金额
	val activeMoney: String? = null,
	val auctiveTime: String? = null,
	val delayTime: String? = null,//是否延迟提车
	val prospector: String? = null,
	val lossStaffTel: String? = null,//定损员电话
	val secondCar: String? = null,//是否为二手车 1：否，0：是
	val robberyCar: String? = null,//是否被盗车 1：否，0：是
	val bjremark: String? = null,//询价备注
	val natureCar: String? = null,//车辆性质 1：私用，0：非私用
	val gears: String? = null,//挡位个数
	val comId: String? = null,
	val comName: String? = null,
	val elvRemark: String? = null
)
