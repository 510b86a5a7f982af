/*
 * Holds a member list page with its total and the caller's permitted buttons, from which
 * isShowPlus is derived.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.member.mode.recycle.MemberBean

/**
 * 描述：会员信息
 */
class MemberListResponse (
    val total: Int? = 0,
    private val buttonList:  List<UserRightsButtonList>?,
    val rows: List<MemberBean>?)  {

    /**
     * 是否展示+号
     */
    val isShowPlus: Boolean get() {
        var isShow = false
        // Any button whose buttonNo equals the fixed code sets the flag; a null or empty list
        // gives false.
        buttonList?.forEach {
            if (it.buttonNo == "300000001001"){
                isShow = true
            }
        }
        return isShow
    }
}
