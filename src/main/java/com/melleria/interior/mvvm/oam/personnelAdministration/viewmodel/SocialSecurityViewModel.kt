/*
 * Saves a social security record and fetches one by id. Each call builds the matching
 * SocialSecurityService flow and hands it to setFlowCollect with the type the result should be
 * read as: a plain String for save and SocialSecurityResponse for the detail.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.SocialSecurityService
import com.melleria.interior.mvvm.oam.mode.request.SocialSecurityRequest
import com.melleria.interior.mvvm.oam.mode.response.SocialSecurityResponse

class SocialSecurityViewModel : BaseFlowViewModel() {

    /**
     * 保存五险一金
     *
     * @param request SocialSecurityRequest
     */
    fun save(request: SocialSecurityRequest) {
        setFlowCollect(
            flowObject = SocialSecurityService.save(request),
            dataType = String::class.java,
        )
    }

    /**
     * 获取五险一金详情
     *
     * @param id String
     */
    fun getDetail(id: String) {
        setFlowCollect(
            flowObject = SocialSecurityService.getDetail(id),
            dataType = SocialSecurityResponse::class.java
        )
    }

}
