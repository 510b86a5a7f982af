/*
 * Fetches an activity schedule as MemberActivityScheduleResponse. getSchedule accepts a null id
 * and passes it to MemberActivityService unchanged.
 */
package com.melleria.interior.mvvm.member.activity.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberActivityService
import com.melleria.interior.mvvm.member.mode.response.MemberActivityScheduleResponse

class MemberActivityScheduleViewModel : BaseFlowViewModel() {

    fun getSchedule(id: String?) {
        setFlowCollect(
            MemberActivityService.getMemberActivitySchedule(id),
            MemberActivityScheduleResponse::class.java
        )
    }

}
