/*
 * Drives the phase-sale finish list screen. One call fetches the list as PhaseSaleFinishBean
 * items. Two per-receipt actions, cancel and withdraw, each send a receipt id and collect a String
 * result through setFlowCollect.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PhaseSaleFinishService
import com.melleria.interior.mode.bean.recycle.PhaseSaleFinishBean

class PhaseSaleFinishListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            PhaseSaleFinishService.phaseSaleFinishList(arrayMap),
            PhaseSaleFinishBean::class.java
        )
    }

    /**
     * The caller's flag is forwarded unchanged with the String result type, the same way as in
     * withdrawReceipts.
     */
    fun cancelReceipts(receiptsId: String, flag: Int) {
        setFlowCollect(
            PhaseSaleFinishService.phaseSaleFinishCancel(receiptsId),
            String::class.java, flag
        )
    }

    fun withdrawReceipts(receiptsId: String, flag: Int) {
        setFlowCollect(
            PhaseSaleFinishService.phaseSaleFinishWithdraw(receiptsId),
            String::class.java, flag
        )
    }

}
