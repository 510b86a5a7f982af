/*
 * Turns each PendingAuctionTaskResponse into one flat list of PendingTitleBean and
 * PendingContentBean rows and sends that list downstream. AuctionTaskFlow creates one collector
 * per collection and passes it every upstream response. emit builds a fresh list on each call, so
 * every downstream emission is a complete new list rather than a change to an earlier one. Up to
 * seven groups are checked in a fixed order, and deptId goes into every content row.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingContentBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTitleBean
import com.melleria.interior.mvvm.todayTask.mode.response.PendingAuctionTaskResponse
import kotlinx.coroutines.flow.FlowCollector

class AuctionTaskCollector(private val downstream: FlowCollector<ArrayList<DisplayableItem>>,private val deptId: String) :
    FlowCollector<PendingAuctionTaskResponse> {
    /**
     * A group whose flags all report empty adds nothing, not even its title. If every flag reports
     * empty, an empty list is still emitted.
     */
    override suspend fun emit(response: PendingAuctionTaskResponse) {
        val items = arrayListOf<DisplayableItem>()
        //每组先加标题，再加其中不为空的条目
        if (!response.isBQEmpty || !response.isCBQEmpty){
            items.add(PendingTitleBean("1", 0f, 0f, 0f, 0f))
            if (!response.isBQEmpty){
                // The first row of a pair gets 4f as its seventh and eighth arguments only when
                // the second row is absent, so the last row of each group always carries 4f there.
                // For example, bq present with cbq empty gives (0f, 0f, 4f, 4f, true). The second
                // row always ends with 4f, 4f and false.
                items.add(PendingContentBean("1","1", response.bq,deptId,0f, 0f, if(response.isCBQEmpty) 4f else 0f,if(response.isCBQEmpty) 4f else 0f,true))
            }
            if (!response.isCBQEmpty){
                items.add(PendingContentBean("1","2", response.cbq,deptId,0f, 0f, 4f,4f,false))
            }
        }
        if (!response.isTCEmpty || !response.isCTCEmpty){
            items.add(PendingTitleBean("2", 0f, 0f, 0f, 0f))
            if (!response.isTCEmpty){
                items.add(PendingContentBean("2","3", response.tc,deptId,0f, 0f, if(response.isCTCEmpty) 4f else 0f,if(response.isCTCEmpty) 4f else 0f,true))
            }
            if (!response.isCTCEmpty){
                items.add(PendingContentBean("2","4", response.ctc,deptId,0f, 0f, 4f,4f,false))
            }
        }
        if (!response.isBSEmpty || !response.isCBSEmpty){
            items.add(PendingTitleBean("3", 0f, 0f, 0f, 0f))
            if (!response.isBSEmpty){
                items.add(PendingContentBean("3","5", response.bs,deptId,0f, 0f, if(response.isCBSEmpty) 4f else 0f,if(response.isCBSEmpty) 4f else 0f,true))
            }
            if (!response.isCBSEmpty){
                items.add(PendingContentBean("3","6", response.cbs,deptId,0f, 0f, 4f,4f,false))
            }
        }
        if (!response.isCKEmpty || !response.isCCKEmpty){
            items.add(PendingTitleBean("4", 0f, 0f, 0f, 0f))
            if (!response.isCKEmpty){
                items.add(PendingContentBean("4","7", response.ck,deptId,0f, 0f, if(response.isCCKEmpty) 4f else 0f,if(response.isCCKEmpty) 4f else 0f,true))
            }
            if (!response.isCCKEmpty){
                items.add(PendingContentBean("4","8", response.cck,deptId,0f, 0f, 4f,4f,false))
            }
        }
        if (!response.isYJEmpty || !response.isCYJEmpty){
            items.add(PendingTitleBean("5", 0f, 0f, 0f, 0f))
            // In this group the cyj row comes before the yj row. Here it is cyj's trailing values
            // that depend on whether yj is empty.
            if (!response.isCYJEmpty){
                items.add(PendingContentBean("5","9", response.cyj,deptId,0f, 0f, if(response.isYJEmpty) 4f else 0f,if(response.isYJEmpty) 4f else 0f,true))
            }
            if (!response.isYJEmpty){
                items.add(PendingContentBean("5","10", response.yj,deptId,0f, 0f, 4f,4f,false))
            }
        }
        // The last two groups hold a single row each, always with 4f, 4f and false. Their title
        // appears only when that row does.
        if (!response.isQCDJKEmpty){
            items.add(PendingTitleBean("11", 0f, 0f, 0f, 0f))
            items.add(PendingContentBean("11","21", response.qcdjk,deptId,0f, 0f, 4f,4f,false))
        }
        if (!response.isScrapDJK){
            items.add(PendingTitleBean("12", 0f, 0f, 0f, 0f))
            items.add(PendingContentBean("12","22", response.scrapdjk,deptId,0f, 0f, 4f,4f,false))
        }

        // There is exactly one emission per upstream response, and this call suspends until the
        // downstream collector has handled it.
        downstream.emit(items)
    }
}
