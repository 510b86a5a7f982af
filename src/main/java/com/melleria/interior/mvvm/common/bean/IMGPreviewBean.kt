package com.melleria.interior.mvvm.common.bean

import android.os.Parcelable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.DocumentUtil
import kotlinx.parcelize.Parcelize

/**
 * @description 预览图的bean
 */
@Parcelize
data class IMGPreviewBean(var path: String, var type: Int = DocumentUtil.DOCUMENT_EMPTY, var systemType: String = "")  : DisplayableItem, Parcelable
