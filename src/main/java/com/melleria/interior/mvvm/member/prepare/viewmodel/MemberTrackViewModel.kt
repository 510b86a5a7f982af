/*
 * Loads the tracked person's detail for an id and level, read as MemberTrackPeopleInfoResponse,
 * and saves a track request whose reply is read as a String; both calls go through setFlowCollect.
 */
package com.melleria.interior.mvvm.member.prepare.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PrepareMemberRegisterService
import com.melleria.interior.mvvm.member.mode.request.PrepareMemberTrackRequest
import com.melleria.interior.mvvm.member.mode.response.MemberTrackPeopleInfoResponse

class MemberTrackViewModel : BaseFlowViewModel() {

    fun getDetail(id: String?, level: String) {
        setFlowCollect(
            PrepareMemberRegisterService.getMemberTrackPeopleDetail(id, level),
            MemberTrackPeopleInfoResponse::class.java
        )
    }

    fun save(request: PrepareMemberTrackRequest) {
        setFlowCollect(PrepareMemberRegisterService.saveMemberTrack(request), String::class.java)
    }
}
