/*
 * A list dialog for choosing a head bank, using CommonBaseDialog with a fixed title. It loads the
 * bank list from the view model. CommonBankBranchDialog opens it and reads the selection through
 * setMItemsBack.
 */
package com.melleria.interior.mvvm.common.dialog

import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.CommonBankBean
import com.melleria.interior.mvvm.common.viewmodel.CommonBankDialogViewModel
import com.zx.zxutils.util.ZXScreenUtil
import com.zx.zxutils.views.ZXStatusBarCompat

/**
 * 选择总行
 */
class CommonBankDialog : CommonBaseDialog<CommonBankBean, CommonBankDialogViewModel>() {

    private var mTitle = "请选择总行"

    companion object {
        fun newInstance() = CommonBankDialog().apply {
        }
    }

    override fun getViewModel() = CommonBankDialogViewModel()

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        vm?.getBankList()
    }

    override fun getNullData() = CommonBankBean()
    override fun getBottomDialogHeight(): Int {
        // Two action bar heights are subtracted here, so this sheet is one action bar height
        // shorter than the branch sheet that opens it.
        return ZXScreenUtil.getScreenHeight() - resources.getDimensionPixelOffset(R.dimen.actionbar_height) * 2 - ZXStatusBarCompat.getStatusbarHeight()
    }

}
