/*
 * Adapts the upstream reject-task flow into a flow of display lists. Each collect call collects
 * upstream again through a fresh RejectTaskCollector that feeds the caller's collector.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.todayTask.mode.response.PendingRejectTaskResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RejectTaskFlow(private val upstream: Flow<PendingRejectTaskResponse>) : Flow<ArrayList<DisplayableItem>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<DisplayableItem>>) {
        upstream.collect(RejectTaskCollector(collector))
    }
}
