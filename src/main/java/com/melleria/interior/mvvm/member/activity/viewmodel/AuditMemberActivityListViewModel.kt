/*
 * Loads the audit list of member activities. getList passes the caller's query map to
 * MemberActivityService and hands that call to setFlowCollectList, with
 * AuditMemberActivityListBean as the expected item type.
 */
package com.melleria.interior.mvvm.member.activity.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberActivityService
import com.melleria.interior.mvvm.member.mode.recycle.AuditMemberActivityListBean

class AuditMemberActivityListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            MemberActivityService.getAuditMemberActivity(arrayMap),
            AuditMemberActivityListBean::class.java
        )
    }

}
