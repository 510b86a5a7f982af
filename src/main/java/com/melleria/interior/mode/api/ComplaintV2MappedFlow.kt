/*
 * Wraps a flow of compressed file lists so that collecting it uploads each list with a
 * ComplaintV2Request and yields the server replies as Strings.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintV2Request
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComplaintV2MappedFlow(
    private val flow: Flow<List<File>>,
    private val request: ComplaintV2Request,
    private val videoPath: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ComplaintV2MapCollector(collector, request, videoPath))
    }
}
