/*
 * Fills in the insurance-company picker for CommonBaseDialog: a new view model, a fixed title, a
 * list request and an empty CommonInsuranceBean; the base class decides when each override runs.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonInsuranceBean
import com.melleria.interior.mvvm.common.viewmodel.CommonInsuranceDialogViewModel

/**
 *@description 保险公司选择dialog
 */
class CommonInsuranceDialog : CommonBaseDialog<CommonInsuranceBean,CommonInsuranceDialogViewModel>(){

    private var mTitle = "请选择保险公司"


    companion object {
        fun getInstance() = CommonInsuranceDialog()
    }

    override fun getViewModel(): CommonInsuranceDialogViewModel {
        return CommonInsuranceDialogViewModel()
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        // Does nothing when vm is null, because of the ?. call.
        vm?.getList()
    }

    override fun getNullData(): CommonInsuranceBean {
        return  CommonInsuranceBean()
    }
}
