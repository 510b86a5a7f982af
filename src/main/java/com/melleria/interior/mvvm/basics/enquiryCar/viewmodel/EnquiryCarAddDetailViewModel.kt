/*
 * Wraps the enquiry-car service calls, handing each request's flow and its expected result class
 * to setFlowCollect. The loss and save calls expect a String and pass the caller's flag along,
 * while the detail call expects an EnquiryCarBean.
 */
package com.melleria.interior.mvvm.basics.enquiryCar.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.EnquiryCarService
import com.melleria.interior.mode.bean.recycle.EnquiryCarBean

class EnquiryCarAddDetailViewModel : BaseFlowViewModel() {

    fun enquiryLoss(id: String, flag: Int) {
        setFlowCollect(EnquiryCarService.setEnquiryCarLoss(id), String::class.java, flag)
    }

    //保存询价车辆
    fun saveCar(request: EnquiryCarBean, flag: Int) {
        setFlowCollect(EnquiryCarService.saveEnquiryCar(request), String::class.java, flag)
    }

    //获取车辆信息
    fun getDetail(carId: String) {
        setFlowCollect(EnquiryCarService.getEnquiryCarDetail(carId), EnquiryCarBean::class.java)
    }
}
