/*
 * Wraps two form POST requests under the carTransferMon path as cold Kotlin Flows. initData
 * fetches setup data for one preId, and saveData compresses the given images and then submits them
 * with the form fields. Both parse the response through BaseRxHttp.wrapResponseParse, given a Java
 * Type that typeOf builds.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.response.ChangeCarOwnerInitDataResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object ChangeCarOwnerDepositService {

    /**
     * 轉讓車主定金申请数据准备
     *
     * @return Flow<ChangeCarOwnerInitDataResponse>
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun initData(preId: String): Flow<ChangeCarOwnerInitDataResponse> {
        // Nothing is sent until the returned Flow is collected, and each collection sends a fresh
        // request.
        return RxHttp.postForm("/yzManageApp/carTransferMon/init")
            .add("preId", preId)
            .toFlow(
                BaseRxHttp.wrapResponseParse<ChangeCarOwnerInitDataResponse>(
                    typeOf<ChangeCarOwnerInitDataResponse>().javaType
                )
            )
    }

    /**
     * 提交数据
     *
     * @param arrayMap ArrayMap<String, String>
     * @param imagePath List<String>
     * @return Flow<String>
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun saveData(
        arrayMap: ArrayMap<String, String>,
        imagePath: List<String>
    ): Flow<String> {
        // Compression runs inside the flow builder, so it happens only on collection and on the
        // collector's dispatcher, before the upload in map starts.
        return flow {
            val list: ArrayList<UpFile> = ArrayList()
            DocumentUtil
                .compressImages(imagePath)
                .forEach { list.add(UpFile("files", it)) }
            emit(list)
        }.map { imagesList ->
            RxHttp.postForm("/yzManageApp/carTransferMon/save")
                .addAll(arrayMap)
                .apply {
                    // An empty image list, for example from an empty imagePath, sends the form
                    // fields with no file parts.
                    if (imagesList.isNotEmpty()) {
                        addFiles(imagesList)
                    }
                }
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
                .await()
        }
    }

}
