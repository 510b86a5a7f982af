package com.melleria.interior.mvvm.common.bean

/**
 * 标题 + 文本(上下) 组件数据类
 */
class DesignTitleTextVerticalBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = true,
    var isCanClick: Boolean = false,
    var tag: Any? = null
) : DesignBaseBean(title, key, value, marginTop, isRequired)
