/*
 * Maps a receipt's car-type code to the look of its large label: a display name, a text color
 * resource and a background drawable. The name comes from
 * ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT through LocalDataAbnormalUtil.dataAbnormal, with "未知"
 * passed as the fallback. Colors and backgrounds are picked by a string match on the code.
 */
package com.melleria.interior.mode.manager

import android.graphics.drawable.Drawable

import com.melleria.interior.R
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 回执 类型 大标签 管理
 *
 */
object ReceiptsCarTypeManager {
    /** 获取类型 名称 */
    fun getCarTypeText(carType: String?): String = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, carType, "未知")
    /** 获取名称颜色 */
    fun getCarTypeTextColor(carType: String?): Int {
        // Returns a color resource id, not a resolved color int. Codes "5", "7", "8" and "9" each
        // get their own resource. Any other code, null included, gets color_ff6600.
        return when (carType) {
            "5" -> R.color.color_FF3636
            "7" -> R.color.color_376FFE
            "8" -> R.color.color_FF9900
            "9" -> R.color.color_7B80FF
            else -> R.color.color_ff6600
        }
    }
    /** 获取背景样式 */
    fun getCarTypeBackground(carType: String?): Drawable? {
        // Uses the same four codes as getCarTypeTextColor. Any other code, and null, uses
        // receiptsCarType with no argument.
        return when (carType) {
            "5" -> DrawableUtil.receiptsCarType(R.color.color_FFCECE)
            "7" -> DrawableUtil.receiptsCarType(R.color.color_DBE9FF)
            "8" -> DrawableUtil.receiptsCarType(R.color.color_FFF5E1)
            "9" -> DrawableUtil.receiptsCarType(R.color.color_EEECFF)
            else -> DrawableUtil.receiptsCarType()
        }
    }
}
