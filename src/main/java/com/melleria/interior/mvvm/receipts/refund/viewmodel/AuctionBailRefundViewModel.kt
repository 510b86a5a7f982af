/*
 * Supports the bail-refund form: loading a new form, loading an existing record, and saving, all
 * through AuctionRefundService.
 */
package com.melleria.interior.mvvm.receipts.refund.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuctionRefundService
import com.melleria.interior.mode.bean.requst.AuctionBailRefundRequest
import com.melleria.interior.mode.bean.response.AuctionBailRefundDetailResponse

/**
 * 保证金退款申请viewModel
 */
class AuctionBailRefundViewModel : BaseFlowViewModel() {

    /**
     * Loads a blank application for memberId, using the same response type as getDetail so one
     * form can show either.
     */
    fun init(memberId: String?) = setFlowCollect(AuctionRefundService.initAuctionBailRefund(memberId), AuctionBailRefundDetailResponse::class.java)

    /**
     * Loads an existing application by id.
     */
    fun getDetail(id: String?) = setFlowCollect(AuctionRefundService.getAuctionBailRefund(id), AuctionBailRefundDetailResponse::class.java)

    /**
     * Submits the request and expects a String result.
     */
    fun save(request: AuctionBailRefundRequest) = setFlowCollect(AuctionRefundService.saveAuctionBailRefund(request), String::class.java)

}
