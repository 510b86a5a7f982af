/*
 * Holds one offline car record as nullable fields and derives a display text for its kind.
 * kindText is worked out on every read by passing kind, together with the PROCESSING_TYPE_TEXT
 * table, to LocalDataAbnormalUtil.dataAbnormal, so it always follows the current kind.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.OfflineCarManagerReceipts

/**
 * Every property defaults to null, so an instance can be built from any subset of fields.
 */
data class OfflineCarResponse(
    val id: String? = null,
    val carNo: String? = null,
    val brandNo: String? = null,
    val vin: String? = null,
    val comId: String? = null,
    val comName: String? = null,
    val place: String? = null,
    val assistfee: Double? = null,
    val originalPrice: Double? = null,
    val xzPrice: Double? = null,
    val userName: String? = null,
    val countPM: Int? = null,
    val deptName: String? = null,
    val carMoney: Double? = null,
    val payMoney: Double? = null,
    val clname: String? = null,
    val clDeptName: String? = null,
    val mcname: String? = null,
    val mctele: String? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val kind: String? = null,
    val transferMon: Double? = null,
    val preId: String? = null,
    val memberId: String? = null,
    val carId: String? = null,
    val version: Int? = null,
    val clId: String? = null,
    val remark: String? = null,
    val picth: String? = null
) {
    //处理状态转换
    val kindText: String? get() {
        // Declared in the class body, so this property is left out of the data class's generated
        // equals, hashCode, toString and copy.
        return LocalDataAbnormalUtil.dataAbnormal(
            OfflineCarManagerReceipts.PROCESSING_TYPE_TEXT, kind
        )
    }

}
