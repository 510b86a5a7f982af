package com.melleria.interior.mvvm.common.bean

/**
 * 头像组件数据类: a title (the person's name), a line of text under it and the avatar image.
 * operationCode (kept as type) tells what the row offers: 4098 shows the edit button.
 */
class DesignAvatarBean(
    name: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    var avatarUrl: String? = null,
    operationCode: Int = 0,
    override var marginTop: Float = 1f,
    override var isRequired: Boolean = true,
) : DesignBaseBean(name, key, value, marginTop, isRequired) {

    var type: Int = operationCode

    /**
     * For callers that name the text content, the image avatar and the code requestCode.
     */
    constructor(
        title: CharSequence?,
        key: String?,
        content: CharSequence?,
        avatar: String?,
        requestCode: Int
    ) : this(title, key, content, avatar, operationCode = requestCode)
}
