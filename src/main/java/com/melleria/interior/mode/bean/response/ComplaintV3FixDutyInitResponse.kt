/*
 * Holds a duty assessment as nullable values: amounts as strings, staff losses as a nested list,
 * and status and isCheck as Int codes.
 */
package com.melleria.interior.mode.bean.response

/**
 * Every field defaults to null, so an instance may carry none of them.
 */
class ComplaintV3FixDutyInitResponse(
    val smoney: String?= null,
    val voucher: String?= null,
    val cash: String?= null,
    val companyLoss: String?= null,
    val staffLossList: MutableList<ComplaintV3ResponsibilityAllocationBean>? = null,
    //车辆处理
    val disposeCar: String?= null,
    val id:String?= null,
    val ownerLoss: String?= null,
    val rellId: String?= null,
    val staffLoss: String?= null,
    //状态
    val status: Int?= null,
    //审核路径id
    val path: String?= null,
    //是否可以审核
    val isCheck: Int?= null
){
}
