/*
 * Fills in the performance picker for CommonBaseDialog: a new view model, a fixed title, a getData
 * request on that view model and an empty bean; the base class decides when each override runs.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonPerformanceDialogBean
import com.melleria.interior.mvvm.common.viewmodel.CommonPerformanceViewModel

/**
 *@description 绩效dialog
 */
class CommonPerformanceDialog : CommonBaseDialog<CommonPerformanceDialogBean,CommonPerformanceViewModel>(){


    companion object {
        fun newInstance() = CommonPerformanceDialog()
    }

    override fun getViewModel(): CommonPerformanceViewModel {
        return CommonPerformanceViewModel()
    }

    override fun getTitle(): String {
        return "请选择绩效"
    }

    override fun getData() {
        // No-op when vm is null.
        vm?.getData()
    }

    override fun getNullData(): CommonPerformanceDialogBean {
        return CommonPerformanceDialogBean()
    }
}
