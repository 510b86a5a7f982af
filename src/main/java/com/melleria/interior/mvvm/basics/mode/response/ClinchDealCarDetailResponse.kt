/*
 * Holds a fixed-price car's detail with its bidder, status and usable coupons, and turns the raw
 * level and status codes into display text through lookup tables.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mode.bean.recycle.AvailableCouponBean
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil

// 固定一口价车详情
data class ClinchDealCarDetailResponse(
    val carId: String? = null, // 车辆竞价产品id
    val preId: String? = null, // 车辆预上线产品id
    val carNo: String? = null, // 车辆编号
    val brandNo: String? = null, // 车型编款
    val bidUserId: String? = null, // 固价用户id
    val bidUserName: String? = null, // 固价用户名
    val bidTime: String? = null, // 固价时间
    val status: String? = null, // 状态
    val bidUserLevel: String? = null, // 固价用户等级
    val carType: String? = null, // 车辆类型
    val maxMoney: Double? = null, // 最高价格
    val subList: List<AvailableCouponBean>? = ArrayList() // 可用劵列表
) {

    /**
     * Recomputed on each read; what a null or unlisted bidUserLevel yields is left to
     * LocalDataAbnormalUtil.
     */
    val bidUserLevelText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_LEVEL_TEXT, bidUserLevel)
    }

    /**
     * Uses dataAbnormalStatus rather than dataAbnormal, looking the status up in
     * CLINCH_DEAL_STATUS_TEXT.
     */
    val statusText: String get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CLINCH_DEAL_STATUS_TEXT, status)
    }

}
