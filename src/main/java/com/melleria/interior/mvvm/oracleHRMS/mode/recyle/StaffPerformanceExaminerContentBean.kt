package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem

//绩效考核（鉴定人）内容
class StaffPerformanceExaminerContentBean(
    val performanceTitle: String?,
    val performanceId: String?,
    val title: String?,
    val count: String?,
    val status: String,
    val icon: Int,
) : DisplayableItem
