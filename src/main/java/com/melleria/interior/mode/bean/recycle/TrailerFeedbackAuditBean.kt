/*
 * Holds one trailer feedback audit record for display in adapter lists. Every field is nullable,
 * and only status can be reassigned after construction.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * btnList has no default, so callers must pass it, even as null.
 */
data class TrailerFeedbackAuditBean
    (
    val id: String? = "", // 编号
    val carNo: String? = "",
    val brandNo: String? = "", // 车牌号
    val checkTime: String? = "", // 审核通过后 审核时间
    val triComName: String? = "", // 反馈挂车公司名称
    val trailerTele: String? = "", // 挂车电话
    val carStorageName: String? = "", // 储位名称
    val comName: String? = "",
    var status: Int? = null, // 数据状态
    val btnList: List<UserRightsButtonList>?,
) : DisplayableItem
