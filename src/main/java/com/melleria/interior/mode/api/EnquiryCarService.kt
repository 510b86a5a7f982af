/*
 * Wraps the server's enquiry-car endpoints for detail, save, list and status as RxHttp requests.
 * Each request returns a Flow with the response parsed as the requested type.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.EnquiryCarBean
import com.melleria.interior.mode.bean.response.EnquiryCarListResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.param.toFlowResponse

object EnquiryCarService {

    fun getEnquiryCarDetail(carId: String): Flow<EnquiryCarBean> {
        return RxHttp.postForm("/yzManageApp/beforeCar/get")
            .add("id", carId)
            .toFlowResponse<EnquiryCarBean>()
    }

    fun saveEnquiryCar(request: EnquiryCarBean): Flow<String> {
        // Gson serializes the whole bean into the JSON body. Fields that are null are left out by
        // Gson's default settings.
        return RxHttp.postJson("/yzManageApp/beforeCar/save")
            .addAll(Gson().toJson(request))
            .toFlowResponse<String>()
    }

    fun getEnquiryCarList(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> {
        return RxHttp.postForm("/yzManageApp/beforeCar/getList")
            .addAll(arrayMap)
            .toAwaitResponse<EnquiryCarListResponse>()
            .map { it.rows }
            .asFlow()

    }

    fun setEnquiryCarLoss(id: String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/beforeCar/setStatus")
            .add("id", id)
            .toFlowResponse<String>()
    }
}
