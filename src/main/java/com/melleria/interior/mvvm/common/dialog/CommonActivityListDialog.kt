/*
 * Shows a list dialog for picking an activity for one member, built on CommonBaseDialog.
 * newInstance stores the member id and kind in the fragment arguments. initData copies them into
 * fields before calling the base initData, and getData passes them to the view model's activity
 * list request.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import com.melleria.interior.mvvm.common.bean.CommonActivityBean
import com.melleria.interior.mvvm.common.viewmodel.CommonActivityListViewModel

/**
 * Description:获取活动列表
 */
class CommonActivityListDialog :
    CommonBaseDialog<CommonActivityBean, CommonActivityListViewModel>() {
    companion object {
        /**
         * Kind values sent as-is to getActivityList; KIND_ACTIVE is also the field default.
         */
        const val KIND_ACTIVE = 1//活动
        const val KIND_CONTRACT = 2//合同

        private const val BUNDLE_MEMBER_ID = "memberId"
        private const val BUNDLE_KIND = "kind"
        fun newInstance(memberId: String, kind: Int) = CommonActivityListDialog().apply {
            arguments = bundleOf(
                BUNDLE_MEMBER_ID to memberId,
                BUNDLE_KIND to kind
            )
        }
    }

    private var mMemberId = ""
    private var mKind = KIND_ACTIVE
    override fun getViewModel(): CommonActivityListViewModel = CommonActivityListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mMemberId = arguments?.getString(BUNDLE_MEMBER_ID) ?: ""
        // Bundle.getInt returns 0 for a missing key, so KIND_ACTIVE is used only when arguments
        // itself is null.
        mKind = arguments?.getInt(BUNDLE_KIND) ?: KIND_ACTIVE
        // Fields are filled before the base initData runs, so any base step that reaches getData
        // sees the passed values.
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String = "选择活动"

    override fun getData() {
        vm?.getActivityList(mMemberId, mKind)
    }

    override fun getNullData() = CommonActivityBean()
}
