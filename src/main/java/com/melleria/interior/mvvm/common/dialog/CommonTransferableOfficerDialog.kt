/*
 * Personnel picker whose list request is narrowed by a user to exclude and a branch office.
 * newInstance stores both strings in the arguments Bundle. initData copies them into fields before
 * calling super.initData. getData then passes them to getPreservePersonalOrgPer with the excluded
 * user first and the branch office second.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle

import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.viewmodel.CommonTransferableOfficerDialogViewModel

/**
 * 可转交人员
 */
class CommonTransferableOfficerDialog : CommonBaseDialog<CommonTransferableOfficerBean, CommonTransferableOfficerDialogViewModel>() {
    companion object {
        private const val BUNDLE_EXCLUDE_USER = "excludeUser"
        private const val BUNDLE_BRANCH_OFFICE = "branchOffice"
        fun newInstance(excludeUser: String, branchOffice: String): CommonTransferableOfficerDialog {
            val bundle = Bundle()
            bundle.putString(BUNDLE_EXCLUDE_USER, excludeUser)
            bundle.putString(BUNDLE_BRANCH_OFFICE, branchOffice)
            val commonTransferableOfficerDialog = CommonTransferableOfficerDialog()
            commonTransferableOfficerDialog.arguments = bundle
            return commonTransferableOfficerDialog
        }
    }

    private val mTitle = "请选择人员"
    private var mExcludeUser = ""
    private var mBranchOffice = ""

    override fun getViewModel(): CommonTransferableOfficerDialogViewModel {
        return CommonTransferableOfficerDialogViewModel()
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        // The season/department dialog passes these same two values in the reverse order, so keep
        // the two dialogs apart when editing either one.
        vm?.getPreservePersonalOrgPer(mExcludeUser, mBranchOffice)
    }

    override fun getNullData(): CommonTransferableOfficerBean {
        return CommonTransferableOfficerBean()
    }

    override fun isRefreshData(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing arguments Bundle or key yields an empty string, so getData never passes null.
        mExcludeUser = arguments?.getString(BUNDLE_EXCLUDE_USER, "") ?: ""
        mBranchOffice = arguments?.getString(BUNDLE_BRANCH_OFFICE, "") ?: ""
        // Super is called last so that both fields are set before the base initialisation runs.
        super.initData(savedInstanceState)
    }
}
