package com.melleria.interior.mvvm.common.bean

import android.os.Parcelable
import com.melleria.basics.delegate.adapter.DisplayableItem
import kotlinx.parcelize.Parcelize

/**
 * @description 预览图的bean
 */
@Parcelize
data class IMGPreviewBean(var path: String, var type: Int = 0x9999, var systemType: String = "")  : DisplayableItem, Parcelable
