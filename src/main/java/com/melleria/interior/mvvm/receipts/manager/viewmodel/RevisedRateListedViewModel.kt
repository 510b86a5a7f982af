/*
 * Lists revised rate entries filtered by car number and status, and cancels one entry by id and
 * version, both through the base collecting helpers.
 */
package com.melleria.interior.mvvm.receipts.manager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.RevisedRateService
import com.melleria.interior.mode.bean.recycle.RevisedRateBean

class RevisedRateListedViewModel : BaseFlowViewModel() {

    /**
     * The caller keeps track of paging; limit and offset are passed to the service unchanged.
     */
    fun getListed(carNo: String, status: String, limit: Int, offset: Int) {
        setFlowCollectList(
            RevisedRateService.receiptsRevisedRateListed(carNo, status, limit, offset),
            RevisedRateBean::class.java,
        )
    }

    fun cancel(id: String?, version: String?) {
        setFlowCollect(
            RevisedRateService.receiptsRevisedRateCancel(id, version),
            String::class.java
        )
    }

}
