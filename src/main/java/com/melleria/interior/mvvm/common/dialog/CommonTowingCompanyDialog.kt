/*
 * Towing-company picker built on CommonBaseDialog: it creates its own view model, sets a fixed
 * title, and loads entries by calling getList with no arguments.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonTowingCompanyBean
import com.melleria.interior.mvvm.common.viewmodel.CommonTowingCompanyViewModel

/**
 * 拖车公司
 */
class CommonTowingCompanyDialog : CommonBaseDialog<CommonTowingCompanyBean, CommonTowingCompanyViewModel>() {
    companion object {
        fun newInstance() = CommonTowingCompanyDialog()
    }

    override fun getViewModel(): CommonTowingCompanyViewModel {
        return CommonTowingCompanyViewModel()
    }

    override fun getTitle(): String {
        return "请选择拖车公司"
    }

    override fun getData() {
        // The ?. call sends no request while vm is null.
        vm?.getList()
    }

    override fun getNullData(): CommonTowingCompanyBean {
        return CommonTowingCompanyBean()
    }
}
