package com.melleria.interior.mvvm.oam.mode.response

/**
 * 拖车外协_申请人_申请单据响应
 */

data class TrailerOutsourcingApplicantResponse(
    val applicant: String? = null, // 申请人
    val applicantTime: String? = null, // 申请时间
    val brandNo: String? = null, // 车牌
    val carNo: String? = null, // 车型
    val deptId: String? = null, // 申请人部门id
    val deptName: String? = null, // 申请人部门
    val id: String? = null, // 拖车申请id
    val money: String? = null, // 拖车费用
    val picture: String? = null, // 图片地址
    val remark: String? = null, // 申请理由
    val status: String? = null,
    val preId: String? = null,
    val checkRemark: String? = null, // 审批备注
)
