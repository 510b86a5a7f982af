/*
 * Holds an administrative expense application as a mutable data class; every field has a default,
 * so an empty instance can be built and filled in step by step.
 */
package com.melleria.interior.mvvm.oam.mode.request

import java.util.ArrayList

/**
 * Most strings default to "", but manageName, invoiceUrl and pdfUrl default to null; each
 * construction gets its own empty lists, and equality compares list contents.
 */
data class AdministrativeExpenseRequest(
    var applicantTime:String?="",//申请时间选择
    var bankName:String?="",//开户银行
    var bankNo:String?="",//银行账号
    var payTime:String?="",//支付时间选择
    var deptId:String?="",//申请部门id
    var deptName:String?="",//申请部门
    var id:String? = "",//申请人id
    var manageName:String? = null,//申请人
    var money:String?="",//申请金额
    var payer:String? = "",//收款人
    var picture:String? = "",//随同图纸
    var remark:String? = "",//备注
    var files:ArrayList<String?> = ArrayList(),
    var invoiceFiles:ArrayList<String?> = ArrayList(),//发票列表
    var invoiceUrl:String? = null,
    var pdfFiles:ArrayList<String?> = ArrayList(),//请款单列表
    var pdfUrl:String? = null,
)
