package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

//绩效考核（鉴定人）人员
class StaffPerformanceExaminersPersonalBean(
    val id: String? = "",
    val userName: String? = "",
    val beginTime: String? = "",
    val endTime: String? = "",
    var btnList: ArrayList<UserRightsButtonList>? = null,
) : DisplayableItem
