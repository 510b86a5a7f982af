/*
 * Fills in the department picker for CommonBaseDialog by handing it a new
 * CommonHeadquartersBranchOfficeViewModel, a fixed title, a department-list request and an empty
 * bean; the base class decides when each override runs.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonHeadquartersBranchOfficeBean
import com.melleria.interior.mvvm.common.viewmodel.CommonHeadquartersBranchOfficeViewModel

/**
 *@description 总部分公司部门dialog
 */
class CommonHeadquartersBranchOfficeDeptDialog : CommonBaseDialog<CommonHeadquartersBranchOfficeBean,CommonHeadquartersBranchOfficeViewModel>(){

    private var mTitle = "请选择部门"


    companion object {
        /**
         * Named getInstance but returns a new dialog on every call, not a shared one.
         */
        fun getInstance() = CommonHeadquartersBranchOfficeDeptDialog()
    }

    override fun getViewModel(): CommonHeadquartersBranchOfficeViewModel {
        return CommonHeadquartersBranchOfficeViewModel()
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        vm?.getDeptList()
    }

    override fun getNullData(): CommonHeadquartersBranchOfficeBean {
        return CommonHeadquartersBranchOfficeBean()
    }
}
