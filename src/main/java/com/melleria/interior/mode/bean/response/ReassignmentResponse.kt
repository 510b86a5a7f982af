/*
 * Carries one reassignment record: reassigned-driver id, name, phone and plate as nullable strings
 * that default to empty, plus isOut, which defaults to null, and a derived out value.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.VehicleDispatchingReceipts

/**
 * @Description:改派
 */
data class ReassignmentResponse(
    //id
    val id: String? = "",
    //车辆电话
    val carTele: String? = "",
    //改派司机ID
    val trailerId: String? = "",
    //改派司机名称
    val trailerName: String? = "",
    //改派司机电话
    val trailerTele: String? = "",
    //改派司机车牌
    val trailerCarNo: String? = "",
    //是否出库
    val isOut: String? = null,
) {
    /**
     * Recomputed on every read with no backing field, so it stays out of equals, hashCode, copy
     * and toString; the value comes from LocalDataAbnormalUtil.dataAbnormal given
     * VehicleDispatchingReceipts.IS_OUT_TEXT and the raw isOut.
     */
    val out: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(VehicleDispatchingReceipts.IS_OUT_TEXT, isOut)
    }
}
