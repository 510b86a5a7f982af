package com.melleria.interior.mode.bean.requst

/**
 * Every field is a nullable var defaulting to null, so an instance can be built empty and filled
 * in later. Amounts are Double except sourceMoney, which is held as a String.
 */
data class AuctionBailRefundRequest(
var id: String? = null,
var payType: String? = null, //	付款方式
var memberId: String? = null, //	投标用户Id
var memberName: String? = null, //		用户名
var submitMethod: String? = null, //		提交方式
var bankName: String? = null, //		银行
var bankNo: String? = null, //		银行卡
var ramark: String? = null, //		说明
var downMoney: Double? = null, //		服务费
var payMoney: Double? = null, //		第二次服务费
var totalMoney: Double? = null, //		保证金
var totalYmoney: 	Double? =	null,	//二次保证金
var sdMoney: 	Double? =	null,	//竞买保证金
var sdYmoney: 	Double? =	null,	//摘牌保证金
var zyMoney: 	Double? =	null,	//第一次上涨差价
var zyYmoney: 	Double? =	null,	//第二次上涨差价
var payDate: 	String? =	null,	//付款时间
var createTime: 	String? =	null,	//提交时间
var data3: 	String? =	null,	//处理记录
var versionCode: 	String? =	null,	//交易流水号
var riskMoney: 	Double? =	null,	//风控保证金
var zyRiskMoney: 	Double? =	null,	//风控第一次差价
var sdRiskMoney: 	Double? =	null,	//风控第二次差价
var scrapMoney: 	Double? =	null,	//竞拍第一次差价
var zyScrapMoney: 	Double? =	null,	//竞拍第二次差价
var sourceMoney: 	String? =	null	//原竞拍第一次差价
)
