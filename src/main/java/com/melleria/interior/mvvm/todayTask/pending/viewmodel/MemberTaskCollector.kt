/*
 * Builds, for each PendingMemberTaskResponse, one fresh list of PendingTitleBean rows, each
 * followed by its non-empty PendingContentBean rows, and emits it downstream whole. MemberTaskFlow
 * creates one collector per collection. Five two-row groups are checked in a fixed order, with
 * titles "6" to "10" and content ids "11" to "20". deptId is passed into every content row.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingContentBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTitleBean
import com.melleria.interior.mvvm.todayTask.mode.response.PendingMemberTaskResponse
import kotlinx.coroutines.flow.FlowCollector

class MemberTaskCollector(private val downstream: FlowCollector<ArrayList<DisplayableItem>>,private val deptId: String) :
    FlowCollector<PendingMemberTaskResponse> {
    /**
     * If every flag reports empty, the list is still emitted, empty, so downstream receives an
     * emission for each response.
     */
    override suspend fun emit(response: PendingMemberTaskResponse) {
        val items = arrayListOf<DisplayableItem>()
        //每组先加标题，再加其中不为空的条目
        if (!response.isTCEmpty || !response.isCTCEmpty){
            items.add(PendingTitleBean("6", 0f, 0f, 0f, 0f))
            if (!response.isTCEmpty){
                // The first row of a group gets 4f as its seventh and eighth arguments only when
                // the second row is missing. For example, tc present with ctc empty gives (0f, 0f,
                // 4f, 4f, true). The second row always gets 4f, 4f and false.
                items.add(PendingContentBean("6","11", response.tc,deptId,0f, 0f, if(response.isCTCEmpty) 4f else 0f,if(response.isCTCEmpty) 4f else 0f,true))
            }
            if (!response.isCTCEmpty){
                items.add(PendingContentBean("6","12", response.ctc,deptId,0f, 0f, 4f,4f,false))
            }
        }
        if (!response.isSXEmpty || !response.isCSXEmpty){
            items.add(PendingTitleBean("7", 0f, 0f, 0f, 0f))
            if (!response.isSXEmpty){
                items.add(PendingContentBean("7","13", response.sx,deptId,0f, 0f, if(response.isCSXEmpty) 4f else 0f,if(response.isCSXEmpty) 4f else 0f,true))
            }
            if (!response.isCSXEmpty){
                items.add(PendingContentBean("7","14", response.csx,deptId,0f, 0f, 4f,4f,false))
            }
        }
        if (!response.isYJEmpty || !response.isCYJEmpty){
            items.add(PendingTitleBean("8", 0f, 0f, 0f, 0f))
            if (!response.isYJEmpty){
                items.add(PendingContentBean("8","15", response.yj,deptId,0f, 0f, if(response.isCYJEmpty) 4f else 0f,if(response.isCYJEmpty) 4f else 0f,true))
            }
            if (!response.isCYJEmpty){
                items.add(PendingContentBean("8","16", response.cyj,deptId,0f, 0f, 4f,4f,false))
            }
        }
        if (!response.isGHEmpty || !response.isCGHEmpty){
            items.add(PendingTitleBean("9", 0f, 0f, 0f, 0f))
            if (!response.isGHEmpty){
                items.add(PendingContentBean("9","17", response.gh,deptId,0f, 0f, if(response.isCGHEmpty) 4f else 0f,if(response.isCGHEmpty) 4f else 0f,true))
            }
            if (!response.isCGHEmpty){
                items.add(PendingContentBean("9","18", response.cgh,deptId,0f, 0f, 4f,4f,false))
            }
        }
        if (!response.isSHEmpty || !response.isCSHEmpty){
            items.add(PendingTitleBean("10", 0f, 0f, 0f, 0f))
            if (!response.isSHEmpty){
                items.add(PendingContentBean("10","19", response.sh,deptId,0f, 0f, if(response.isCSHEmpty) 4f else 0f,if(response.isCSHEmpty) 4f else 0f,true))
            }
            if (!response.isCSHEmpty){
                items.add(PendingContentBean("10","20", response.csh,deptId,0f, 0f, 4f,4f,false))
            }
        }
        
        // Emits once per upstream response and suspends until the downstream collector returns.
        downstream.emit(items)
    }
}
