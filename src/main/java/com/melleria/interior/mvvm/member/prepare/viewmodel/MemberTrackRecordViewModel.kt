/*
 * Fetches a member's track record at a given level and passes the flow to setFlowCollectList, so
 * the reply is read as a list of DisplayableItem.
 */
package com.melleria.interior.mvvm.member.prepare.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PrepareMemberRegisterService

class MemberTrackRecordViewModel : BaseFlowViewModel() {

    fun getRecord(memberId: String, level: String) {
        setFlowCollectList(
            PrepareMemberRegisterService.getMemberTrackRecord(memberId, level),
            DisplayableItem::class.java
        )
    }
}
