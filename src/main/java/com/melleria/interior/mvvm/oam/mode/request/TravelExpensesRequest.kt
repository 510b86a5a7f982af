/*
 * Holds a travel expense form as mutable fields that callers fill in after construction.
 */
package com.melleria.interior.mvvm.oam.mode.request

/**
 * Every parameter has a default, so it can be built with no arguments; amounts stay strings, and
 * all fields start null except the three ArrayList fields, which start empty.
 */
class TravelExpensesRequest(
    var applicantTime: String? = null,
    var applyReason: String? = null,
    var bankName: String? = null,
    var bankNo: String? = null,
    var beginTime: String? = null,
    var deptId: String? = null,
    var deptName: String? = null,
    var endTime: String? = null,
    var id: String? = null,
    var invoiceUrl: String? = null,
    var invoiceFiles : ArrayList<String> = ArrayList(),
    var mealAllowance: String? = null,
    var payer: String? = null,
    var picture: String? = null,
    var picFiles : ArrayList<String> = ArrayList(),
    var roomMoney: String? = null,
    var totalMoney: String? = null,
    var trafficMoney: String? = null,
    var trafficMoneyCity: String? = null,
    var remark: String? = null,
    var pdfFiles : ArrayList<String> = ArrayList(),
    var pdfUrl: String? = null
)
