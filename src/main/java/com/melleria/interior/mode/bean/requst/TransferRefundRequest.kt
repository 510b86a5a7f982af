/*
 * Groups bank account, vehicle, fee, voucher, member and amount fields into one mutable value with
 * no logic of its own, and every property is nullable with a null default, so callers can set any
 * subset by named arguments.
 */
package com.melleria.interior.mode.bean.requst

/**
 * As a data class it gets equals, hashCode, toString and copy from all constructor properties;
 * payMoney and sourceMoney are Strings while the other amounts are Doubles, so callers must
 * convert before comparing or summing them.
 */
data class TransferRefundRequest(
    /** 银行名称 */
    var bankName: String? = null,
    /** 银行卡号 */
    var bankNo: String? = null,
    /** 车辆品牌 */
    var brandNo: String? = null,
    /** 车辆台数 */
    var carCount: String? = null,
    /** 车辆id */
    var carId: String? = null,
    /** 车牌号 */
    var carNo: String? = null,
    /** 车辆型号 */
    var carType: String? = null,
    /** 车款金额 */
    var carMoney: Double? = null,
    /** 综合服务费 */
    var comprehensivefee: Double? = null,
    /** 首付金额 */
    var downMoney: Double? = null,
    /** 管理费 */
    var managenmentCost: Double? = null,
    var wxMoney: Double? = null,
    var yj: Double? = null,
    /** 代金券 */
    var voucher: Double? = null,
    /** 代金券编号 */
    var voucherNo: String? = null,
    /** 退款金额 */
    var rellMoney: Double? = null,
    var payMoney: String? = null,
    var id: String? = null,
    var preId: String? = null,
    var reId: String? = null,
    var memberId: String? = null,
    var memberName: String? = null,
    /** 备注 */
    var ramark: String? = null,
    var submitMethod: String? = null,
    var isMWX: String? = null,
    /** 版本号code */
    var versionCode: String? = null,
    var versionControl: Int? = null,
    var sourceMoney: String? = null
)
