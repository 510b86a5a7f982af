/*
 * Covers a transaction confirmation's detail, send, cancel and preview, each forwarding a
 * CarConnectService call to setFlowCollect with a response class. send and cancel take their
 * fields as an ArrayMap rather than a request object, and both pass the caller's flag. preview
 * expects a TransactionConfirmationUrlResponse.
 */
package com.melleria.interior.mvvm.member.carConnect.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CarConnectService
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationResponse
import com.melleria.interior.mvvm.member.mode.response.TransactionConfirmationUrlResponse

class TransactionConfirmationViewModel : BaseFlowViewModel() {

    /**
     * 查询详情
     */
    fun getDetail(id: String) {
        setFlowCollect(CarConnectService.transactionConfirmationDetail(id), TransactionConfirmationResponse::class.java)
    }

    /**
     * 发送成交确认单
     */
    fun send(arrayMap: ArrayMap<String, out Any?>, files: List<String>, flag: Int) {
        // files is a list of strings handed to the service unchanged alongside the map. No check
        // for an empty list is made here.
        setFlowCollect(CarConnectService.transactionConfirmationSend(arrayMap, files), String::class.java, flag)
    }

    /**
     * 撤销成交确认单
     */
    fun cancel(arrayMap: ArrayMap<String, out Any?>, flag: Int) {
        setFlowCollect(CarConnectService.transactionConfirmationCancel(arrayMap), String::class.java, flag)
    }

    /**
     * 预览
     */
    fun preview(id: String) {
        setFlowCollect(CarConnectService.transactionConfirmationPreview(id), TransactionConfirmationUrlResponse::class.java)
    }
}
