package com.melleria.interior.mvvm.common.bean

/**
 * 头像组件数据类: title and value are the two text lines beside the avatar. operationCode is kept
 * as type; 4098 shows the edit button.
 */
class DesignAvatarBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    var avatarUrl: String? = null,
    operationCode: Int
) : DesignBaseBean(title, key, value, 1f, false) {

    var type: Int = operationCode
}
