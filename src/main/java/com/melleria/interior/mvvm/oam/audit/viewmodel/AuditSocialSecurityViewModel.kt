/*
 * Fetches one social security application by id as SocialSecurityResponse; getDetail returns
 * whatever setFlowCollect returns.
 */
package com.melleria.interior.mvvm.oam.audit.viewmodel

import com.melleria.interior.mode.api.SocialSecurityService
import com.melleria.interior.mvvm.oam.mode.response.SocialSecurityResponse

class AuditSocialSecurityViewModel : OAAuditBaseViewModel(){
    fun getDetail(id:String)= setFlowCollect(SocialSecurityService.getDetail(id), SocialSecurityResponse::class.java)
}
