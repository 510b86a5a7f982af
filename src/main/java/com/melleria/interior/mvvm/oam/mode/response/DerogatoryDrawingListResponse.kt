/*
 * Pairs a total count with a list of rows; both default to null.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.DerogatoryDrawingBean

class DerogatoryDrawingListResponse(
    val total: Int? = null,//总数
    val rows: List<DerogatoryDrawingBean>? = null//数据
)
