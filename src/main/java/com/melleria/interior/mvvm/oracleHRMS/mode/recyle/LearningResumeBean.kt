package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 学历
 *
 */
class LearningResumeBean(
    val id: String? = ""
) : DisplayableItem
