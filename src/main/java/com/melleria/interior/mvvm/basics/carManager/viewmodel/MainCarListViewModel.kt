/*
 * Backs the main car list with the same actions as AccidentCarListViewModel, minus finishing and
 * cancelling. The list comes from CarService.getCarListV2 and is still read as
 * AccidentCarListResponse. Every method sends one service request to setFlowCollect or
 * setFlowCollectList, and no state is kept here. The action methods pass their flag through
 * unchanged.
 */
package com.melleria.interior.mvvm.basics.carManager.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AppletAssistantService
import com.melleria.interior.mode.api.ApplyTransferService
import com.melleria.interior.mode.api.CarService
import com.melleria.interior.mvvm.basics.mode.response.AccidentCarListResponse
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantContractResponse
import com.melleria.interior.mvvm.basics.mode.response.CarShareResponse
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean

class MainCarListViewModel : BaseFlowViewModel() {
    /**
     * 全部车辆列表
     */
    fun getCarList(arrayMap: ArrayMap<String, Any>) {
        // getCarListV2 takes the caller's filter map unchanged, and the result type matches
        // getCarList's.
        val carList = CarService.getCarListV2(arrayMap)
        setFlowCollect(carList, AccidentCarListResponse::class.java)
    }

    /**
     * 获取转移车辆责任人 基础规则配置信息
     */
    fun getBQUsers() {
        val bqUsers = CarService.getBQUsers()
        // The responsible-person candidates are read as a list of CommonTransferableOfficerBean.
        setFlowCollectList(bqUsers, CommonTransferableOfficerBean::class.java)
    }


    /**
     * 转移车辆责任人
     */
    fun careOfCar(preId: String, id: String, flag: Int) {
        val careOfCar = CarService.careOfCar(preId, id)
        // The result is a String, and flag goes along without being read here.
        setFlowCollect(careOfCar, String::class.java, flag)
    }

    /**
     * 一键交车
     */
    fun setHandOverCar(
        carType: String?,
        reId: String?,
        memberPostId: String?,
        flag: Int
    ) {
        val handOverCar = CarService.setHandOverCar(carType, reId, memberPostId)
        // carType, reId and memberPostId may be null and are not checked before the call.
        setFlowCollect(handOverCar, String::class.java, flag)
    }

    /**
     * 获取转移车辆责任人 基础规则配置信息 (交车)
     */
    fun getHandOverCarBQUsers(carType: String?, reId: String?) {
        val bqUsers = CarService.getHandOverCarBQUsers(carType, reId)
        setFlowCollectList(bqUsers, CommonTransferableOfficerBean::class.java)
    }

    /**
     * 生成合同
     */
    fun getContractUrl(preId: String?) {
        val contractUrl = AppletAssistantService.getContractUrl(preId)
        setFlowCollect(contractUrl, AuctionAssistantContractResponse::class.java)
    }

    /**
     * 撤销合同
     */
    fun cancelContract(preId: String?, flag: Int) {
        val cancelContract = AppletAssistantService.cancelContract(preId)
        // The contract is revoked through AppletAssistantService, with the caller's flag
        // forwarded.
        setFlowCollect(cancelContract, String::class.java, flag)
    }

    /**
     *  已达成一致
     */
    fun agreeServicePicture(preId: String?, flag: Int) {
        val agreeServicePicture = ApplyTransferService.agreeServicePicture(preId)
        setFlowCollect(agreeServicePicture, String::class.java, flag)
    }

    /**
     * 获取车辆附件/图片
     */
    fun getCarShare(preId: String?) {
        val carShare = CarService.getCarShare(preId)
        // Attachments are read as one CarShareResponse object.
        setFlowCollect(carShare, CarShareResponse::class.java)
    }
}
