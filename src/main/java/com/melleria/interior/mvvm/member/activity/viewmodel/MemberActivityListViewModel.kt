/*
 * Lists member activities from a query map as MemberActivityListBean items, and cancels one
 * activity by id. The cancel result is handed to setFlowCollect as a String.
 */
package com.melleria.interior.mvvm.member.activity.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberActivityService
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityListBean

class MemberActivityListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            MemberActivityService.getMemberActivityList(arrayMap),
            MemberActivityListBean::class.java
        )
    }


    /**
     * Unlike cancel in MemberActivityContractListViewModel, nothing besides the service call and
     * result type is passed to setFlowCollect.
     */
    fun cancel(id: String) {
        setFlowCollect(
            MemberActivityService.cancelActivity(id),
            String::class.java
        )
    }
}
