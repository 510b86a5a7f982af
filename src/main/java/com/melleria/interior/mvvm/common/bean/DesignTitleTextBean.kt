package com.melleria.interior.mvvm.common.bean

/**
 * 标题 + 文本组件数据类
 */
class DesignTitleTextBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = true,
    var isCanClick: Boolean = false,
    var tag: Any? = null
) : DesignBaseBean(title, key, value, marginTop, isRequired)
