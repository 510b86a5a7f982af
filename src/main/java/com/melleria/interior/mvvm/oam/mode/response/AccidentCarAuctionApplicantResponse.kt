/*
 * Carries one accident car auction applicant record as nullable strings and derives display text
 * for its type through a shared lookup.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.AccidentCarAuctionApplicantStatus
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Each field defaults to an empty string rather than null, yet every field stays nullable.
 */
data class AccidentCarAuctionApplicantResponse(
                                          val id: String? = "",
                                          val brandNo : String? = "",
                                          val carNo: String? = "",
                                          val deptId:String? = "",
                                          val orgName:String? = "",
                                          val picPath: String? = "",
                                          val reason: String? = "",
                                          val remark: String? = "",
                                          val status: String? = "",
                                          val type: String? = "",
){
    /**
     * 车辆所属某公司的类型
     */
    val typeText: String get() {
        // Recomputed on every read rather than stored; the raw type, possibly null or empty, goes
        // to the lookup with the CAR_TYPE_TEXT table.
        return LocalDataAbnormalUtil.dataAbnormal(
            AccidentCarAuctionApplicantStatus.CAR_TYPE_TEXT,
            this.type
        )
    }
}
