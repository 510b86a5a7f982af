/*
 * Requests the top level of the brand tree from ChannelBusinessService and passes it to
 * setFlowCollectList as CommonBaseDialogBean items.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonVehicleBrandViewModel : BaseFlowViewModel() {


    //车辆品牌数据
    fun getModelBeans(  ) {
        // Sends "1" with an empty parent id. The series and model view models send "2" and "3"
        // with a caller's parentId.
        setFlowCollectList(
            ChannelBusinessService.getBrandTree("1", ""),
            CommonBaseDialogBean::class.java
        )
    }
}
