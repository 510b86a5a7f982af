/*
 * Fills in the entrusting-party picker for CommonBaseDialog: view model, fixed title, list request
 * and empty bean; the base class decides when each override runs.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonEntrustingPartyBean
import com.melleria.interior.mvvm.common.viewmodel.CommonEntrustingPartyDialogViewModel

/**
 *@description 委托方选择dialog
 */
class CommonEntrustingPartyDialog :CommonBaseDialog<CommonEntrustingPartyBean,CommonEntrustingPartyDialogViewModel>(){

    private var mTitle = "请选择委托方"


    companion object {
        fun newInstance() = CommonEntrustingPartyDialog()
    }

    override fun getViewModel(): CommonEntrustingPartyDialogViewModel {
        return CommonEntrustingPartyDialogViewModel()
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        // If vm is null the ?. turns this into a no-op and no list is requested.
        vm?.getWtList()
    }

    override fun getNullData(): CommonEntrustingPartyBean {
        return  CommonEntrustingPartyBean()
    }
}
