package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.LeaveOfficeApplicantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Only status is mutable; isHandOver alone defaults to null rather than empty.
 */
data class LeaveOfficeResponse(
    /** 主键id 主键 */
    val id: String? = "",
    /** 部门id 归属部门 */
    val deptId: String? = "",
    /** 部门名称 orgName */
    val orgName: String? = "",
    /** 账号id 账号 */
    val account: String? = "",
    /** 状态 审批状态 */
    var status: String? = "",
    /** 申请人 申请人 */
    val applicant: String? = "",
    /** 申请时间 申请时间 */
    val applicantTime: String? = "",
    /** 请假开始时间 */
    val beginTime: String? = "",
    /** 请假结束时间 */
    val endTime: String? = "",
    /** 工作交接人 */
    val handOver: String? = "",
    /** 是否交接 交接状态 */
    val isHandOver: String? = null,
    /** 职位 postionName */
    val postionName: String? = "",
    /** 请假事由 reason */
    val reason: String? = "",
    /** 备注 remark */
    val remark: String? = "",
) {
    /**
     * Display text comes from dataAbnormal with HAND_OVER_TEXT; isHandOver may be null here.
     */
    val handOverText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(LeaveOfficeApplicantReceipts.HAND_OVER_TEXT, isHandOver)
    }
}
