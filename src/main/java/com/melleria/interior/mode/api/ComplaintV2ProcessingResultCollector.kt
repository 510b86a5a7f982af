/*
 * Turns each upstream list of files into one form POST that records how a complaint was handled,
 * then forwards the parsed String reply downstream. Scalar fields and flattened list entries are
 * gathered into one map and added together, followed by the files when any exist. The downstream
 * collector receives a value only after the request finishes.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.requst.ComplaintV2ProcessingResultRequest
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/** Submits a handling record with indexed list fields and forwards the server's response. */
internal class ComplaintV2ProcessingResultCollector(
    private val downstream: FlowCollector<String>,
    private val request: ComplaintV2ProcessingResultRequest,
) : FlowCollector<List<File>> {
    /**
     * Needed for the experimental typeOf<String>().javaType call that builds the response parser.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: List<File>) {
        RxHttp.postForm("/yzManageApp/complaint/v1/addHandleRecord")
            .addAll(
                ArrayMap<String?, Any?>().apply {
                    put("rellId", request.rellId)
                    put("zjUserId", request.zjUserId)
                    put("estimateId", request.estimateId)
                    put("estimateMoney", request.estimateMoney)
                    put("estimateFault", request.estimateFault)
                    put("estimateRemark", request.estimateRemark)
                    put("disposeCar", request.disposeCar)
                    put("remark", request.remark)
                    put("processResult", request.processResult)
                    put("cash", request.cash)
                    put("voucher", request.voucher)
                    put("companyLoss", request.companyLoss)
                    put("ownerLoss", request.ownerLoss)
                    put("staffLoss", request.staffLoss)
                    put("smoney", request.smoney)
                    put("compLevel", request.compLevel)
                    // Each staff loss becomes indexed keys, so two items yield
                    // staffLossList[0].userId, staffLossList[0].money, staffLossList[1].userId and
                    // staffLossList[1].money, and an empty list adds none.
                    request.staffLossList.forEachIndexed { index, item ->
                        put("staffLossList[$index].userId", item.userId)
                        put("staffLossList[$index].money", item.money)
                    }
                    // Only the money of each voucher is sent, as voucherList[0].money,
                    // voucherList[1].money and so on.
                    request.voucherList.forEachIndexed { index, item ->
                        put("voucherList[$index].money", item.money)
                    }
                },
            )
            .apply { if (value.isNotEmpty()) addFiles("files", value) }
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
            .also { downstream.emit(it) }
    }
}
