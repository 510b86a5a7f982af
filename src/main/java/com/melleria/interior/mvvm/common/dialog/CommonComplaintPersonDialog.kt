/*
 * Shows a person-selection dialog that searches over the network, filtered by a member type passed
 * through the arguments. onSearchTextChange keeps the query in mSearchText. getData rejects an
 * empty query with the hint text. Otherwise it puts the status view into its loading state and
 * asks the view model for matches by member type and query.
 */
package com.melleria.interior.mvvm.common.dialog

import androidx.core.os.bundleOf
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.bean.CommonComplaintPersonBean
import com.melleria.interior.mvvm.common.viewmodel.CommonComplaintPersonViewModel

/**
 * 投诉人员选择弹窗
 */
class CommonComplaintPersonDialog : CommonBaseDialog<CommonComplaintPersonBean, CommonComplaintPersonViewModel>() {

    private var mSearchText = ""

    companion object {
        private const val BUNDLE_MEMBER_TYPE = "memberType"

        /**
         * 实例化
         * @param memberType 人员类型
         */
        fun newInstance(memberType: String): CommonComplaintPersonDialog {
            val args = bundleOf(
                BUNDLE_MEMBER_TYPE to memberType
            )
            val fragment = CommonComplaintPersonDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel() = CommonComplaintPersonViewModel()

    override fun getTitle() = "请选择人员"

    override fun getNullData() = CommonComplaintPersonBean()

    override fun getData() {
        if (mSearchText.isEmpty()) {
            getSearchNetworkHintText().show()
            return
        }
        // The loading state is shown only after the empty-query check, so a rejected search leaves
        // the status view untouched.
        binding?.commonStatusView?.showLoading()
        // A missing member-type argument is sent as an empty string, never as null.
        vm?.getList(arguments?.getString(BUNDLE_MEMBER_TYPE) ?: "", mSearchText)
    }

    override fun getSearchNetworkHintText() = "请输入人员名称或者ID"

    override fun onSearchTextChange(text: String) {
        mSearchText = text
    }

    override fun isSearchNetworkData() = true
}
