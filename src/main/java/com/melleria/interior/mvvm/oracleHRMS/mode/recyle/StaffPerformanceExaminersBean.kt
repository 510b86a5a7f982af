package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 绩效考核（鉴定人）
 * id  绩效id
 * goalCount      目标设定
 * majorSubmitted 重大奖惩事项
 * submitted      提交
 * submitte       自主提交
 * count          年度总结
 * confirmed      经理人评议
 * finished       绩效确认
 */
class StaffPerformanceExaminersBean(
    val id: String? = "",
    val goalCount: String? = "",
    val submitted: String? = "",
    val submitte: String? = "",
    val majorSubmitted: String? = "",
    val count: String? = "",
    val confirmed: String? = "",
    val finished: String? = "",
    val beginTime: String? = "",
    val endTime: String? = "",
    val title: String? = "",
) : DisplayableItem
