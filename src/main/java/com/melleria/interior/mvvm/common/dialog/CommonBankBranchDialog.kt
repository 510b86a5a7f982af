/*
 * A bottom sheet for choosing a bank sub-branch. The user first picks a head bank through a nested
 * CommonBankDialog, which sets mBankCode. A search (button or keyboard action) sends that code and
 * the typed key to the view model. Results arrive through observeList and replace mItems, which
 * the adapter shares. Taps keep at most one item selected, and the confirm button passes the
 * selected bean to mCallBack.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorBottomSheetDialog
import com.melleria.interior.databinding.DialogBankBranchBinding
import com.melleria.interior.mvvm.common.adapter.DialogBankAdapter
import com.melleria.interior.mvvm.common.bean.CommonBankBean
import com.melleria.interior.mvvm.common.viewmodel.CommonBankBranchDialogViewModel
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXScreenUtil
import com.zx.zxutils.util.ZXStringUtil
import com.zx.zxutils.util.ZXSystemUtil
import com.zx.zxutils.views.ZXStatusBarCompat

/**
 * 选择银行支行
 */
class CommonBankBranchDialog : InteriorBottomSheetDialog<CommonBankBranchDialogViewModel,DialogBankBranchBinding>() {


    private lateinit var mAdapter: DialogBankAdapter
    /**
     * This is the same list object handed to the adapter, so clearing and refilling it in place
     * updates what the adapter shows.
     */
    private var mItems = ArrayList<DisplayableItem>()
    /**
     * Called on confirm with the chosen bank, or with an empty CommonBankBean if nothing is
     * selected.
     */
    var mCallBack: ((CommonBankBean) -> Unit)? = null

    /** Sets mCallBack, for callers that call the setter. */
    @JvmName("mCallBackOf")
    fun setMCallBack(callBack: ((CommonBankBean) -> Unit)?) {
        mCallBack = callBack
    }

    private var mTitle = "请选择银行"

    private var mBankCode: String? = ""

    companion object {

        fun newInstance() =
            CommonBankBranchDialog().apply {
            }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The click handler toggles the tapped row and clears every other row. For example, with A
        // selected, tapping B leaves only B selected, and tapping B again leaves none selected.
        mAdapter = DialogBankAdapter(requireActivity()) { position ->
            // 单选：点击项切换选中，其余取消
            mItems.forEachIndexed { index, item ->
                val bean = item as CommonBankBean
                if (index == position) {
                    bean.isSelected = !bean.isSelected
                } else {
                    bean.isSelected = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.setItems(mItems)
        getBinding()?.apply {
            bankBranchTitle.text = mTitle
            bankBranchClose.clickDelay { dismiss() }
            bankBranchSure.clickDelay {
                // This starts as an empty bean, so confirming with no selection still invokes the
                // callback with an empty bean.
                var result = CommonBankBean()
                mItems.forEach {
                    it as CommonBankBean
                    if (it.isSelected) {
                        result = it
                    }
                }
                mCallBack?.invoke(result)
                dismiss()
            }
            bankBranchBankLayout.clickDelay {
                val dialog = CommonBankDialog.newInstance()
                // Only the first returned bank is used. An empty result clears both the code and
                // the label, so a later search is refused.
                dialog.setMItemsBack {
                    if (it.isEmpty()) {
                        mBankCode = ""
                        bankBranchBankName.text = ""
                    } else {
                        mBankCode = it[0].bankCode
                        bankBranchBankName.text = it[0].bankName
                    }
                }

                // The dialog is shown through childFragmentManager, so it is nested under this
                // sheet.
                dialog.show(childFragmentManager, "bankListDialog")
            }

            bankBranchSearchLayout.background = DrawableUtil.commonDialogEditBg()

            bankBranchSearchText.clickDelay {
                searchBankSubBranch()
            }
            bankBranchSearchEdit.imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Only the search IME action is consumed. Returning false for other actions leaves
            // them to default handling.
            bankBranchSearchEdit.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBankSubBranch()
                    true
                } else {
                    false
                }
            }
            bankBranchRecycler.adapter = mAdapter
        }

    }

    override fun getViewModel() = CommonBankBranchDialogViewModel()

    override fun getViewBinding(container: ViewGroup?) =
        DialogBankBranchBinding.inflate(layoutInflater, container, false)

    override fun getBottomDialogHeight(): Int {
        // The height fills the screen minus one action bar height and the status bar.
        return ZXScreenUtil.getScreenHeight() - resources.getDimensionPixelOffset(R.dimen.actionbar_height) - ZXStatusBarCompat.getStatusbarHeight()
    }

    override fun addSubscriptions() {
        // Each success replaces the whole list and does not append. Both success and fail close
        // the loading dialog that the loading state opened.
        observeList(CommonBankBean::class.java,
            success = {
                mItems.clear()
                mItems.addAll(it.data ?: arrayListOf())
                mAdapter.notifyDataSetChanged()
                dissLoadingDialog()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在搜索")
            })
    }

    private fun searchBankSubBranch() {
        // A search needs a head bank first, because sub-branches are queried by bank code.
        if (mBankCode.isNullOrBlank()) {
            "请选择总行".show()
            return
        } else {
            val key = getBinding()?.bankBranchSearchEdit?.text.toString()
            if (ZXStringUtil.isBlank(key)) {
                "请输入搜索信息".show()
                return
            }
            // The keyboard is closed before the request so that it does not cover the results.
            ZXSystemUtil.closeKeybord(getBinding()?.root)
            vm?.getBankSubBranchList(mBankCode ?: "", key)
        }


    }

}
