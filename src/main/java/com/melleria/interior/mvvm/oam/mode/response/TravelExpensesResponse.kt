package com.melleria.interior.mvvm.oam.mode.response

/**
 * 提交差旅费用 response
 */
class TravelExpensesResponse(
    val applicantId: String? = null, // 申请人id
    val applicantName: String? = null, // 申请人姓名
    val applicantTime: String? = null,
    val applyReason: String? = null, // 申请理由
    val bankName: String? = null, // 开户行名称
    val bankNo: String? = null, // 开户行账号
    val beginTime: String? = null, // 开始时间
    val billNo: String? = null, // 差旅申请id
    val checkKind: String? = null, // 审批状态
    val deptId: String? = null, // 部门id
    val deptName: String? = null, // 部门名称
    val endTime: String? = null, // 结束时间
    val id: String? = null, // 差旅费用id(详情用)
    val invoiceUrl: String? = null, // 电子发票
    val mealAllowance: String? = null, // 伙食待遇费
    val payer: String? = null, // 户主，支付宝账号
    val picture: String? = null, // 图片地址
    val roomMoney: String? = null, // 住宿费
    val status: String? = null,
    val totalMoney: String? = null, // 实支费用
    val trafficMoney: String? = null, // 交通费
    val trafficMoneyCity: String? = null, // 市内交通费
    val remark: String? = null, // 说明
    val pdfUrl: String? = null // 行程单 pdf
)
