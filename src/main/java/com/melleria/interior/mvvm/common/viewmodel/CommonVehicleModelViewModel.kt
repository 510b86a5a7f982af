package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonVehicleModelViewModel : BaseFlowViewModel() {
    //车辆 车型 数据
    fun getList(parentId: String) {
        // Sends "3" with parentId, so the nodes come back as CommonVehicleModelBean.
        setFlowCollectList(
            ChannelBusinessService.getBrandTree("3", parentId),
            CommonBaseDialogBean::class.java
        )

    }
}
