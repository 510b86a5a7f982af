/*
 * Holds one vehicle dispatch order as received, with banking, vehicle, route, fee, inspection and
 * tracking fields. Every field is nullable, and most default to empty strings. Two computed
 * properties read the stored strings on each access: one maps the dispatch status to display text
 * through a shared lookup, and the other turns the need-dispatch flag into a Boolean.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TrailerFeedbackReceipts

data class TrailerFeedbackResponse (
    val bankName: String? = "", //开户银行
    val bankNo: String? = "", //银行卡号
    val bankUserName: String? = "", //银行账户名
    val carNo: String? = "", //车牌
    val brandNo: String? = "", //车辆品牌型号
    val trailerCarNo: String? = "", //挂车车牌
    val checkTime: String? = "", //验车时间
    val id: String? = "", //调车单ID
    val kilometre: String? = "", //调车公里数
    val outMoney: String? = "", //包干费
    val picth: String? = "", //调车单问题描述
    val picths: List<String>? = null, //调车单问题描述图片
    val remark: String? = "", //调车单备注
    val sendCarId: String? = "",
    var sendCarStatus: String? = null, //调车单状态
    val status: String? = null, //状态
    val triAddress: String? = "", //调车单调车地址
    val triAddressDetail: String? = "", //调车单调车地址详细地址
    val originLongitude: String? = "", //调车单调车经度
    val originLatitude: String? = "", //调车单调车纬度
    val triComId: String? = "", //运输公司ID
    val triComName: String? = "", //运输公司名称
    val triMoney: String? = "", //调车费用
    val isOut: String? = null, //是否需要调车0-不需要1-需要
    val endAddress: String? = "", //结束调车地址
    val carStorageId: String? = "", //停车场ID
    val carStorageName: String? = "", //停车场名称
    val endLatitude: String? = "", //结束调车纬度
    val endLongitude: String? = "", //结束调车经度
    val checkRemark: String? = "", //验车描述
    val versionCode: String? = null,


    val address: String? = null, //运输追踪地址
    val sendLatitude: String? = null, //运输追踪纬度
    val sendLongitude: String? = null, //运输追踪经度
    val longitude: String? = null,
    val latitude: String? = null,
) {
    // Recomputed on every read, so because sendCarStatus is a var, the text follows any later
    // assignment to it.
    val sendCarStatusText get() =
        LocalDataAbnormalUtil.dataAbnormal(TrailerFeedbackReceipts.VEHICLE_DISPATCHING_STATUS_TEXT, sendCarStatus)

    // Only the exact string "1" gives true; "0", null, or any other value such as " 1" gives
    // false.
    val isTrailerOut: Boolean get() {
        return isOut == "1"
    }
}
