/*
 * Holds the fields of a receipt audit detail, with most values kept as nullable strings and every
 * constructor parameter defaulted to null, so a response may omit any field. Read-only getters
 * below derive display text and flags from these fields, and they recompute on each access.
 * Several flags are stored as the strings "0" and "1", and the checks compare against the literal
 * "1", so null or any other value counts as false. There is no mutable state, so the getters can
 * be read in any order.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.basics.ktx.toBigDecimal
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 审核回执详情
 */
data class ReceiptsAuditDetailResponse(
        val id: String? = null,
        val carType: String? = null,
        val payMoneyKind: String? = null,
        val payOwnerKind: String? = null,
        val carNo: String? = null,
        val brandNo: String? = null,
        val originalPrice: String? = null,
        // 挂靠费
        val ghMoney: String? = null,
        // 实际收款
        val payMoney: String? = null,
        val discount: String? = null,
        val payUserName: String? = null,
        val bankNo: String? = null,
        val bankName: String? = null,
        val tele: String? = null,
        val ramark: String? = null,
        val remark: String? = null,

        val carCount: String? = null,
        val carId: String? = null,
        val premium: String? = null,
        val receComName: String? = null,
        val receComId: String? = null,
        val otherMoney: String? = null,
        val preId: String? = null,
        val billNo: String? = null,
        val memberId: String? = null,
        val memberName: String? = null,
        val rellMoney: Double? = null,
        val downMoney: Double? = null,
        val data3: String? = null,
        val isMy: String? = null,
        val comName: String? = null,
        val rellBillId: String? = null,
        val ghDate: String? = null,
        val cutPayment: Double? = null,
        val realityCutPayment: Double? = null,
        val isCheck: String? = null,
        val userRemark: String? = null,
        val isSet: String? = null,
        val xzPrice: String? = null,
        val payObj: String? = null,
        val carMoney: Double? = null,
        val comprehensivefee: Double? = null,
        // 车系管理费
        val totalMagerMoney: Double? = null,
        val isXX: String? = null,
        val managenmentCost: Double? = null,
        val payDate: String? = null,
        val poundage: String? = null,
        val submitMethod: String? = null,
        val wxMoney: Double? = null,
        val syck: String? = null,
        val yj: Double? = null,
        val voucher: Double? = null,
        val pointName: String? = null,
        val voucherNo: String? = null,
        val activeType: String? = null,
        val isMWX: String? = null,
        // 活动ID,为空时不显示活动信息
        val activeId: String? = null,
        val activeName: String? = null,
        val total: String? = null,
        val used: String? = null,
        val taskCarCount: String? = null,
        val isNewCar: String? = null,
        val versionCode: String? = null,
        val picPath: String? = null,
        // 服务投诉
        val isComplaints: String? = null,
        // 客服投诉原因
        val applyReason: String? = null,
        val overTimeReason: String? = null,
        val downMoneyRemark: String? = null,
        val versionControl: String? = null,
        // 服务是否超时
        val isOverdue: String? = null,
        val clientName: String? = null,
        // 平安扣款对象（0-车主；1-保险公司）
        val paObj: String? = null,
        // 平安扣款金额
        val paMoney: String? = null,
        // 平安扣款原因
        val paRemark: String? = null,
        // 是否平安店处罚(0-否；1-是)
        val isPa: String? = null,
        val activeTime: String? = null,
        val bidTime: String? = null,
        // 大客户逾期扣款(0-否；1-是)
        val memberType: String? = null,

        val sourceMoney: String? = null,
        val oldHsj: String? = null,
        val hsj: String? = null,
        val isVirtual: String? = null,
        val chMoney: String? = null,
        val brokerageFee: String? = null
) {

    // Yields an empty string when activeId is null or empty, which hides the activity info.
    // Otherwise it joins date, name, used count and remaining count with hyphens. For example,
    // activeTime empty, activeName "A", used "3" and taskCarCount null give "-A-已关联3台，任务剩余0台",
    // keeping the leading hyphen.
    val activityName: String get() {
        return if (activeId.isNullOrEmpty()) "" else {
            // Parses activeTime with ZXTimeUtil and reformats it as yyyyMMdd. The parse is skipped
            // when activeTime is null or empty, leaving the date part blank.
            val activeTimeStr = if (activeTime.isNullOrEmpty()) "" else ZXTimeUtil.date2String(ZXTimeUtil.string2Date(activeTime), "yyyyMMdd")
            // A null name becomes an empty segment between the hyphens.
            val activeNameStr = activeName ?: ""
            // Only null falls back to 0. An empty string stays empty, so the text then reads
            // "已关联台". The value is typed Any but is used only inside the string template.
            val usedStr = used ?: 0
            // Same null-only fallback as used. Here the value is the remaining task count shown
            // after "任务剩余".
            val taskCarCountStr = taskCarCount ?: 0
            "$activeTimeStr-$activeNameStr-已关联${usedStr}台，任务剩余${taskCarCountStr}台"
        }
    }

    /**
     * isSet等于1时可编辑
     */
    val isCanEdit: Boolean get() {
        // Only the exact string "1" enables editing. Null, "0" or other codes leave the receipt
        // read-only.
        return isSet == "1"
    }

    /**
     *  服务超时
     */
    fun isServiceOverTime(): Boolean = isOverdue == "1"

    // Gives the same result as isServiceOverTime() but as display text. A null isOverdue shows
    // "否".
    val serviceOverTimeText: String get() = if (isOverdue == "1") "是" else "否"

    val activeTypeString: String get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_ACCESS_TEXT, activeType, "未知")

    /**
     * 是否使用优惠券
     */
    val isUseAvailableCoupon get() = !voucherNo.isNullOrEmpty()

    /**
     * 是否为平安扣款
     */
    val isPingAn: Boolean get() = isPa == "1"

    // Maps the paObj codes from the field comment to labels. Null or any unlisted code gives an
    // empty string rather than a default label.
    fun pingAnObject(): String = when (paObj) {
        "0" -> "车主"
        "1" -> "保险公司"
        else -> ""
    }

    /**
     * 计算原价（originalPrice加上xzPrice）
     */
    fun countOriginalPrice(): String = originalPrice.toBigDecimal()
            .add(xzPrice.toBigDecimal())
            .toString()

    /**
     * 是否为大客户逾期扣款
     */
    val isMajorClientOverdueDeduction get() = memberType == "1"

}
