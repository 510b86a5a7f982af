package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * 绩效考核记录
 */
class StaffPerformanceRecordBean(
    val id: String? = "",
    val type: String? = "",
    val kind: String? = null,
    val beginTime: String? = "",
    val endTime: String? = "",
    val actualDate: String? = "",
    val pamentId: String? = "",
    val pamentName: String? = "",
    val position: String? = "",
    val context: String? = "",
    val lever: String? = "",
    val tel: String? = "",
    val userId: String? = "",
    var btnList: List<UserRightsButtonList>? = null,
) : DisplayableItem
