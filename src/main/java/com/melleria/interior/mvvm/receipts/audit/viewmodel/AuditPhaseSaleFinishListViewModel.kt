/*
 * Loads the phase-sale-finish audit list. The caller's key–value map is sent to
 * PhaseSaleFinishService unchanged and the results are collected as AuditPhaseSaleFinishBean rows.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PhaseSaleFinishService
import com.melleria.interior.mode.bean.recycle.AuditPhaseSaleFinishBean

/**
 * @Description 阶段性出售审核列表模型
 */
class AuditPhaseSaleFinishListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(PhaseSaleFinishService.phaseSaleFinishAuditList(arrayMap), AuditPhaseSaleFinishBean::class.java)
    }

}
