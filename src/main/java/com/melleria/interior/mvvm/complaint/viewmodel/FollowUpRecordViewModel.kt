/*
 * Saves a follow-up remark against rellId and collects the String result through the base class,
 * without a flag.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService

class FollowUpRecordViewModel : BaseFlowViewModel() {

    fun save(rellId: String, remark: String) {
        setFlowCollect(ComplaintService.saveFollowUpRecord(rellId,remark), String::class.java)
    }
}
