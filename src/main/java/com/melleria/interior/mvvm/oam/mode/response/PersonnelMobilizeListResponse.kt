package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.PersonnelMobilizeBean

/**
 * 人员调动列表数据
 */
data class PersonnelMobilizeListResponse(
    val total: Int? = 0,

    val rows: MutableList<PersonnelMobilizeBean>
)
