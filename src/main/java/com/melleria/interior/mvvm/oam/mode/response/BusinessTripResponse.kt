/*
 * Carries one business-trip application as nullable strings and derives display text for its
 * travel-type code.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.BusinessTripApplicantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Every field defaults to null, so absent values leave it null rather than blocking construction.
 */
class BusinessTripResponse(
    val applicantId: String? = null,//申请人id
    val applicantName: String? = null,//申请人名称
    val applicantTime: String? = null,//申请时间
    val applyReason: String? = null,//申请原因
    val beginTime: String? = null,//开始时间
    val billNo: String? = null,//单号
    val deptId: String? = null,//部门id
    val deptName: String? = null,//部门名称
    val endPoint: String? = null,//结束地点
    val endTime: String? = null,//结束时间
    val id: String? = null,//id
    val startPoint: String? = null,//开始地点
    val status: String? = null,//状态
    val title: String? = null,//标题
    val travelType: String? = null,//出行方式
) {
    /**
     * Computed on each read by passing the KIND_TEXT table and travelType to
     * LocalDataAbnormalUtil.dataAbnormal.
     */
    val travelTypeText: String
            get() = LocalDataAbnormalUtil.dataAbnormal(
                BusinessTripApplicantReceipts.KIND_TEXT,
                travelType
            )
}
