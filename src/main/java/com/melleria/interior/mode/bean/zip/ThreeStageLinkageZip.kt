/*
 * Holds the options for three picker stages, each stage nested one list level deeper than the one
 * before, as one immutable data class.
 */
package com.melleria.interior.mode.bean.zip

import com.melleria.interior.mode.bean.recycle.OptionPickerBean

data class ThreeStageLinkageZip(
    val optionsOneStage: List<OptionPickerBean>,
    val optionsTwoStage: List<List<OptionPickerBean>>,
    val optionsThreeStage: List<List<List<OptionPickerBean>>>
)
