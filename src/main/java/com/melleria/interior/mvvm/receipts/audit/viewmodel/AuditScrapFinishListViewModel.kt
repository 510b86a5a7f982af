/*
 * Loads the scrap-finish audit list. The caller's key–value map goes to ScrapFinishService
 * unchanged and the results are collected as AuditScrapFinishBean rows.
 */
package com.melleria.interior.mvvm.receipts.audit.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ScrapFinishService
import com.melleria.interior.mode.bean.recycle.AuditScrapFinishBean

/**
 * @Description 报废完成审核列表模型
 */
class AuditScrapFinishListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            ScrapFinishService.scrapFinishAuditList(arrayMap),
            AuditScrapFinishBean::class.java
        )
    }

}
