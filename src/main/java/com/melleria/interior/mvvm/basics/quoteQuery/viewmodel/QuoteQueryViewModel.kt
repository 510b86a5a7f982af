/*
 * Loads the quote query list by handing the service's flow to the base class's list collector.
 */
package com.melleria.interior.mvvm.basics.quoteQuery.viewmodel

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BasisFunctionService

class QuoteQueryViewModel: BaseFlowViewModel() {
    /**
     * 报价查询列表
     */
    fun getQuoteQueryList(enquiryNo: String,kind: String,arrayMap: ArrayMap<String,Any>){
        // The enquiry number, kind and extra parameters pass straight to the service, and the base
        // class collects the result as DisplayableItem entries.
        setFlowCollectList(BasisFunctionService.getQuoteQueryList(enquiryNo,kind, arrayMap),DisplayableItem::class.java)
    }
}
