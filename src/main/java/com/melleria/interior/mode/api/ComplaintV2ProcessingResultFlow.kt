/*
 * Turns a flow of file lists into a flow of strings; nothing runs until collect, which collects
 * the upstream through a ComplaintV2ProcessingResultCollector wrapping the caller's collector and
 * request.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintV2ProcessingResultRequest

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComplaintV2ProcessingResultFlow constructor(
    private val upstream: Flow<List<File>>,
    private val request: ComplaintV2ProcessingResultRequest,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ComplaintV2ProcessingResultCollector(collector, request))
    }

}
