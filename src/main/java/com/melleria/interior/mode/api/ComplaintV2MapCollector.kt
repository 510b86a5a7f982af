/*
 * Turns each list of compressed picture files from upstream into one multipart form POST carrying
 * every ComplaintV2Request field. It then passes the parsed String reply to the downstream
 * collector. Pictures and the video are attached only when present, so a complaint with neither
 * still posts its text fields. Each upstream emission causes one request, and downstream sees the
 * reply only after that request completes.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintV2Request
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/** Uploads the complaint with the compressed pictures and forwards the server's response. */
internal class ComplaintV2MapCollector(
    private val downstream: FlowCollector<String>,
    private val request: ComplaintV2Request,
    private val videoPath: String,
) : FlowCollector<List<File>> {
    /**
     * Opt-in is required because KType.javaType, used to build the response parser, is an
     * experimental standard-library API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: List<File>) {
        // Fields are added in the request's order, and with an empty file list and an empty
        // videoPath only the text fields are sent. If the request or parsing fails, await throws
        // and nothing is emitted downstream.
        RxHttp.postForm("/yzManageApp/complaint/v1/save")
            .add("id", request.id)
            .add("versionCode", request.versionCode)
            .add("version", request.version)
            .add("tsKind", request.tsKind)
            .add("kind", request.kind)
            .add("memberType", request.memberType)
            .add("memberId", request.memberId)
            .add("complaintName", request.complaintName)
            .add("mobile", request.mobile)
            .add("appeals", request.appeals)
            .add("reasons", request.reasons)
            .add("isExtract", request.isExtract)
            .add("clientId", request.clientId)
            .add("data1", request.data1)
            .add("data2", request.data2)
            .add("data3", request.data3)
            .add("path", request.path)
            .add("preId", request.preId)
            .add("carId", request.carId)
            .add("carNo", request.carNo)
            .add("place", request.place)
            .add("comId", request.comId)
            .add("comName", request.comName)
            .add("isValid", request.isValid)
            .add("respondent", request.respondent)
            .add("videoUrl", request.videoUrl)
            .add("auctionResultId", request.auctionResultId)
            .apply { if (value.isNotEmpty()) addFiles("files", value) }
            .apply { if (videoPath.isNotEmpty()) addFile("video", videoPath) }
            .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            .await()
            .also { downstream.emit(it) }
    }
}
