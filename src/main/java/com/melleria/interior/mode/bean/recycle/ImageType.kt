/*
 * Holds a type's display name and code value, both nullable.
 */
package com.melleria.interior.mode.bean.recycle

class ImageType
    (
    val codeName: String? = null, // type名称
    val codeNumber:String? = null // type值
)
