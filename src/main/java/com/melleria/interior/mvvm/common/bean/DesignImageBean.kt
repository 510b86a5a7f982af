/*
 * Holds an image entry whose base value is its image path at construction, with a review status
 * that two getters turn into a label and a colour resource.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.interior.R
import com.melleria.interior.util.DocumentUtil

class DesignImageBean(
    override var key: String?,
    var imagePath: String? = "",
    var imageResource: Int = 0,
    var type: Int = DocumentUtil.DOCUMENT_EMPTY,
    var systemType: String = "",
    var isEdit: Boolean = true,
    var status: String? = null,
    var resourceAction: Int = DocumentUtil.DOCUMENT_RESOURCE_PICTURE_CAMERA,
    var isShowMasking: Boolean = true
) : DesignBaseBean(title = "", key = key, value = imagePath, marginTop = 1f, isRequired = false) {

    /**
     * A null status, or any status besides "2" and "4", gives an empty label.
     */
    val statusText: String get() {
        return when (status) {
            "2" -> "审核通过"
            "4" -> "审核驳回"
            else -> ""
        }
    }

    /**
     * Checks the same codes as statusText, and any other status, null included, uses
     * R.color.color_666666.
     */
    val statusColor: Int get() {
        return when (status) {
            "4" -> R.color.color_ff0000
            "2" -> R.color.color_00c071
            else -> R.color.color_666666
        }
    }

}
