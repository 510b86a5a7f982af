/*
 * Holds a total count, defaulting to 0, and a nullable list of scrap-finish rows.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.ScrapFinishBean

class ScrapFinishListResponse(
    val total: Int? = 0,
    val rows: List<ScrapFinishBean>?
)
