/*
 * Vehicle-model picker narrowed by a parent id. newInstance puts the nullable id into the
 * arguments Bundle, initData reads it back before calling super.initData, and getData passes it to
 * the view model's getList.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle

import com.melleria.interior.mvvm.common.bean.CommonVehicleModelBean
import com.melleria.interior.mvvm.common.viewmodel.CommonVehicleModelViewModel

/**
 * 车型
 */
class CommonVehicleModelDialog : CommonBaseDialog<CommonVehicleModelBean, CommonVehicleModelViewModel>(){

    private var mParentId: String? = null
    companion object {
        private const val BUNDLE_PARENT_ID = "parentId"
        fun newInstance(parentId: String?): CommonVehicleModelDialog {
            val bundle = Bundle()
            bundle.putString(BUNDLE_PARENT_ID, parentId)
            val commonVehicleModelDialog = CommonVehicleModelDialog()
            commonVehicleModelDialog.arguments = bundle
            return commonVehicleModelDialog
        }
    }

    override fun getViewModel(): CommonVehicleModelViewModel {
        return CommonVehicleModelViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mParentId = arguments?.getString(BUNDLE_PARENT_ID)
        // Called after the read so mParentId is set before the base initialisation runs.
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String {
        return "请选择车型"
    }


    override fun getData() {
        // A null parent id, whether passed to newInstance or absent from the Bundle, is sent as an
        // empty string.
        vm?.getList(mParentId ?: "")
    }

    override fun getNullData(): CommonVehicleModelBean {
        return CommonVehicleModelBean()
    }
}
