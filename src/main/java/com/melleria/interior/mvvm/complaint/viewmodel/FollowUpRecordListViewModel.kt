/*
 * Loads follow-up records using three ids passed in the order rellId, handleId, sysUserId. The
 * records are collected as a list of ComplaintV2FollowUpRecordBean.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.recycle.ComplaintV2FollowUpRecordBean

class FollowUpRecordListViewModel : BaseFlowViewModel() {

    fun getList(rellId: String, handleId: String, sysUserId: String) {
        setFlowCollectList(
            ComplaintService.getFollowUpRecordList( rellId, handleId, sysUserId),
            ComplaintV2FollowUpRecordBean::class.java
        )
    }
}
