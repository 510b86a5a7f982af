/*
 * Lists trailer feedback entries from an ArrayMap of query values and cancels one entry by id,
 * both through the inherited flow-collect helpers.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.TrailerFeedbackService
import com.melleria.interior.mode.bean.recycle.TrailerFeedbackBean

class TrailerFeedbackListViewModel :BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>){
        setFlowCollectList(TrailerFeedbackService.getList(arrayMap), TrailerFeedbackBean::class.java)
    }
    fun cancel(id: String){
        // The cancelled id is also passed as udf1 to setFlowCollect.
        setFlowCollect(TrailerFeedbackService.cancel(id), String::class.java,udf1 = id)
    }
}
