package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.ComplaintBean
import com.melleria.interior.mode.bean.response.ComplaintListResponse
import rxhttp.wrapper.coroutines.Await

/**
 * Each row gets initData() before return; missing rows come back as null.
 */
private suspend fun ComplaintService.getListMap(list: Await<ComplaintListResponse>): List<ComplaintBean>? =
    with(list.await()) {
        this.rows?.forEach {
            it.initData()
        }
        rows
    }
