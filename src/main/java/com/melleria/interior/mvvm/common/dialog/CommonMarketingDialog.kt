/*
 * Fills in the marketing customer-service picker for CommonBaseDialog: a new view model, a fixed
 * title, a getClientList request and an empty bean; the base class decides when each override
 * runs.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonMarketingBean
import com.melleria.interior.mvvm.common.viewmodel.CommonMarketingDialogViewModel

/**
 *@description 营销客服选择dialog
 */
class CommonMarketingDialog : CommonBaseDialog<CommonMarketingBean,CommonMarketingDialogViewModel>(){

    private var mTitle = "请选择营销客服"


    companion object {
        fun newInstance() = CommonMarketingDialog()
    }

    override fun getViewModel(): CommonMarketingDialogViewModel {
        return CommonMarketingDialogViewModel()
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        vm?.getClientList()
    }

    override fun getNullData(): CommonMarketingBean {
        // A fresh, default-constructed bean is returned on each call.
        return CommonMarketingBean()
    }
}
