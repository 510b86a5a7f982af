package com.melleria.interior.mvvm.common.bean

import java.util.ArrayList

/**
 * Describe :  图片轮播 bean
 */
class DesignBannerBean(
    var datas: ArrayList<String> = arrayListOf(),
    override var key: String?,
    override var marginTop: Float = 0f,
    var showType: DesignBannerShowType = DesignBannerShowType.PREVIEW,
    var showTypeGridTitle: String = "查看图片",
) : DesignBaseBean(null, key, null, marginTop, false)
