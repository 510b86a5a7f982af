/*
 * Holds one processing record as nullable values, with nested voucher and staff-loss lists; the
 * coded disposeCar and processResult fields are turned into display text by lookup against fixed
 * option tables in ComplaintReceipts, recomputed on every access.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.util.ComplaintReceipts

/**
 * @Description 投诉处理记录
 */
class ComplaintV2ProcessingRecordsBean(
    val id:String ?= null,
    val sysUserId:String ?= null,
    val sysUserName:String ?= null,
    val disposeCar:String ?= null,
    val cash:String ?= null,
    val voucher:String ?= null,
    val voucherList:MutableList<ComplaintV2VoucherBean> ?= null,
    val staffLossList: MutableList<ComplaintV2ResponsibilityAllocationBean> ?= null,
    val remark:String ?= null,
    val picture:String ?= null,
    val rellId:String ?= null,
    val createTime:String ?= null,
    val processResult:String ?= null,
    val smoney:String ?= null,
    val companyLoss:String ?= null,
    val ownerLoss:String ?= null,
    val staffLoss:String ?= null,
){
    /**
     * Computed property with no backing field, so it always follows disposeCar and reruns the
     * lookup each read.
     */
    val disposeCarText: String ? get() {
        // The result type is nullable, so callers must handle a code with no matching text.
        return DesignMultipleChoiceBean.getMultipleChoiceTextById(ComplaintReceipts.VEHICLE_HANDLING_TEXT,disposeCar)
    }

    /**
     * A function rather than a property, but it works the same way, mapping processResult through
     * the progress table.
     */
    fun getProcessResultText():String ?{
        return DesignMultipleChoiceBean.getMultipleChoiceTextById(ComplaintReceipts.COMPLAINT_PROGRESS_TEXT,processResult)
    }



}
