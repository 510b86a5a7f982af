/*
 * Holds one leave-request detail as nullable strings. Most fields default to empty, but the leave
 * type and status default to null. The readable leave type is derived on demand.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.LeaveApplicantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * 请假详情
 */
data class LeaveResponse(
    val id: String? = "",

    /**
     * 申请人部门id
     */
    val deptId: String? = "",

    /**
     * 申请人部门
     */
    val orgName: String? = "",

    /**
     * 请假类型
     */
    val billType: String? = null,


    /**
     * 开始时间
     */
    val beginTime: String? = "",

    /**
     * 结束时间
     */
    val endTime: String? = "",

    /**
     * 总天数
     */
    val tatolDay: String? = "",

    /**
     * 交接人
     */
    val handOver: String? = "",

    /**
     * 请假事由
     */
    val reason: String? = "",

    /**
     * 备注
     */
    val remark: String? = "",


    /**
     * 状态
     */
    val status: String? = null
){
    /**
     * This property is declared in the class body, so it is left out of the data class's equals,
     * hashCode, toString and copy, and it is recomputed on every read.
     */
    val typeText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(LeaveApplicantReceipts.TYPE_TEXT,billType)
    }
}
