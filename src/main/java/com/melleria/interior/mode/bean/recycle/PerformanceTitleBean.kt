package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 业绩统计 - 表格头部标题数据
 */
data class PerformanceTitleBean(
    val titleName: String? = ""
): DisplayableItem
