/*
 * Handles each list of upload parts by posting the complaint check form, with those parts
 * attached, to the v3 check endpoint. It then waits for the response body as a string and emits it
 * to the downstream collector. Because it serves as the collector of an upstream flow, one request
 * is sent for every list the upstream emits, with the same request fields each time.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.interior.mode.bean.requst.ComplaintV3Request

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.entity.UpFile

class ComplaintV3Collector constructor(
    private val downstream: FlowCollector<String>,
    private val request: ComplaintV3Request,
) : FlowCollector<ArrayList<UpFile>> {
    override suspend fun emit(value: ArrayList<UpFile>) {
        val param = RxHttp.postForm("/yzManageApp/complaint/v3/check")
            .addAll(
                ArrayMap<String, Any?>().apply {
                    put("rellId", request.rellId)
                    put("checkRemark", request.checkRemark)
                    put("checkStatus", request.checkStatus)
                    put("disposeCar", request.disposeCar)
                    put("cash", request.cash)
                    put("voucher", request.voucher)
                    put("smoney", request.smoney)
                    put("picture", request.picture)
                    put("orgPics", request.orgPics)
                    put("orgRemark", request.orgRemark)
                    // Each voucher amount is sent as an indexed form field
                    request.voucherList.forEachIndexed { index, s ->
                        put("voucherList[$index].money", s)
                    }
                })
        // An empty list sends only the form fields, and parts are attached only when there are
        // some.
        if (value.isNotEmpty()) {
            param.addFiles(value)
        }
        // Suspends until the response arrives; if the call throws here, nothing is emitted
        // downstream for this list.
        val result = param.toAwait<String>().await()
        downstream.emit(result)
    }
}
