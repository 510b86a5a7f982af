package com.melleria.interior.mvvm.basics.carManager.mode

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R

/**
 * bgColor holds a color resource id, not an ARGB value; all four radii default to 0, giving square
 * corners.
 */
class AccidentCarScheduleReceiptBean(
    var title: String = "",
    var content: CharSequence = "",
    // 框颜色
    titleContentColor: Int = R.color.color_F7F7F7,
    // 左上圆角
    var topLeftRadius: Float = 0F,
    var topRightRadius: Float = 0F,
    var bottomLeftRadius: Float = 0F,
    var bottomRightRadius: Float = 0F,
    //是否显示分割线
    showDivider: Boolean = true,
    // 上边距
    paddingTop: Float = 0F,
    var isFinish: AccidentCarScheduleStatusEnum = AccidentCarScheduleStatusEnum.NO_FINISH
) : DisplayableItem {
    // the schedule builds the rows with the names above; the list reads them under these
    var bgColor: Int = titleContentColor
    var isShowBottomLine: Boolean = showDivider
    var marginTop: Float = paddingTop
}
