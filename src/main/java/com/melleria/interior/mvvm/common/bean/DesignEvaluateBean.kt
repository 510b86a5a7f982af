/*
 * Rating-row bean that picks its unselected and selected icons from shapeType. The line style
 * takes both drawables from DrawableUtil, and the star style loads mipmap icons through the
 * application context. Any other shapeType value yields null for both. Both getters resolve on
 * every read, so a change to shapeType takes effect on the next access.
 */
package com.melleria.interior.mvvm.common.bean

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.melleria.interior.R
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.ZXApp

/**
 * Describe :   通用的   评分的 bean
 */
class DesignEvaluateBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    override var marginTop: Float = 0f,
    override var isRequired: Boolean = true,
    var isCanClick: Boolean = true,
    var shapeType: Int = SHAPE_LINE// 评分样式：SHAPE_LINE 或 SHAPE_STAR
) : DesignBaseBean(title, key, value, marginTop, isRequired) {

    /**
     * Unselected icon; null when shapeType is neither constant.
     */
    val default: Drawable? get() {
        when (shapeType) {
            SHAPE_LINE -> return DrawableUtil.commonEvaluateDefault()
            SHAPE_STAR -> return ContextCompat.getDrawable(ZXApp.getContext(),R.mipmap.icon_star_default)
            else -> return null
        }
    }

    val press: Drawable? get() {
        when (shapeType) {
            SHAPE_LINE -> return DrawableUtil.commonEvaluatePress()
            SHAPE_STAR -> return ContextCompat.getDrawable(ZXApp.getContext(),R.mipmap.icon_star_select)
            else -> return null
        }
    }

    companion object {
        const val SHAPE_LINE = 1
        const val SHAPE_STAR = 2
    }
}
