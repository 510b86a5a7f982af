/*
 * Holds one staff performance appraisal record: its period, the self and superior appraisals, the
 * nullable rating fields, the superior chain, the interview and confirmation state, and the
 * department and user details. The fields are read-only, and every value has a default, so a
 * partly filled record can still be built. Three computed properties turn the coded fields into a
 * flag or display text, and they recompute on each read.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.StaffPerformanceReceipts

class StaffPerformanceResponse(
    val id: String = "",
    val title: String = "",
    val beginTime: String= "",
    val endTime: String = "",
    val myAppraise: String = "",
    val professionalAbility: String? = null,
    val resultOriented: String? = null,
    val learningComprehension: String? = null,
    val communicationImpact: String? = null,
    val rigorousMeticulous: String? = null,
    val thinkThings: String? = null,
    val work: String? = null,
    val leadTeam: String? = null,
    val superiorAppraise: String = "",
    val superiorId: String = "",
    val superiorName: String = "",    //上级名称
    val secondName: String = "",    //上上级名称
    val secondId: String = "",
    val superiorTime: String = "",
    val assessmentResults: String = "", //结果应用
    val resultConfirmation: String? = null,//员工考核结果确认
    val isInterview: String? = null,//是否面谈
    val interviewContext: String = "",//面谈内容
    val status: String? = null,
    val deptId: String = "",    //部门id
    val deptName: String = "",    //部门名称
    val userName: String = "",
    val station: String = "",
    val userLevel: String? = null,
    val remark: String = ""
) {

    /**
     * True only when userLevel is exactly the string "1"; a null or any other value gives false.
     */
    val isDepartmentHead: Boolean get() = "1" == userLevel

    /**
     * Passes the raw isInterview code and the INTERVIEW_TEXT table to
     * LocalDataAbnormalUtil.dataAbnormal to get display text.
     */
    val isInterviewText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(StaffPerformanceReceipts.INTERVIEW_TEXT, isInterview)
    }

    /**
     * Works like isInterviewText, but maps resultConfirmation through the CONFIRMATION_TEXT table.
     */
    val confirmationText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(StaffPerformanceReceipts.CONFIRMATION_TEXT, resultConfirmation)
    }
}
