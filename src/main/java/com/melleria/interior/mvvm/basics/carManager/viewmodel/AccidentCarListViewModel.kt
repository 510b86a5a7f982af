/*
 * Backs the accident car list: loading the filtered list, transferring or handing over a car,
 * making and revoking contracts, marking agreement, loading attachments, and finishing or
 * reopening one car. Each method builds a request on CarService, AppletAssistantService or
 * ApplyTransferService and hands it to the inherited setFlowCollect, or to setFlowCollectList for
 * list results. It passes the class to read the answer as, and no state is held here. Action
 * methods take a flag, which goes to setFlowCollect unchanged and is never read in this class.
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

class AccidentCarListViewModel : BaseFlowViewModel() {
    /**
     * 全部车辆列表
     */
    fun getCarList(arrayMap: ArrayMap<String, Any>) {
        // The filter map goes to CarService as given, and the caller decides its keys.
        val carList = CarService.getCarList(arrayMap)
        setFlowCollect(carList, AccidentCarListResponse::class.java)
    }

    /**
     * 获取转移车辆责任人 基础规则配置信息
     */
    fun getBQUsers() {
        val bqUsers = CarService.getBQUsers()
        // The answer is read as a list of CommonTransferableOfficerBean, not as a single object.
        setFlowCollectList(bqUsers, CommonTransferableOfficerBean::class.java)
    }


    /**
     * 转移车辆责任人
     */
    fun careOfCar(preId: String, id: String, flag: Int) {
        val careOfCar = CarService.careOfCar(preId, id)
        // Here flag only rides along to setFlowCollect, and the result is read as a plain String.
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
        // All three identifiers may be null and are passed on without checks.
        val handOverCar = CarService.setHandOverCar(carType, reId, memberPostId)
        setFlowCollect(handOverCar, String::class.java, flag)
    }

    /**
     * 获取转移车辆责任人 基础规则配置信息 (交车)
     */
    fun getHandOverCarBQUsers(carType: String?, reId: String?) {
        // The result type matches getBQUsers, but this request carries carType and reId.
        val bqUsers = CarService.getHandOverCarBQUsers(carType, reId)
        setFlowCollectList(bqUsers, CommonTransferableOfficerBean::class.java)
    }

    /**
     * 生成合同
     */
    fun getContractUrl(preId: String?) {
        // The contract comes from AppletAssistantService rather than CarService and is read as
        // AuctionAssistantContractResponse.
        val contractUrl = AppletAssistantService.getContractUrl(preId)
        setFlowCollect(contractUrl, AuctionAssistantContractResponse::class.java)
    }

    /**
     * 撤销合同
     */
    fun cancelContract(preId: String?, flag: Int) {
        val cancelContract = AppletAssistantService.cancelContract(preId)
        setFlowCollect(cancelContract, String::class.java, flag)
    }

    /**
     *  已达成一致
     */
    fun agreeServicePicture(preId: String?, flag: Int) {
        // The agreement goes to ApplyTransferService, and its answer is treated like the other
        // actions: a String with the caller's flag.
        val agreeServicePicture = ApplyTransferService.agreeServicePicture(preId)
        setFlowCollect(agreeServicePicture, String::class.java, flag)
    }

    /**
     * 获取车辆附件/图片
     */
    fun getCarShare(preId: String?) {
        val carShare = CarService.getCarShare(preId)
        setFlowCollect(carShare, CarShareResponse::class.java)
    }

    /**
     * 单车完工
     */
    fun carFinish(preId: String, flag: Int) {
        // Finishing and cancelling share one CarService call, and the first argument picks the
        // action: "1" here, "2" in carCancelFinish.
        val carFinish = CarService.carFinishWithCancelFinish("1", preId)
        // Unlike the other actions, this passes preId to setFlowCollect as a fourth argument after
        // flag.
        setFlowCollect(carFinish, String::class.java, flag, preId)
    }

    /**
     * 单车取消完工
     */
    fun carCancelFinish(preId: String, flag: Int) {
        val carFinish = CarService.carFinishWithCancelFinish("2", preId)
        setFlowCollect(carFinish, String::class.java, flag, preId)
    }
}
