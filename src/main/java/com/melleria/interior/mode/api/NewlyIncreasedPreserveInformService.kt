/*
 * Wraps three form POST calls to preservation endpoints as Kotlin Flows through RxHttp: loading
 * initial data by id and kind, submitting an application, and loading details by preId. Submission
 * runs in two stages inside one flow. First, the request's images are compressed and wrapped as
 * upload parts. Then the map step sends every request field plus those parts and suspends until
 * the server's string reply arrives. The object keeps no state between calls.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.request.NewlyIncreasedPreserveInformRequest
import com.melleria.interior.mvvm.basics.mode.response.NewlyIncreasedPreserveInformResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.RxHttp

/**
 * @Description: 新增申请信息
 */
object NewlyIncreasedPreserveInformService {

    /**
     * 获取申请初始化数据
     */
    fun initData(id: String, kind: String): Flow<NewlyIncreasedPreserveInformResponse> =
        RxHttp.postForm("/yzManageApp/preservation/addPreservation")
            .add("id", id)
            .add("kind", kind)
            .toFlow<NewlyIncreasedPreserveInformResponse>()

    /**
     * 提交申请
     */
    fun submitData(request: NewlyIncreasedPreserveInformRequest): Flow<String> =
        flow {
            // Compression runs inside the flow block, so it happens each time the returned Flow is
            // collected, not when submitData is called.
            val files = ArrayList<UpFile>()
            for (file in DocumentUtil.compressImages(request.files)) {
                // Every part shares the form name "files", so the server receives them as one
                // repeated field.
                files.add(UpFile("files", file))
            }
            // Emits exactly once, so the map below sends one request per collection.
            emit(files)
        }.map {
            RxHttp.postForm("/yzManageApp/preservation/save")
                .add("bcId", request.bcId)
                .add("brandNo", request.brandNo)
                .add("carNo", request.carNo)
                .add("comId", request.comId)
                .add("comLinkMan", request.comLinkMan)
                .add("comName", request.comName)
                .add("comlinktele", request.comlinktele)
                .add("data1", request.data1)
                .add("orgDeptId", request.orgDeptId)
                .add("orgDeptName", request.orgDeptName)
                .add("deptId", request.deptId)
                .add("deptName", request.deptName)
                .add("enquiryNo", request.enquiryNo)
                .add("id", request.id)
                .add("modelNo", request.modelNo)
                .add("originalPrice", request.originalPrice)
                .add("paId", request.paId)
                .add("pcDate", request.pcDate)
                .add("place", request.place)
                .add("sscom", request.sscom)
                .add("wtDate", request.wtDate)
                .add("zfstatus", request.zfstatus)
                .add("bidFlag", request.bidFlag)
                .add("inbranchOffice", request.inbranchOffice)
                .add("useCharacter", request.useCharacter)
                .add("sourceFlag", request.sourceFlag)
                .add("rellId", request.rellId)
                .add("backRellId", request.backRellId)
                .apply {
                    // An empty list adds no file parts, and the form is sent with text fields
                    // only.
                    if (it.isNotEmpty()) addFiles(it)
                }.toAwait<String>().await()
        }

    /**
     * Loads an existing application by preId into the same response type that initData returns.
     */
    fun getDetail(preId: String): Flow<NewlyIncreasedPreserveInformResponse> =
        RxHttp.postForm("/yzManageApp/preservation/getByPreId")
            .add("preId", preId)
            .toFlow<NewlyIncreasedPreserveInformResponse>()

}
