/*
 * Turns each PendingRejectTaskResponse into one list with a PendingContentRejectBean row for every
 * non-empty category and emits that list downstream. RejectTaskFlow creates one collector per
 * collection. Rows carry an id, the response value and a float, and no title rows are added.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingContentRejectBean
import com.melleria.interior.mvvm.todayTask.mode.response.PendingRejectTaskResponse
import kotlinx.coroutines.flow.FlowCollector

class RejectTaskCollector(private val downstream: FlowCollector<ArrayList<DisplayableItem>>) :
    FlowCollector<PendingRejectTaskResponse> {
    override suspend fun emit(response: PendingRejectTaskResponse) {
        val items = arrayListOf<DisplayableItem>()
        //每项都插到列表头部，最后加入的排在最前
        if (!response.isXXCEmpty){
            items.add(0,PendingContentRejectBean("10013",response.xxcbh,10f))
        }
        if (!response.isTSEmpty){
            items.add(0,PendingContentRejectBean("10012",response.tsbh,10f))
        }
        if (!response.isZPTKEmpty){
            items.add(0,PendingContentRejectBean("10011",response.zptkbh,if(response.isBZJTKEmpty && response.isHYYJEmpty && response.isCZYJEmpty) 10f else 1f))
        }
        if (!response.isBZJTKEmpty){
            items.add(0,PendingContentRejectBean("10010",response.bzjtkbh,if(response.isHYYJEmpty && response.isCZYJEmpty) 10f else 1f))
        }
        if (!response.isHYYJEmpty){
            items.add(0,PendingContentRejectBean("10009",response.hyyjbh,if(response.isCZYJEmpty) 10f else 1f))
        }
        if (!response.isCZYJEmpty){
            items.add(0,PendingContentRejectBean("10008",response.czyjbh,10f))
        }
        if (!response.isQBEmpty){
            items.add(0,PendingContentRejectBean("10007",response.qbbh,10f))
        }
        if (!response.isBQFYEmpty){
            items.add(0,PendingContentRejectBean("10006",response.bqfybh,if(response.isFCKEmpty) 10f else 1f))
        }
        if (!response.isFCKEmpty){
            items.add(0,PendingContentRejectBean("10005",response.fckbh,10f))
        }
        if (!response.isZCPEmpty){
            // The float is 1f when a row of the same run is shown above it and 10f when the row is
            // first in its run. The runs are 10002 to 10004, 10005 to 10006, and 10008 to 10011.
            // For example, with bzj, cksk and zcp all present, 10002 gets 10f, 10003 gets 1f and
            // 10004 gets 1f.
            items.add(0,PendingContentRejectBean("10004",response.zcpbh,if(response.isBZJEmpty && response.isCKSKEmpty) 10f else 1f))
        }
        if (!response.isCKSKEmpty){
            items.add(0,PendingContentRejectBean("10003",response.ckskbh,if(response.isBZJEmpty) 10f else 1f))
        }
        if (!response.isBZJEmpty){
            items.add(0,PendingContentRejectBean("10002",response.bzjbh,10f))
        }
        if (!response.isBSEmpty){
            items.add(0,PendingContentRejectBean("10001",response.bsbh,10f))
        }
        // When every category is empty, an empty list is still emitted.
        downstream.emit(items)
    }
}
