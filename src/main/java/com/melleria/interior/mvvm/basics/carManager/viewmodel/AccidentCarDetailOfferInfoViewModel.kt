/*
 * Loads the data for an accident car's quote and image views. Each method fetches from a service
 * and passes the result to the inherited setFlowCollect with the response class to read it as. No
 * fields are kept, so the calls can run in any order.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BasisFunctionService
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mvvm.basics.mode.response.NonDockingInsuranceResponse
import com.melleria.interior.mvvm.basics.mode.response.QuoteQueryDetailResponse

class AccidentCarDetailOfferInfoViewModel : BaseFlowViewModel() {

    /**
     * Looks the quote up by preId alone through CarService. getQuoteQueryDetail asks
     * BasisFunctionService with four keys but reads the answer as the same
     * QuoteQueryDetailResponse type.
     */
    fun getDetail(preId:String){
        val quoteDetail = CarService.getDetail(preId)
        setFlowCollect(quoteDetail, QuoteQueryDetailResponse::class.java)
    }
    /**
     * 报价详情info
     */
    fun getQuoteQueryDetail(
        carNo: String,
        enquiryNo: String,
        kind: String,
        quoteId: String
    ) {
        val quoteDetail =
            BasisFunctionService.getQuoteQueryDetail(carNo, enquiryNo, kind, quoteId)
        setFlowCollect(quoteDetail, QuoteQueryDetailResponse::class.java)
    }

    /**
     * 非入库单图片数据
     */
    fun getImages(preId:String) {
        // The images come back as one NonDockingInsuranceResponse object, not as a list.
        val images = CarService.getNonDockingInsuranceImage(preId)
        setFlowCollect(images, NonDockingInsuranceResponse::class.java)
    }

}
