/*
 * Holds one car price detail record, where every field is nullable and defaults to null, so a
 * partial response still builds an object. A few fields such as downMoney, voucher, voucherNo,
 * isMWX and isMy are var and can be changed after creation. The computed properties below rebuild
 * their text or flags from the current field values on each read, so they never go stale.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 车价明细响应类
 */
data class CarCostDetailResponse(
        /**
         * 银行名称
         */
        val bankName: String? = null,
        /**
         * 品牌编号
         */
        val brandNo: String? = null,
        /**
         * 车价
         */
        val carMoney: Double? = null,
        val carNo: String? = null,
        /**
         * 车型
         */
        val carType: String? = null,
        val comprehensivefee: Double? = null,
        val totalMagerMoney: Double? = null,
        /**
         * 首付款
         */
        var downMoney: Double? = null,
        var voucher: Double? = null,
        /**
         * 活动方式
         */
        val activeType: String? = null,
        val pointName: String? = null,
        var isMWX: String? = null,

        /**
         * 活动方案ID
         */
        val activeId: String? = null,
        /**
         * 活动方案名称
         */
        val activeName: String? = null,
        val total: String? = null,
        /**
         * 使用量
         */
        val used: String? = null,
        /**
         * 任务数
         */
        val taskCarCount: String? = null,
        /**
         * id
         */
        val id: String? = null,
        /**
         * 是否线下
         */
        val isXX: String? = null,
        val isSetIsXX: String? = null,
        val managenmentCost: Double? = null,
        /**
         * 会员ID
         */
        val memberId: String? = null,
        /**
         * 会员名称
         */
        val memberName: String? = null,
        val payDate: String? = null,
        val payMoney: Double? = null,
        val payType: String? = null,
        val preId: String? = null,
        val rellMoney: Double? = null,
        val submitMethod: String? = null,
        /**
         * 优惠券编号
         */
        var voucherNo: String? = null,
        val wxMoney: Double? = null,
        val yj: Double? = null,
        /**
         * 购车数量
         */
        val carCount: String? = null,
        /**
         * 手续费
         */
        val poundage: Double? = null,
        val data3: String? = null,
        val ymCar: String? = null,
        val qymCar: String? = null,
        val scrapFreeCar: String? = null,
        val status: String? = null,
        val isNewCar: String? = null,
        val versionCode: String? = null,
        val picPath: String? = null,
        var isMy: String? = null,
        val ramark: String? = null,
        val versionControl: String? = null,
        val activeTime: String? = null,
        val bidTime: String? = null,
        val sourceMoney: String? = null,
        val totalMoney: String? = null,
        val discount: String? = null
){
    /**
     * 活动描述：日期-名称-已关联台数与任务剩余台数
     */
    val activityName: String get() {
        // The check is true when activeId is null (null != false) or empty. In that case the whole
        // description is empty, even if the other activity fields are set.
        if (activeId?.isEmpty() != false) {
            return ""
        }
        // A null or empty activeTime leaves the date segment blank, but the leading "-" separator
        // is still written.
        val time = if(activeTime.isNullOrEmpty()) {
            ""
        } else {
            // The parse uses ZXTimeUtil's default pattern, and the result is then rewritten as
            // yyyyMMdd.
            val activeTimeDate = ZXTimeUtil.string2Date(activeTime)
            ZXTimeUtil.date2String(activeTimeDate, "yyyyMMdd")
        }
        val activityName = activeName ?: ""
        // used and taskCarCount are strings, so a present value is printed exactly as received,
        // and only null falls back to 0.
        val usedNum = used ?: 0
        val taskCarCount = taskCarCount ?: 0
        // With a non-empty activeId, null activeTime and activeName, used "3" and a null
        // taskCarCount, this gives "--已关联3台，任务剩余0台".
        return "$time-$activityName-已关联${usedNum}台，任务剩余${taskCarCount}台"
    }

    /**
     * 活动类型字符串
     */
    val activeTypeString: String get() {
        // The text comes from LocalDataAbnormalUtil.dataAbnormal, which receives
        // MemberUtil.COUPON_ACCESS_TEXT, the possibly null activeType, and "未知" as its third
        // argument.
        return LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_ACCESS_TEXT, activeType, "未知")
    }

    /**
     * 是否使用可用优惠券
     */
    val isUseAvailableCoupon get() = !voucherNo.isNullOrEmpty()

    /**
     * 是否是修改线下车辆
     */
    val isModificationOfflineCar get() = isSetIsXX != "1"
}
