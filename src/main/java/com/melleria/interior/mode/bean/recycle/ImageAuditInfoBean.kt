package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.DocumentUtil

/**
 * 图片审核信息 - 主要用于审核
 * type 类型
 */
data class ImageAuditInfoBean(
    var imageUrl: String = "", // 图片图片地址
    var systemType: String = "", // 字段类型
    var type: Int = DocumentUtil.DOCUMENT_EMPTY
) : DisplayableItem
