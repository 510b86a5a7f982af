/*
 * Adapts the upstream member-task flow into a flow of display lists. Every collect call collects
 * upstream through a new MemberTaskCollector, which forwards each built list to the caller's
 * collector.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.todayTask.mode.response.PendingMemberTaskResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MemberTaskFlow(private val upstream: Flow<PendingMemberTaskResponse>,private val deptId: String) : Flow<ArrayList<DisplayableItem>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<DisplayableItem>>) {
        upstream.collect(MemberTaskCollector(collector,deptId))
    }
}
