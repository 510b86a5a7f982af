/*
 * Loads and saves the transfer-deposit details of a car-insurance record. Each method builds a
 * request flow from ChangeCarOwnerDepositService. It then passes that flow to the inherited
 * setFlowCollect, together with the class that tags the result.
 */
package com.melleria.interior.mvvm.receipts.accident.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChangeCarOwnerDepositService
import com.melleria.interior.mode.bean.response.ChangeCarOwnerInitDataResponse

/**
 *    desc   :定损单->定损 --> 车险信息 --> 过户押金
 */
class ChangeCarOwnerDepositViewModel : BaseFlowViewModel() {
    //加载车险过户押金信息
    fun initData(preId: String) {
        val responseFlow = ChangeCarOwnerDepositService.initData(preId)
        //初始化响应流
        setFlowCollect(responseFlow, ChangeCarOwnerInitDataResponse::class.java)

    }
    //保存车险过户押金信息
    fun saveData(arrayMap: ArrayMap<String, String>, imagePath: List<String>) {
        // Form fields travel as a string map and images as a list of paths, and the save result is
        // tagged as String.
        val responseFlow = ChangeCarOwnerDepositService.saveData(arrayMap, imagePath)
        setFlowCollect(responseFlow, String::class.java)
    }

}
