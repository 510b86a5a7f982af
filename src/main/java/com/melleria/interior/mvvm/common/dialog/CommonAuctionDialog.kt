/*
 * Shows a list dialog for picking an auction; it takes no arguments and loads the full list from
 * the view model.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.mvvm.common.bean.CommonAuctionBean
import com.melleria.interior.mvvm.common.viewmodel.CommonAuctionViewModel

/**
 * Description:选择拍卖会
 */
class CommonAuctionDialog :
    CommonBaseDialog<CommonAuctionBean, CommonAuctionViewModel>() {
    companion object {
        fun newInstance() = CommonAuctionDialog()
    }

    override fun getViewModel(): CommonAuctionViewModel = CommonAuctionViewModel()
    override fun getTitle(): String = "请选择拍卖会"

    override fun getData() {
        vm?.getAuctionList()
    }

    override fun getNullData() = CommonAuctionBean()

    /**
     * Overrides the base default so that the base class treats this list as refreshable.
     */
    override fun isRefreshData() = true
}
