/*
 * One car cost query row for a list, with every field nullable and defaulting to an empty string.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

data class CarCostQueryBean(
    val carNo: String? = "",// 车牌号
    val brandNo: String? = "",// 品牌型号
    val status: String? = "",// 状态
    val createTime: String? = "",// 发起时间
    val memberName: String? = ""// 用户别名
) : DisplayableItem
