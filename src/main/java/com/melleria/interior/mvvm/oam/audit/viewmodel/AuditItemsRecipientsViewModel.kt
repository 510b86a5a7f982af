/*
 * Fetches one items recipients application by id as ItemsRecipientsResponse, with the audit
 * submission inherited from OAAuditBaseViewModel.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.ItemsRecipientsService
import com.melleria.interior.mvvm.oam.mode.response.ItemsRecipientsResponse

class AuditItemsRecipientsViewModel : OAAuditBaseViewModel(){
    fun getDetail(id:String){
        setFlowCollect(ItemsRecipientsService.getDetail(id), ItemsRecipientsResponse::class.java)
    }
}
