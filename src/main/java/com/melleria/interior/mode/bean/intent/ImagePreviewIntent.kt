package com.melleria.interior.mode.bean.intent

import android.os.Parcelable
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import kotlinx.parcelize.Parcelize

/*
* 图片预览参数
* */
@Parcelize
data class ImagePreviewIntent(
    /*默认选中项*/
    var currentItem: String,
    /*是否属于可编辑模式*/
    var isEdit: Boolean,
    /*图片类型数据*/
    var imageTypes: Map<String, Int>?,
    /*传递图片列表*/
    var imagesBean: ArrayList<IMGPreviewBean>,
    var title: String = ""
) : Parcelable
