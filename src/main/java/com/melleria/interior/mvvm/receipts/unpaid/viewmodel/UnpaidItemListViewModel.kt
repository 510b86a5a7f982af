/*
 * Drives the unpaid list screen by handing paged list queries and withdraw requests to the base
 * class's flow collection, each tagged with the type its result should be parsed as.
 */
package com.melleria.interior.mvvm.receipts.unpaid.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.UnpaidItemService
import com.melleria.interior.mode.bean.recycle.UnpaidItemBean

class UnpaidItemListViewModel: BaseFlowViewModel() {

    /** 获取未收款条目列表 */
    fun getList(carId: String, carType: String, status: String, limit: Int, offset: Int) {
        // limit and offset are passed through unchanged, so the caller does the paging arithmetic.
        setFlowCollectList(UnpaidItemService.getUnpaidItemList(carId, carType, status, limit, offset), UnpaidItemBean::class.java)
    }

    /** 撤回请求 */
    fun cancel(id: String?) {
        // The id is also given as udf1 alongside the String result type.
        setFlowCollect(UnpaidItemService.cancelUnpaidItem(id), String::class.java, udf1 = id)
    }

}
