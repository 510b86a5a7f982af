/*
 * Loads the audit history of one postponement and collects it as DisplayableItem entries. These
 * entries suit a delegate-based list.
 */
package com.melleria.interior.mvvm.member.postpone.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PostponeService

class AuditPostponeRecordViewModel : BaseFlowViewModel() {

    fun getRecord(id : String){
        setFlowCollectList(PostponeService.getRecord(id),DisplayableItem::class.java)
    }

}
