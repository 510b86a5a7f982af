/*
 * Holds an image entry for a design form whose base value is the initial imagePath, with an empty
 * title and key.
 */
package com.melleria.interior.mvvm.common.bean

class DesignImageCheckBean(
    var imagePath: String? = "",
    var imageResource: Int = 0,
    var type: Int = 2,
    override var marginTop: Float = 0f,
) : DesignBaseBean(
    title = "", key = "", value = imagePath, marginTop = marginTop, isRequired = false
)
