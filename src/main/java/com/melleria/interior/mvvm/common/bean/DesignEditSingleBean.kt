package com.melleria.interior.mvvm.common.bean

/**
 * Describe :  单个编辑框 bean
 */
class DesignEditSingleBean(
    override var key: String?,
    override var value: CharSequence?,
    var inputHint: String? = "请输入",
    override var marginTop: Float = 0f,
    var isCanInput: Boolean = true//是否可以填写
) : DesignBaseBean("", key, value, marginTop)
