package com.melleria.interior.mvvm.common.bean

/**
 * Describe :  单选题 选择题 测验题   bean
 */
class DesignChoiceQuestionBean(
    override var title: CharSequence?,
    override var key: String?,
    override var marginTop: Float = 0f,
    var isCanClick: Boolean = true,//题目是否可点击
    var isChoice: Boolean = false,
    var marginLeft: Float = 15f,
    var isShowResult: Boolean = false,//是否显示结果
) : DesignBaseBean(title, key, marginTop = marginTop)
