/*
 * Calls initData on every row in place and returns that same list; null rows yield null.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.recycle.EntrustPickingUpBean
import com.melleria.interior.mvvm.basics.mode.response.EntrustPickingUpListResponse

fun EntrustPickingUpListResponse.entrustPickingUpListMap(): List<EntrustPickingUpBean>? {
    return rows?.apply {
        forEach {
            it.initData()
        }
    }
}
