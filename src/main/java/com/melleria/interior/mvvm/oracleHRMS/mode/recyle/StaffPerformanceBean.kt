package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

//绩效考核
class StaffPerformanceBean(
    val id: String? = "",
    val title: String? = "",
    val beginTime: String? = "",
    val endTime: String? = "",
    val btnList: List<UserRightsButtonList>? = null,
) : DisplayableItem
