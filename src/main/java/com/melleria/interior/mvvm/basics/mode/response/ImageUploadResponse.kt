package com.melleria.interior.mvvm.basics.mode.response

/**
 *
 * 图像处理统一响应 返回图片路径
 *
 */
class ImageUploadResponse (
        val arr:MutableList<String>? = null
)
