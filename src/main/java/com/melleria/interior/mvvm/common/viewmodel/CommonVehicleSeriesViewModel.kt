package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.ChannelBusinessService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonVehicleSeriesViewModel : BaseFlowViewModel() {

    //车辆系列数据
    fun getList(parentId: String) {
        // Sends "2" with parentId, so the nodes come back as CommonVehicleSeriesBean.
        setFlowCollectList(
            ChannelBusinessService.getBrandTree("2", parentId),
            CommonBaseDialogBean::class.java
        )
    }
}
