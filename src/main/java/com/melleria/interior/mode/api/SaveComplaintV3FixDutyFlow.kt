/*
 * Turns each list of files from an upstream flow into one form POST to the duty-saving endpoint
 * and emits the raw response string downstream. Each upstream list is sent as its own request, and
 * that request is awaited before the next list is handled.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class SaveComplaintV3FixDutyFlow(
    private val upstream: Flow<List<File>>,
    private val arrayMap: ArrayMap<String, String?>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // 收集压缩后的文件
        upstream.collect { files ->
            // 调用接口（suspend 版本）
            val response = RxHttp.postForm("/yzManageApp/complaint/v3/saveDuty")
                .addAll(arrayMap).apply {
                    // With an empty list, the request carries only the map fields and no files
                    // part.
                    if (files.isNotEmpty()) {
                        addFiles("files", files)
                    }
                }.toAwait<String>().await()

            // 发射结果（遵守 Flow 规范）
            collector.emit(response)
        }
    }
}
