/*
 * Shows a complaint-reason dialog that loads the reasons for a complaint kind given through the
 * arguments. Unlike the search dialogs beside it, it needs no typed query and reports false from
 * isSingleSelect.
 */
package com.melleria.interior.mvvm.common.dialog

import androidx.core.os.bundleOf
import com.melleria.interior.mvvm.common.bean.CommonComplaintReasonBean
import com.melleria.interior.mvvm.common.viewmodel.CommonComplaintReasonViewModel

/**
 * 投诉原因选择弹窗
 */
class CommonComplaintReasonDialog : CommonBaseDialog<CommonComplaintReasonBean, CommonComplaintReasonViewModel>() {

    companion object {
        private const val BUNDLE_COMPLAINT_KIND = "complaintKind"

        /**
         * 实例化
         * @param kind 投诉类型
         */
        fun newInstance(kind: String): CommonComplaintReasonDialog {
            val args = bundleOf(
                BUNDLE_COMPLAINT_KIND to kind
            )
            val fragment = CommonComplaintReasonDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel() = CommonComplaintReasonViewModel()

    override fun getTitle() = "请选择投诉原因"

    override fun getData() {
        // The complaint kind alone drives the request. A missing argument is sent as an empty
        // string.
        vm?.getReasons(arguments?.getString(BUNDLE_COMPLAINT_KIND) ?: "")
    }

    override fun getNullData() = CommonComplaintReasonBean()

    override fun isSingleSelect() = false
}
