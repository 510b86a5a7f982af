/*
 * Builds a Flow that, on collect, feeds each upstream value to a ComplaintSaveCollector, so every
 * value sends one save request and emits one response String.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
* 自定义建议Flow 保存主诉
* */
fun ComplaintService.saveFlow(upstream: Flow<Any?>, request: ComplaintRequest): Flow<String> =
    object : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(
            ComplaintSaveCollector(
                collector, request
            )
        )
    }
