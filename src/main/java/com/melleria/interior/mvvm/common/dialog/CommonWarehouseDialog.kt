/*
 * Warehouse picker scoped by an organisation id. newInstance writes the id, empty by default, into
 * the Bundle. initData copies it into mOrgId before super.initData, and getData passes it to
 * getList.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle

import com.melleria.interior.mode.bean.recycle.WarehouseBean
import com.melleria.interior.mvvm.common.viewmodel.CommonWarehouseViewModel

class CommonWarehouseDialog : CommonBaseDialog<WarehouseBean, CommonWarehouseViewModel>() {

    private var mOrgId: String? = ""

    companion object {
        /**
         * This key is public, unlike the keys in the other dialogs here, so code outside the
         * companion can read it.
         */
        const val BUNDLE_ORG_ID = "orgId"

        fun newInstance(orgId: String = ""): CommonWarehouseDialog {
            val bundle = Bundle()
            bundle.putString(BUNDLE_ORG_ID, orgId)
            val commonWarehouseDialog = CommonWarehouseDialog()
            commonWarehouseDialog.arguments = bundle
            return commonWarehouseDialog
        }
    }

    override fun getViewModel(): CommonWarehouseViewModel {
        return CommonWarehouseViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getString returns null when the key is absent, which replaces the empty initial value.
        // getData turns that null back into an empty string.
        mOrgId = arguments?.getString(BUNDLE_ORG_ID)
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String {
        return "选择仓库"
    }

    override fun getData() {
        vm?.getList(mOrgId ?: "")
    }

    override fun getNullData(): WarehouseBean {
        return WarehouseBean()
    }
}
