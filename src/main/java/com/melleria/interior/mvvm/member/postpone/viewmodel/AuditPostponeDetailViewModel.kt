/*
 * Loads one postponement's detail as a PostponeResponse and submits an audit decision. Both calls
 * go through the base class's shared flow collection.
 */
package com.melleria.interior.mvvm.member.postpone.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PostponeService
import com.melleria.interior.mvvm.member.mode.response.PostponeResponse

class AuditPostponeDetailViewModel : BaseFlowViewModel() {

    fun getDetail(id : String){
        setFlowCollect(PostponeService.getDetail(id),PostponeResponse::class.java)
    }

    fun audit(id : String, finalRejection : String, status : Int, versionCode : String?){
        // The status is also passed as the flag, so observers can tell which decision the String
        // reply belongs to.
        setFlowCollect(PostponeService.audit(id,finalRejection,status,versionCode),String::class.java,flag = status)
    }

}
