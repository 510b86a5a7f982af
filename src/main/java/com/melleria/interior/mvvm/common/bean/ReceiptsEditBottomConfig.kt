/*
 * Configures a bottom action bar. Its type field picks which sides show, and the other fields give
 * each side's text, color resource and background drawable, defaulting to a hidden bar with hold
 * and submit texts.
 */
package com.melleria.interior.mvvm.common.bean

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.melleria.interior.R
import com.melleria.interior.util.DrawableUtil

/**
 * Default drawables come from DrawableUtil on every construction that does not pass them in.
 */
class ReceiptsEditBottomConfig(
    var type: Int = BOTTOM_ACTION_GONE,
    @StringRes
    var leftText: Int = R.string.string_hold,
    @StringRes
    var rightText: Int = R.string.string_submit,
    var leftDrawable: Drawable = DrawableUtil.receiptsEditHold(),
    var rightDrawable: Drawable = DrawableUtil.btnCommonBg(),
    @ColorRes
    var leftTextColor: Int = R.color.color_ff6600,
    @ColorRes
    var rightTextColor: Int = R.color.color_ffffff,
) {

    /**
     * The type field is meant to hold one of these values, with 0 as its default.
     */
    companion object {
        /**
         * 不显示
         */
        const val BOTTOM_ACTION_GONE = 0

        /**
         * 显示，左面
         */
        const val BOTTOM_ACTION_LEFT = 1

        /**
         * 显示，右面
         */
        const val BOTTOM_ACTION_RIGHT = 2

        /**
         * 显示，左右都显示
         */
        const val BOTTOM_ACTION_BOTH = 3
    }
}
