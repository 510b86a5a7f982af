package com.melleria.interior.mode.bean.intent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
* 图片附加类型配置
* */
@Parcelize
data class ImageTypeIntent(
    /*图片类型数据*/
    var imageTypes:LinkedHashMap<String,Int> = LinkedHashMap()
): Parcelable
