/*
 * Loads the data for the complaint screen. Each detail load pairs a saved complaint, or a car's
 * initial complaint data, with the complaint types through Flow.zip, so one ComplainDataZip
 * arrives once both requests have emitted. The lookup of a car by plate and the save are single
 * requests, and their replies come as ComplaintCarDetailResponse and String.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.requst.ComplaintRequest
import com.melleria.interior.mode.bean.response.ComplainResponse
import com.melleria.interior.mode.bean.response.ComplaintCarDetailResponse
import com.melleria.interior.mode.bean.zip.ComplainDataZip
import kotlinx.coroutines.flow.zip

/**
 * 投诉 (ComplaintActivity): a saved complaint or a new car complaint comes with the complaint types.
 */
class ComplaintViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        // zip pairs the nth emission of each flow and ends when either flow ends. A null type list
        // becomes an empty list, while the detail is passed on as it came.
        val complainDataZip = ComplaintService.getDetail(id).zip(
            ComplaintService.getComplainTypes()
        ) { detailResponse, typeList ->
            ComplainDataZip(detailResponse, typeList ?: ArrayList())
        }
        setFlowCollect(complainDataZip, ComplainDataZip::class.java)
    }

    /**
     * 新增车辆投诉的初始化信息
     */
    fun getCarDetail(preId: String, carId: String) {
        // Unlike getDetail, a null initial detail is replaced by an empty ComplainResponse, so a
        // new complaint always has an object to fill in.
        val complainDataZip = ComplaintService.getInitCarDetail(preId, carId).zip(
            ComplaintService.getComplainTypes()
        ) { detailResponse, typeList ->
            ComplainDataZip(detailResponse ?: ComplainResponse(), typeList ?: ArrayList())
        }
        setFlowCollect(complainDataZip, ComplainDataZip::class.java)
    }

    fun getCarDetailByCarNo(carNo: String, memberId: String) {
        setFlowCollect(ComplaintService.getCarDetailByCarNo(carNo, memberId), ComplaintCarDetailResponse::class.java)
    }

    fun save(request: ComplaintRequest) {
        setFlowCollect(ComplaintService.save(request), String::class.java)
    }
}
