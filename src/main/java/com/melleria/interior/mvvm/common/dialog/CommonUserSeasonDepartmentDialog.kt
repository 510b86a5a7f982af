/*
 * Personnel picker that takes a user to exclude and a branch office. newInstance stores both in
 * the Bundle, and initData copies them into fields before calling super.initData. getData then
 * sends them to getPreservePersonalOrgPer.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle

import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.viewmodel.CommonUserSeasonDepartmentViewModel

/**
 * 转交人员--季节性/部门
 */
class CommonUserSeasonDepartmentDialog : CommonBaseDialog<CommonTransferableOfficerBean, CommonUserSeasonDepartmentViewModel>() {
    companion object {
        private const val BUNDLE_EXCLUDE_USER = "excludeUser"
        private const val BUNDLE_BRANCH_OFFICE = "branchOffice"
        fun newInstance(excludeUser: String, branchOffice: String): CommonUserSeasonDepartmentDialog {
            val bundle = Bundle()
            bundle.putString(BUNDLE_EXCLUDE_USER, excludeUser)
            bundle.putString(BUNDLE_BRANCH_OFFICE, branchOffice)
            val commonUserSeasonDepartmentDialog = CommonUserSeasonDepartmentDialog()
            commonUserSeasonDepartmentDialog.arguments = bundle
            return commonUserSeasonDepartmentDialog
        }
    }

    private val mTitle = "请选择人员"
    private var mExcludeUser = ""
    private var mBranchOffice = ""

    override fun getViewModel(): CommonUserSeasonDepartmentViewModel {
        return CommonUserSeasonDepartmentViewModel()
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        // The branch office goes first and the excluded user second, the reverse of
        // CommonTransferableOfficerDialog. Swapping them changes which value the view model
        // receives for each parameter.
        vm?.getPreservePersonalOrgPer(mBranchOffice, mExcludeUser)
    }

    override fun getNullData(): CommonTransferableOfficerBean {
        return CommonTransferableOfficerBean()
    }

    override fun isRefreshData(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Absent arguments or keys become empty strings, never null.
        mExcludeUser = arguments?.getString(BUNDLE_EXCLUDE_USER, "") ?: ""
        mBranchOffice = arguments?.getString(BUNDLE_BRANCH_OFFICE, "") ?: ""
        // Called after both reads so the fields are filled before the base initialisation.
        super.initData(savedInstanceState)
    }
}
