/*
 * Carries the same constructor fields and defaults as AuditPhaseSaleFinishBean, and is also
 * exposed as a DisplayableItem.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * It is a plain class, not a data class, so it has no copy or component functions and equality is
 * by identity: two instances with equal fields are not equal. Only status and btnList can change.
 */
class AuditScrapFinishBean(
    val carNo: String? = "",
    val brandNo: String? = "",
    val id: String? = "",
    val carId: String? = "",
    val preId: String? = "",
    val pgPicPath: String? = "",
    val remark: String? = "",
    var status: Int? = null,
    val createTime: String? = "",
    val updateTime: String? = "",
    val createId: String? = "",
    val createUserName: String? = "",
    val place: String? = "",
    val ycarStatus: Int? = null,

    val endTime:String?="",
    var btnList : ArrayList<UserRightsButtonList> ? = ArrayList()
) :DisplayableItem
