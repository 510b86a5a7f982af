/*
 * Holds one car audit record that can be shown as a DisplayableItem, with identifiers, audit
 * fields, timestamps and a list of UserRightsButtonList entries.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * As a data class, it compares, hashes and copies by all its fields. Only status and btnList are
 * var and can change after construction. Strings default to empty, and both Int fields default to
 * null.
 */
data class AuditPhaseSaleFinishBean(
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
    //完成时间
    val endTime: String? = "",
    var btnList : ArrayList<UserRightsButtonList> ? = ArrayList()
) :DisplayableItem
