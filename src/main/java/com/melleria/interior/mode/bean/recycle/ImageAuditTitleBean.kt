/*
 * Audit list title row whose raw status code yields a display color and label.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R

/**
 * 图片审核标题 - 主要用于审核
 */
data class ImageAuditTitleBean(
    var title:String,
    var systemType:String,
    var status:String?
) : DisplayableItem {
    val statusColor: Int get() {
        return when(status){
            "3" -> R.color.color_ff0000
            "2" -> R.color.color_00c071
            else -> R.color.color_666666
        }
    }
    /**
     * "-1" hides the label, while null or any unlisted code reads as not yet audited.
     */
    val statusText: String get() {
        return when(status){
            "-1" -> ""
            "2" -> "审核通过"
            "3" -> "审核驳回"
            else -> "未审核"
        }
    }
}
