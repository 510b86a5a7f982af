package com.melleria.interior.mvvm.common.bean

import androidx.annotation.DrawableRes
import com.melleria.interior.util.DocumentUtil

/**
 * Describe :   文件上传  bean
 */
class DesignDocumentBean(
    override var title: CharSequence?,
    override var key: String?,
    var documentPath: String? = "",
    @DrawableRes var imageResource: Int = 0,
    var type: Int = DocumentUtil.DOCUMENT_EMPTY,
    var systemType: String = "",//上传文件类型
    var isEdit: Boolean = true,//是否可编辑
    var documentSize: String? = "",
) : DesignBaseBean(title, key, documentPath, 0f)
