/*
 * Backs a contract list with three requests, each passed to an inherited BaseFlowViewModel helper.
 * getList fetches MemberActivityContractListBean rows for a query map, cancel sends a cancel for
 * one contract, and getDetail loads a MemberActivityContractResponse.
 */
package com.melleria.interior.mvvm.member.activity.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberActivityService
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityContractListBean
import com.melleria.interior.mvvm.member.mode.response.MemberActivityContractResponse

class MemberActivityContractListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            MemberActivityService.activityContactList(arrayMap),
            MemberActivityContractListBean::class.java
        )
    }

    /**
     * id may be null and is handed to the service unchanged.
     */
    fun cancel(id: String?) {
        // Unlike getDetail, the id is also passed to setFlowCollect as udf1.
        setFlowCollect(
            MemberActivityService.activityContactCancel(id),
            String::class.java, udf1 = id
        )
    }

    fun getDetail(id: String) {
        setFlowCollect(
            MemberActivityService.activityContactCheck(id),
            MemberActivityContractResponse::class.java
        )
    }
}
