/*
 * Drives the transfer-refund form through TransferRefundService: init and getDetail both yield
 * TransferRefundDetailResponse, while save and update both take a TransferRefundRequest.
 */
package com.melleria.interior.mvvm.receipts.refund.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TransferRefundService
import com.melleria.interior.mode.bean.requst.TransferRefundRequest
import com.melleria.interior.mode.bean.response.TransferRefundDetailResponse

/**
 * 转账退款申请viewModel
 */
class TransferRefundViewModel : BaseFlowViewModel() {

    /**
     * Prepares a new application from id.
     */
    fun init(id: String?) = setFlowCollect(TransferRefundService.init(id), TransferRefundDetailResponse::class.java)

    /**
     * Loads a stored application by id.
     */
    fun getDetail(id: String?) = setFlowCollect(TransferRefundService.getDetail(id), TransferRefundDetailResponse::class.java)

    /**
     * Submits a new application.
     */
    fun save(request: TransferRefundRequest) = setFlowCollect(TransferRefundService.save(request), String::class.java)

    /**
     * Sends changes to an existing application with the same request type as save.
     */
    fun update(request: TransferRefundRequest) = setFlowCollect(TransferRefundService.update(request), String::class.java)

}
