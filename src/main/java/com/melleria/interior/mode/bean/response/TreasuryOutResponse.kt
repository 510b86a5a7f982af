/*
 * Holds the fields of one outbound record, plus two getters that read inOutType against different
 * TreasuryReceipts tables.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TreasuryReceipts

/**
 * Both texts are worked out again on each read and stay out of equals and copy. A null inOutType
 * is passed on to dataAbnormal as it is.
 */
data class TreasuryOutResponse(
    val id: String = "",
    val carNo: String = "",
    val inOutType: String? = null,
    val outTime: String = "",
    val outPicth: String = "",
    val outRemark: String = "",
    val status: String? = null
) {

    //出库类型
    val inOutTypeText get() = LocalDataAbnormalUtil.dataAbnormal(TreasuryReceipts.TYPE_TEXT, inOutType)

    //出库类型(按 FLOODED_OUT_TYPE_TEXT 映射)
    val floodedOutTypeText get() = LocalDataAbnormalUtil.dataAbnormal(TreasuryReceipts.FLOODED_OUT_TYPE_TEXT, inOutType)


}
