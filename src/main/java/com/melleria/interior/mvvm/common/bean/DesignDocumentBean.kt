package com.melleria.interior.mvvm.common.bean

import androidx.annotation.DrawableRes

/**
 * Describe :   文件上传  bean
 */
class DesignDocumentBean(
    override var title: CharSequence?,
    override var key: String?,
    var documentPath: String? = "",
    @DrawableRes var imageResource: Int = 0,
    var type: Int = 39321,
    var systemType: String = "",//上传文件类型
    var isEdit: Boolean = true,//是否可编辑
    var documentSize: String? = "",
) : DesignBaseBean(title, key, documentPath, 0f)
