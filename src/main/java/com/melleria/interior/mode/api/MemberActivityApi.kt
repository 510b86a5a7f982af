/*
 * Keeps relative paths for member activities and member contracts as constants; activity paths
 * share the memberActive segment and contract paths the memberContract segment.
 */
package com.melleria.interior.mode.api

object MemberActivityApi {
    const val MEMBER_ACTIVITY_LIST = "/yzManageApp/memberActive/getMemberActiveList"

    const val MEMBER_ACTIVITY_LIST_AUDIT = "/yzManageApp/memberActive/getCheckList"

    const val MEMBER_ACTIVITY_AUDIT = "/yzManageApp/memberActive/check"

    const val MEMBER_ACTIVITY_DETAIL = "/yzManageApp/memberActive/get"

    const val MEMBER_ACTIVITY_CAR_DETAIL = "/yzManageApp/memberActive/getCarMsg"

    const val MEMBER_ACTIVITY_CAR_LIST = "/yzManageApp/memberActive/getCarActiveList"

    const val MEMBER_ACTIVITY_PARTICIPATE_SAVE = "/yzManageApp/memberActive/saveMemberActive"

    /**
     * Targets cannelActive, a separate endpoint from the toVoid path in MEMBER_ACTIVITY_CANCEL.
     */
    const val MEMBER_ACTIVITY_CANCEL_SAVE = "/yzManageApp/memberActive/cannelActive"

    const val MEMBER_ACTIVITY_CANCEL = "/yzManageApp/memberActive/toVoid"

    const val MEMBER_ACTIVITY_SCHEDULE = "/yzManageApp/memberActive/getActiveCar"

    /**
     * Only path in this object under the yz-houtai prefix rather than yzManageApp.
     */
    const val MEMBER_ACTIVITY_WITHDRAW = "/yz-houtai/active/attend/check"

    const val MEMBER_ACTIVITY_CONTACT_LIST = "/yzManageApp/memberContract/getList"

    const val MEMBER_ACTIVITY_CONTACT_SEND = "/yzManageApp/memberContract/createContract"

    const val MEMBER_ACTIVITY_CONTACT_CHECK = "/yzManageApp/memberContract/see"

    const val MEMBER_ACTIVITY_CONTACT_CANCEL = "/yzManageApp/memberContract/toVoid"

}
