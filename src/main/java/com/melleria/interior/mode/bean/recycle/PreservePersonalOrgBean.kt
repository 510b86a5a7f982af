package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 单位信息 Bean
 */
data class PreservePersonalOrgBean(
    val id: String? = "",
    val name: String = ""
) : DisplayableItem
