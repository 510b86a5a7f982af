package com.melleria.interior.mode.api

/**
 * Paths for prospective members and their tracking records; the prospectiveMember paths serve
 * members, and the proMemberRecord paths serve records.
 */
object PrepareMemberRegisterApi {
    //准会员列表
    const val MEMBER_LIST = "/yzManageApp/prospectiveMember/getList"

    //准会员 保存 (可处理 添加 编辑 转交)
    const val MEMBER_SAVE = "/yzManageApp/prospectiveMember/save"

    //准会员——转交
    const val MEMBER_TRANSFER = "/yzManageApp/prospectiveMember/handover"

    //准会员——详情
    const val MEMBER_DETAIL = "/yzManageApp/prospectiveMember/get"

    //准会员——跟踪记录列表
    const val MEMBER_TRACK_RECORD = "/yzManageApp/proMemberRecord/getList"

    //准会员——新增、编辑 会员跟踪记录
    const val MEMBER_TRACK_SAVE = "/yzManageApp/proMemberRecord/save"

    //会员——跟踪人信息(新增、编辑 清单非本人 跟踪记录时 使用)
    const val MEMBER_TRACK_PEOPLE_INFO = "/yzManageApp/proMemberRecord/get"

}
