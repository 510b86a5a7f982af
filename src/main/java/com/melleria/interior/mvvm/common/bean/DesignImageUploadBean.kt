/*
 * Carries the settings for an image upload section, with every field read-only, and gives the base
 * bean an empty title, key and value.
 */
package com.melleria.interior.mvvm.common.bean

import java.util.LinkedHashMap

class DesignImageUploadBean(
    val carType: String,
    val icon: Int,
    val titleId: Int,
    val preId: String,
    val editType: Int,
    val isCanSort: Boolean, //是否可以排序
    val imageTypes: LinkedHashMap<String, Int>,//图片类别
    val billId: String? = "",//编号id
    val isSpecialHandling: Boolean = false//是否需要特殊处理
) : DesignBaseBean(title = "", key = "", value = "", marginTop = 0f, isRequired = false)
