/*
 * Shows a vehicle-selection dialog that searches over the network instead of listing everything.
 * onSearchTextChange keeps the latest query in mSearchText. getData either sends that query to the
 * view model's getList or shows the hint text when nothing has been typed.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.bean.CommonComplaintCarBean
import com.melleria.interior.mvvm.common.viewmodel.CommonComplaintCarViewModel

/**
 * 投诉车辆选择
 */
class CommonComplaintCarDialog : CommonBaseDialog<CommonComplaintCarBean, CommonComplaintCarViewModel>() {

    private var mSearchText = ""

    companion object {
        /**
         * 实例化
         */
        fun newInstance(): CommonComplaintCarDialog {
            return CommonComplaintCarDialog()
        }
    }

    override fun getViewModel() = CommonComplaintCarViewModel()

    override fun getTitle() = "请选择车辆"

    override fun getNullData() = CommonComplaintCarBean()

    override fun getData() {
        // An empty query never reaches the view model. Whitespace-only text is not empty, so it is
        // sent as typed.
        if (mSearchText.isEmpty()) {
            getSearchNetworkHintText().show()
            return
        }
        vm?.getList(mSearchText)
    }

    override fun onSearchTextChange(text: String) {
        mSearchText = text
    }

    override fun getSearchNetworkHintText() = "请输入车牌号或者车ID"

    override fun isSearchNetworkData() = true
}
