package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 业绩统计 - 表格内容区域数据
 */
data class PerformanceContentBean(
    val contentName: String? = "",
    val contentId: String? = "",
): DisplayableItem
