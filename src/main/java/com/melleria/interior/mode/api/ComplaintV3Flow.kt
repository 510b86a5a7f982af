/*
 * Adapts an upstream flow of upload-part lists into a flow of response strings by collecting the
 * upstream through a ComplaintV3Collector built from the downstream collector and request.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintV3Request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.entity.UpFile

class ComplaintV3Flow constructor(
    private val upstream: Flow<ArrayList<UpFile>>,
    private val request: ComplaintV3Request,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ComplaintV3Collector(collector, request))
    }

}
