/*
 * Fills in the retained-staff picker for CommonBaseDialog using CommonTransferableOfficerBean
 * items: a new view model, a fixed title, a getPreservePersonals request and an empty bean; the
 * base class decides when each override runs.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.viewmodel.CommonPreservePersonalsViewModel

/**
 *@description 留存人员dialog
 */
class CommonPreservePersonalsDialog :CommonBaseDialog<CommonTransferableOfficerBean,CommonPreservePersonalsViewModel>(){


    companion object {
        fun newInstance() = CommonPreservePersonalsDialog()
    }

    override fun getViewModel(): CommonPreservePersonalsViewModel {
        return CommonPreservePersonalsViewModel()
    }

    override fun getTitle(): String {
        return "请选择人员"
    }

    override fun getData() {
        vm?.getPreservePersonals()
    }

    override fun getNullData(): CommonTransferableOfficerBean {
        // Gives a default-constructed bean on each call.
        return  CommonTransferableOfficerBean()
    }
}
