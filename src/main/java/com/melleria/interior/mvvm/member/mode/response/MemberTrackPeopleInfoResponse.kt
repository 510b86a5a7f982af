package com.melleria.interior.mvvm.member.mode.response

/**
 * 会员跟进人员信息
 */
class MemberTrackPeopleInfoResponse(
    val memberId:String? ="",
    val memberName:String? ="",
    val tele:String? =""
){
}
