/*
 * Department picker whose title and optional "all" entry come from the arguments Bundle.
 * newInstance writes both values, and initData reads them before super.initData. addSubscriptions
 * passes observeList two callbacks: the first builds the list from the delivered data, and the
 * second checks the response code.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle

import com.melleria.basics.bean.Resources
import com.melleria.interior.mvvm.common.bean.CommonUserDeptBean
import com.melleria.interior.mvvm.common.viewmodel.CommonUserDeptViewModel

/**
 * 公司---部门
 */
class CommonUserDeptDialog : CommonBaseDialog<CommonUserDeptBean, CommonUserDeptViewModel>() {
    private var mTitle = ""//title
    private var mIsNeedAll = false//是否需要全局选项
    override fun getViewModel(): CommonUserDeptViewModel {
        return CommonUserDeptViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // requireArguments throws if the dialog has no arguments. A missing title key falls back
        // to an empty string, and a missing flag falls back to false.
        mTitle = requireArguments().getString(BUNDLE_TITLE, "")
        mIsNeedAll = requireArguments().getBoolean(BUNDLE_IS_NEED_ALL)
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        vm?.getList()
    }

    override fun getNullData(): CommonUserDeptBean {
        return CommonUserDeptBean()
    }

    override fun addSubscriptions() {
        // With mIsNeedAll set, the list always starts with a bean built from an empty string and
        // the all label, even when data is null or empty. Without it, empty data shows an error
        // instead of a list.
        observeList(CommonUserDeptBean::class.java, null, false, { mData: Resources<List<CommonUserDeptBean>> ->
            var list = mutableListOf<CommonUserDeptBean>()
            if (mIsNeedAll) {//全部
                list.add(CommonUserDeptBean("", "全部"))
                list.addAll(mData.data ?: listOf())
                setData(list)
            } else {
                if (mData.data.isNullOrEmpty()) {
                    binding?.commonStatusView?.showError("未获取到相关信息")
                } else {
                    list.addAll(mData.data ?: listOf())
                    setData(list)
                }
            }
        }, { mData: Resources<List<CommonUserDeptBean>> ->
            if (mData.code != 200) {
                binding?.commonStatusView?.showError(mData.msg)
            } else {
                if (mIsNeedAll) {//全部
                    val list = mutableListOf<CommonUserDeptBean>()
                    list.add(CommonUserDeptBean("", "全部"))
                    setData(list)
                } else {
                    binding?.commonStatusView?.showError("未获取到相关信息")
                }
            }
        })
    }

    companion object {
        private const val BUNDLE_TITLE = "title"
        private const val BUNDLE_IS_NEED_ALL = "isNeedAll"

        /**
         * With the defaults, newInstance() shows the department prompt as the title and adds no
         * all entry.
         */
        fun newInstance(title: String = "请选择部门", isNeedAll: Boolean = false): CommonUserDeptDialog {
            val commonUserDeptDialog = CommonUserDeptDialog()
            val bundle = Bundle()
            bundle.putString(BUNDLE_TITLE, title)
            bundle.putBoolean(BUNDLE_IS_NEED_ALL, isNeedAll)
            commonUserDeptDialog.arguments = bundle
            return commonUserDeptDialog
        }
    }
}
