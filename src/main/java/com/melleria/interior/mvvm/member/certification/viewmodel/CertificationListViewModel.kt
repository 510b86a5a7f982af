package com.melleria.interior.mvvm.member.certification.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService

class CertificationListViewModel : BaseFlowViewModel() {
    /**
     * start and limit page the list. Items are typed DisplayableItem so the adapter's delegate
     * can match them.
     */
    fun auditCertificationList(
        isQy: String,
        member: String,
        status: String,
        start: Int,
        limit: Int
    ) {
        setFlowCollectList(
            MemberService.auditCertificationList(isQy, member, status, start, limit),
            DisplayableItem::class.java
        )
    }

    /**
     * id may be null. It goes both to the cancel call and as the last setFlowCollect argument,
     * with no flag.
     */
    fun cancel(id: String?) {
        setFlowCollect(
            MemberService.cancelCertification(id),
            String::class.java,
            null,
            id
        )
    }
}
