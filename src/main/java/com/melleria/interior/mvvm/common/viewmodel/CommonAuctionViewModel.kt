/*
 * Requests the unpaid-item auction list, with no arguments, and hands the call and
 * CommonBaseDialogBean as element class to the inherited setFlowCollectList.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.UnpaidItemService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonAuctionViewModel : BaseFlowViewModel() {
    fun getAuctionList() {
        setFlowCollectList(
            UnpaidItemService.getUnpaidItemAuctionList(),
            CommonBaseDialogBean::class.java
        )
    }
}
