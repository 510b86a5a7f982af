/*
 * Loads bank data for a list dialog through the inherited setFlowCollectList. It can load the
 * whole bank list as CommonBankBean items, or the sub-branches for a bank code and search text.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBankBean

class CommonRecycleDialogViewModel : BaseFlowViewModel() {
    fun getBankList() {
        setFlowCollectList(
            CommonService.getBankList(),
            CommonBankBean::class.java
        )
    }

    fun getBankSubBranchList(bankCode: String, searchText: String) {
        // Unlike getBankList, this asks for the DisplayableItem type rather than a concrete bean
        // class.
        setFlowCollectList(
            CommonService.getBankSubBranchList(bankCode, searchText),
            DisplayableItem::class.java
        )
    }


}
