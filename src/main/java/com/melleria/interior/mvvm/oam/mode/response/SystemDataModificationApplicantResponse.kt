package com.melleria.interior.mvvm.oam.mode.response

/**
 * 系统数据修改_申请人_申请单据 response
 */
data class SystemDataModificationApplicantResponse(
    val id: String? = null, // 申请id
    val applicant: String? = null, // 申请人姓名
    val applicantTime: String? = null, // 申请时间
    val billType: String? = null, // 单据类型：系统数据修改
    val content: String? = null, // 申请内容
    val deptId: String? = null, // 申请人部门id
    val deptName: String? = null, // 申请人部门
    val orgName: String? = null,
    val picPath: String? = null, // 图片地址
    val reason: String? = null, // 申请理由
    val status: Int? = null, // 状态
)
