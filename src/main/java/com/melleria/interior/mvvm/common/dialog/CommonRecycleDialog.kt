/*
 * Shows a searchable list dialog built on CommonBaseDialog from a title, a list of
 * CommonRecycleDialogBean and a selection-mode flag, all carried in the fragment arguments.
 * newInstance packs these values into a Bundle, and initData unpacks them into fields before it
 * calls the base initData. The overrides then return those fields to the base class as the title,
 * the data passed to setData, the empty placeholder item and the selection mode.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Build
import android.os.Bundle
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.viewmodel.CommonRecycleDialogViewModel

class CommonRecycleDialog : CommonBaseDialog<CommonRecycleDialogBean, CommonRecycleDialogViewModel>() {

    companion object {
        private const val BUNDLE_TITLE = "title"
        private const val BUNDLE_DIALOG_BEAN = "recycleDialogBean"
        private const val BUNDLE_IS_SINGLE = "isSingleSelect"

        /**
         * The defaults give an empty list in single-select mode, so a caller can pass only a
         * title.
         */
        fun newInstance(
            title: String,
            mDialogBeans: ArrayList<CommonRecycleDialogBean> = arrayListOf(),
            isSingleSelect: Boolean = true
        ): CommonRecycleDialog {
            val bundle = Bundle().apply {
                putString(BUNDLE_TITLE, title)
                putBoolean(BUNDLE_IS_SINGLE, isSingleSelect)
                putParcelableArrayList(BUNDLE_DIALOG_BEAN, mDialogBeans)
            }
            return CommonRecycleDialog().apply { arguments = bundle }
        }
    }

    //标题
    private var mTitle = ""
    private var mIsSingle = true

    //列表数据
    private lateinit var mDialogBean: ArrayList<CommonRecycleDialogBean>

    override fun getViewModel(): CommonRecycleDialogViewModel {
        return CommonRecycleDialogViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException when no arguments were set, so the dialog
        // must be created through newInstance.
        mTitle = requireArguments().getString(BUNDLE_TITLE, "")
        mIsSingle = requireArguments().getBoolean(BUNDLE_IS_SINGLE, true)
        // On API 33 and above the typed getter is used, and older versions fall back to the
        // untyped one. A missing list becomes an empty list, so the lateinit field is always set
        // before the base class reads it.
        mDialogBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(BUNDLE_DIALOG_BEAN, CommonRecycleDialogBean::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelableArrayList(BUNDLE_DIALOG_BEAN)
        } ?: arrayListOf()
        // The fields are filled before this call, so any override the base initData calls already
        // returns the argument values.
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        setData(mDialogBean)
    }

    override fun getNullData(): CommonRecycleDialogBean {
        return CommonRecycleDialogBean()
    }

    override fun isSingleSelect(): Boolean {
        return mIsSingle
    }

    override fun isShowSearchLayout(): Boolean {
        return true
    }
}
