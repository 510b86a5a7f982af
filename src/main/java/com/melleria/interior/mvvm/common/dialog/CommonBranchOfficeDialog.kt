/*
 * Picker for a branch office: it supplies its own view model, a settable title and an empty
 * CommonBranchOfficeBean as the no-selection result, and loads its list through the view model's
 * getBranchOffice.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean
import com.melleria.interior.mvvm.common.viewmodel.CommonBranchOfficeDialogViewModel

/**
 * 描述　: 分公司Dialog
 */
class CommonBranchOfficeDialog : CommonBaseDialog<CommonBranchOfficeBean, CommonBranchOfficeDialogViewModel>() {

    var mTitle = "请选择分公司"

    companion object {
        /** 获取此类的对象 */
        fun getInstance(): CommonBranchOfficeDialog {
            return CommonBranchOfficeDialog()
        }
    }

    override fun getViewModel(): CommonBranchOfficeDialogViewModel =
        CommonBranchOfficeDialogViewModel()

    override fun getTitle(): String = mTitle

    override fun getData() {
        // When vm is null, no request is made.
        vm?.getBranchOffice()
    }

    override fun getNullData(): CommonBranchOfficeBean = CommonBranchOfficeBean()


}
