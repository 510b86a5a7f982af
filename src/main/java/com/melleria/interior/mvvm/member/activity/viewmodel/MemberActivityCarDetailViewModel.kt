/*
 * Fetches the detail of one car by id. getDetail hands the MemberActivityService call to
 * setFlowCollect, with MemberActivityCarDetailResponse as the expected result type.
 */
package com.melleria.interior.mvvm.member.activity.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberActivityService
import com.melleria.interior.mvvm.member.mode.response.MemberActivityCarDetailResponse

class MemberActivityCarDetailViewModel : BaseFlowViewModel() {

    fun getDetail(id: String) {
        setFlowCollect(
            MemberActivityService.getActivityCarDetail(id),
            MemberActivityCarDetailResponse::class.java
        )
    }

}
