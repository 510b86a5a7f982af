/*
 * Vehicle-series picker keyed by a parent id. newInstance stores the nullable id, initData
 * restores it before calling super.initData, and getData hands it to getList.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle

import com.melleria.interior.mvvm.common.bean.CommonVehicleSeriesBean
import com.melleria.interior.mvvm.common.viewmodel.CommonVehicleSeriesViewModel

/**
 * 车系
 */
class CommonVehicleSeriesDialog : CommonBaseDialog<CommonVehicleSeriesBean, CommonVehicleSeriesViewModel>(){
    private var mParentId: String? = null
    companion object {
        private const val BUNDLE_PARENT_ID = "parentId"

        fun newInstance(parentId: String?): CommonVehicleSeriesDialog {
            val bundle = Bundle()
            bundle.putString(BUNDLE_PARENT_ID, parentId)
            val commonVehicleSeriesDialog = CommonVehicleSeriesDialog()
            commonVehicleSeriesDialog.arguments = bundle
            return commonVehicleSeriesDialog
        }

    }

    override fun getViewModel(): CommonVehicleSeriesViewModel {
        return CommonVehicleSeriesViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mParentId = arguments?.getString(BUNDLE_PARENT_ID)
        // Runs after mParentId is assigned, so the base initialisation sees the restored id.
        super.initData(savedInstanceState)
    }


    override fun getTitle(): String {
        return "请选择车系"
    }

    override fun getData() {
        // Null becomes an empty string here, so getList always receives a non-null value. For
        // example, newInstance(null) requests getList with an empty string.
        vm?.getList(mParentId ?: "")
    }

    override fun getNullData(): CommonVehicleSeriesBean {
        return CommonVehicleSeriesBean()
    }
}
