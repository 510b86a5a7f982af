/*
 * Requests the enquiry-car list with query parameters built by the caller. The resulting flow goes
 * to setFlowCollectList with DisplayableItem as the element class.
 */
package com.melleria.interior.mvvm.basics.enquiryCar.viewmodel

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.EnquiryCarService

class EnquiryCarListViewModel : BaseFlowViewModel() {

    //获取询价车辆列表
    fun getCarList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            EnquiryCarService.getEnquiryCarList(arrayMap), DisplayableItem::class.java
        )
    }
}
