/*
 * Offers three loads for pending tasks. Each pairs a TodayTaskPendingService request with the flow
 * that turns its responses into DisplayableItem lists, then hands that flow to setFlowCollectList
 * from BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.todayTask.pending.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TodayTaskPendingService

class PendingViewModel : BaseFlowViewModel() {
    //竞拍流程待办数据
    fun getAuctionTaskData(deptId: String,isPersonal: String){
        // deptId goes both to the request and to the flow, which puts it into each content row.
        setFlowCollectList(
            AuctionTaskFlow(
                TodayTaskPendingService.getAuctionTask(deptId, isPersonal),deptId),DisplayableItem::class.java
        )
    }
    //会员流程待办数据
    fun getMemberTaskData(deptId: String,isPersonal: String){
        setFlowCollectList(MemberTaskFlow(
            TodayTaskPendingService.getMemberTask(deptId, isPersonal),deptId),DisplayableItem::class.java
        )
    }
    //驳回的流程待办数据
    fun getRejectData(){
        setFlowCollectList(RejectTaskFlow(TodayTaskPendingService.getRejectTask()),DisplayableItem::class.java)
    }
}
