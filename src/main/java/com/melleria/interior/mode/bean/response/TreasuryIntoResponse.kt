/*
 * Holds the fields of one inbound record as a data class, along with two display texts that are
 * worked out from keyNum and inType each time they are read.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TreasuryReceipts

/**
 * Every parameter has a default, so an empty call gives empty strings and nulls. Only these
 * parameters count in equals, hashCode, toString and copy. The two getters in the body pass their
 * TreasuryReceipts constant and raw field to dataAbnormal again on every read.
 */
data class TreasuryIntoResponse(
    val id: String = "",
    var preId: String? = "",
    var sendCarId: String? = "",
    var carNo: String? = "",
    var brandNo: String? = "",
    var vin: String = "",
    val status: String? = null,

    var comId: String = "",
    var comName: String = "",
    var wdId: String? = "",
    var orgName: String? = "",

    var orgId: String? = "",
    var storageName: String? = "",
    val keyNum: String? = null,
    var trailerCarNo: String = "",
    val picth: String = "",
    val remark: String = "",
    var carTele: String = "",
    var trailerTele: String = "",
    var carCode: String? = "",
    val inType: String? = null,
    val inoutTime: String? = null,
    val orgCode: String? = null
) {
    //钥匙数量
    val keyNumText get() = LocalDataAbnormalUtil.dataAbnormal(TreasuryReceipts.KEY_NUM_TEXT, keyNum)
    //入库类型
    val intoTypeText get() = LocalDataAbnormalUtil.dataAbnormal(TreasuryReceipts.INTO_TYPE_TEXT, inType)

}
