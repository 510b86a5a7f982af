/*
 * Vehicle-brand picker on CommonBaseDialog. It creates its view model, sets a fixed title, and
 * loads entries through getModelBeans with no arguments.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonVehicleBrandBean
import com.melleria.interior.mvvm.common.viewmodel.CommonVehicleBrandViewModel

/**
 * 车辆品牌
 */
class CommonVehicleBrandDialog : CommonBaseDialog<CommonVehicleBrandBean, CommonVehicleBrandViewModel>(){
    companion object {
        fun newInstance() = CommonVehicleBrandDialog()
    }

    override fun getViewModel(): CommonVehicleBrandViewModel {
        return CommonVehicleBrandViewModel()
    }

    override fun getTitle(): String {
        return "请选择车辆品牌"
    }

    override fun getData() {
        // No request is made while vm is null.
        vm?.getModelBeans()
    }

    override fun getNullData(): CommonVehicleBrandBean {
        return CommonVehicleBrandBean()
    }
}
