/*
 * Shows a CommonBaseDialog whose list of SectionInstitutionStaffDialogBean is loaded by the view
 * model for a given integer type. newInstance stores the type and the title, and initData reads
 * them back before handing over to the base initData. getData then asks the view model to load for
 * that type.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import com.melleria.interior.mvvm.common.viewmodel.CommonSectionInstitutionStaffDialogViewModel
import com.melleria.interior.mvvm.todayTask.mode.recycle.SectionInstitutionStaffDialogBean

class CommonSectionInstitutionStaffDialog :
    CommonBaseDialog<SectionInstitutionStaffDialogBean, CommonSectionInstitutionStaffDialogViewModel>() {

    companion object {
        private const val BUNDLE_TYPE = "type"

        private const val BUNDLE_TITLE = "title"

        /**
         * The default title is used when the caller gives only a type.
         */
        fun newInstance(type: Int, title: String = "选择通知来源"): CommonSectionInstitutionStaffDialog {
            val bundle = Bundle().apply {
                putInt(BUNDLE_TYPE, type)
                putString(BUNDLE_TITLE, title)
            }
            return CommonSectionInstitutionStaffDialog().apply { arguments = bundle }
        }
    }

    //类型
    private var type = 4

    //标题
    private var mTitle = "选择通知来源"

    override fun getViewModel(): CommonSectionInstitutionStaffDialogViewModel {
        return CommonSectionInstitutionStaffDialogViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 4 applies only when
        // arguments is null, not when the key is absent.
        type = arguments?.getInt(BUNDLE_TYPE) ?: 4
        mTitle = arguments?.getString(BUNDLE_TITLE) ?: "选择通知来源"
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        // If vm is null, no load is started.
        vm?.getData(type)
    }

    override fun getNullData(): SectionInstitutionStaffDialogBean {
        return SectionInstitutionStaffDialogBean()
    }

    /**
     * Returns true to the base class's refresh hook.
     */
    override fun isRefreshData(): Boolean {
        return true
    }

}
