/*
 * Requests the bid-application list with the caller's query map and hands the resulting flow to
 * the base view model as a list of ApplicationBidListBean.
 */
package com.melleria.interior.mvvm.member.applicationBid.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ApplicationBidService
import com.melleria.interior.mvvm.member.mode.recycle.ApplicationBidListBean

class ApplicationBidListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ApplicationBidService.getList(arrayMap),
            ApplicationBidListBean::class.java
        )
    }
}
