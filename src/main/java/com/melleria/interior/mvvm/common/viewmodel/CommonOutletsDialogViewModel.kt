/*
 * Loads outlet address lists for a selection dialog. Each of the three methods hands a different
 * CommonService request to the inherited setFlowCollectList, and all of them use
 * CommonBaseDialogBean as the element class.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

//网点地址列表
class CommonOutletsDialogViewModel : BaseFlowViewModel() {
    //二级网点地址列表
    fun getSecondComAddress() {
        setFlowCollectList(
            CommonService.getSecondPointList(),
            CommonBaseDialogBean::class.java
        )
    }

    //根据车辆类别 省份Id 获得网点地址列表
    fun getComAddress(carType: String?, preId: String?) {
        // carType and preId are nullable and are passed through unchecked.
        setFlowCollectList(
            CommonService.getComAddressList(carType, preId),
            CommonBaseDialogBean::class.java
        )
    }

    //全国网点地址列表
    fun getAllComaddress() {
        // This method takes no filter, unlike getComAddress.
        setFlowCollectList(
            CommonService.getLatticePointList(),
            CommonBaseDialogBean::class.java
        )
    }
}
