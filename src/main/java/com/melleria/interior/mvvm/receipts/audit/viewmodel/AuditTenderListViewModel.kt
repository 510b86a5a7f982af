/*
 * Loads the overhaul-plan audit list. The caller's map is passed to TenderService as it is and the
 * results are collected as AuditTenderBean rows.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TenderService
import com.melleria.interior.mode.bean.recycle.AuditTenderBean

/**
 * @Description 大修计划审核列表模型
 */
class AuditTenderListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(TenderService.getAuditTenderList(arrayMap), AuditTenderBean::class.java)
    }

}
