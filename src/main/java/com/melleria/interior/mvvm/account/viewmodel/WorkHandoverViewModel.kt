/*
 * Transfers work from oldUserId to userId by passing the account service's handover flow to
 * setFlowCollect, with the result typed as String.
 */
package com.melleria.interior.mvvm.account.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountService

class WorkHandoverViewModel : BaseFlowViewModel() {

    fun workHandover(
        oldUserId: String,
        userId: String
    ) {
        setFlowCollect(
            flowObject = AccountService.workHandover(oldUserId, userId),
            dataType = String::class.java
        )
    }

}
