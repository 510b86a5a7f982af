/*
 * Shows a selection dialog listing car-fee activities for one member and one second id.
 * newInstance puts both ids into the fragment arguments. initData reads them back into fields, and
 * getData passes them to the view model's getData.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import com.melleria.interior.mvvm.common.bean.CommonCarCostActivityBean
import com.melleria.interior.mvvm.common.viewmodel.CommonCarCostActivityViewModel

/**
 * 车费活动列表选择
 */
class CommonCarCostActivityListDialog : CommonBaseDialog<CommonCarCostActivityBean, CommonCarCostActivityViewModel>() {

    private var mMemberId: String? = ""
    private var mReId: String? = ""

    companion object {
        private const val BUNDLE_MEMBER_ID = "memberId"
        private const val BUNDLE_RE_ID = "reId"

        /**
         * 实例化
         * @param memberId 人员id
         */
        fun newInstance(memberId: String?, reId: String?): CommonCarCostActivityListDialog {
            val bundle = Bundle()
            bundle.putString(BUNDLE_MEMBER_ID, memberId)
            bundle.putString(BUNDLE_RE_ID, reId)
            val dialog = CommonCarCostActivityListDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getViewModel() = CommonCarCostActivityViewModel()

    /**
     * Both fields are read before super.initData, so they already hold the ids when the base setup
     * continues. A null id comes back as "" because getString falls back to the default. The
     * fields are null only when the dialog has no arguments at all.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mMemberId = arguments?.getString(BUNDLE_MEMBER_ID, "")
        mReId = arguments?.getString(BUNDLE_RE_ID, "")
        super.initData(savedInstanceState)
    }

    override fun getTitle() = "请选择活动"

    override fun getData() {
        vm?.getData(mMemberId, mReId)
    }

    override fun getNullData() = CommonCarCostActivityBean()
}
