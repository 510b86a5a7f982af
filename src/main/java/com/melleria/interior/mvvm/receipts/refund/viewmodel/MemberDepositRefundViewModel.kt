/*
 * Backs the member deposit refund form with initialising, saving and viewing, each a single
 * AuctionRefundService call.
 */
package com.melleria.interior.mvvm.receipts.refund.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AuctionRefundService
import com.melleria.interior.mode.bean.requst.MemberDepositRefundRequest
import com.melleria.interior.mode.bean.response.MemberDepositResponse

/**
 * 会员保障金退款申请viewModel
 */
class MemberDepositRefundViewModel : BaseFlowViewModel() {

    /**
     * Builds a new application from id and yields MemberDepositResponse, the same type as
     * memberDepositDetail.
     */
    fun memberDepositInit(id: String) = setFlowCollect(AuctionRefundService.memberDepositInit(id), MemberDepositResponse::class.java)

    /**
     * Submits the request and expects a String result.
     */
    fun memberDepositSave(request: MemberDepositRefundRequest) = setFlowCollect(AuctionRefundService.memberDepositSave(request), String::class.java)

    /**
     * Fetches a saved application by id.
     */
    fun memberDepositDetail(id: String) = setFlowCollect(AuctionRefundService.memberDepositDetail(id), MemberDepositResponse::class.java)

}
