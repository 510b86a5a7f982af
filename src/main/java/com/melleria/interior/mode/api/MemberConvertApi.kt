/*
 * Holds the five member change paths that MemberConvertService sends as form or JSON posts.
 */
package com.melleria.interior.mode.api

object MemberConvertApi {
    const val GET_MEMBER_CONVERT_LIST = "/yzManageApp/member/getMemberChangeList"

    const val INIT_MEMBER_CONVERT = "/yzManageApp/member/addMemberChange"

    const val SAVE_MEMBER_CONVERT = "/yzManageApp/member/saveMemberChange"

    const val GET_MEMBER_CONVERT_DETAIL = "/yzManageApp/member/getMemberChange"

    const val CANCEL_MEMBER_CONVERT = "/yzManageApp/member/cancelMemberChange"
}
