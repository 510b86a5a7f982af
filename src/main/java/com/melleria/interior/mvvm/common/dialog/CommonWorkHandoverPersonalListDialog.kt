/*
 * Handover-personnel picker on CommonBaseDialog with a generic title. It takes no arguments, so
 * newInstance is a plain constructor call, and getData asks the view model for getPersonalList
 * with no arguments.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonWorkHandoverPersonalBean
import com.melleria.interior.mvvm.common.viewmodel.CommonWorkHandoverPersonalListViewModel

/**
 * 交接时---人员
 */
class CommonWorkHandoverPersonalListDialog : CommonBaseDialog<CommonWorkHandoverPersonalBean, CommonWorkHandoverPersonalListViewModel>() {
    override fun getViewModel(): CommonWorkHandoverPersonalListViewModel {
        return CommonWorkHandoverPersonalListViewModel()
    }

    override fun getTitle(): String {
        return "请选择"
    }

    override fun getData() {
        // The ?. call sends no request while vm is null.
        vm?.getPersonalList()
    }

    override fun getNullData(): CommonWorkHandoverPersonalBean {
        return CommonWorkHandoverPersonalBean()
    }

    companion object {
        fun newInstance() = CommonWorkHandoverPersonalListDialog()
    }
}
