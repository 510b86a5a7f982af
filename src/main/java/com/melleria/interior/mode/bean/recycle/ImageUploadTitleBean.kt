package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 图片标题 - 主要用于上传列表
 */
data class ImageUploadTitleBean(
    var title:String, //标题
    var systemType:String, //字段类型
    var isSort:Boolean = false, //是否支持排序
    var isCanSort:Boolean = false, //是否能够编辑排序
    var isEdit:Boolean = true, //图片是否可编辑
    var isCanClickUpload:Boolean = true, //是否词条可点
) : DisplayableItem {
    // the upload screen re-enables a section under this name
    var canClickUpload: Boolean
        get() = isCanClickUpload
        @JvmName("putCanClickUpload") set(value) { isCanClickUpload = value }
}
