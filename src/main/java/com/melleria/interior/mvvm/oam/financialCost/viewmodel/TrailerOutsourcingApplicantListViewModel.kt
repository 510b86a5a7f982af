/*
 * Lists, deletes and loads receipt statuses for trailer outsourcing applications. Each method
 * forwards a single service flow, with its element or result type, to the base class collectors.
 */
package com.melleria.interior.mvvm.oam.financialCost.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.TrailerOutsourcingService
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.TrailerOutsourcingApplicantBean

/**
 * Desc: 拖车外包申请列表
 */
class TrailerOutsourcingApplicantListViewModel : BaseFlowViewModel() {

    /**
     * 请求报销列表
     */
    fun getList(arrayMap: ArrayMap<String, Any?>) {
        // Unlike the other list view models, this map allows null values, and they are passed to
        // the service unchanged.
        setFlowCollectList(TrailerOutsourcingService.getList(arrayMap), TrailerOutsourcingApplicantBean::class.java)
    }

    /**
     * 删除
     */
    fun cancel(id: String) {
        setFlowCollect(TrailerOutsourcingService.cancel(id), String::class.java)
    }

    fun getStatus(kind: String) {
        // Statuses for the given kind are collected as a list of ReceiptsStatusBean.
        setFlowCollectList(CommonService.getOAReceiptsStatus(kind), ReceiptsStatusBean::class.java)
    }
}
