/*
 * Carries one derogatory-drawing record as nullable strings and derives display text for two of
 * its codes, bsType and fromType, through a shared lookup utility.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.DerogatoryDrawingApplicantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class DerogatoryDrawingResponse(
    val id: String? = null,
    val preId: String? = null,
    val carNo: String? = null,
    val comId: String? = null,
    val comName: String? = null,
    val applicant: String? = null,
    val brandNo: String? = null,
    val enquiryNo: String? = null,
    val yk: String? = null,
    val deptId: String? = null,
    val deptName: String? = null,
    val applicantTime: String? = null,
    val bsType: String? = null,
    val decreaseMoney: String? = null,
    val reward: String? = null,
    val remark: String? =null,
    val picth: String? = null,
    val fromType: String? = null,
) {

    /**
     * Recomputed on every read: bsType is passed with the DETRACTION_TYPE_TEXT table to
     * dataAbnormal.
     */
    val typeText: String
            get() = LocalDataAbnormalUtil.dataAbnormal(
                DerogatoryDrawingApplicantReceipts.DETRACTION_TYPE_TEXT,
                bsType
            )

    /**
     * Same pattern as typeText, but keyed on fromType with the DETRACTION_FROM_TYPE_TEXT table.
     */
    val fromTypeText: String
        get() = LocalDataAbnormalUtil.dataAbnormal(
            DerogatoryDrawingApplicantReceipts.DETRACTION_FROM_TYPE_TEXT,
            fromType
        )
}
