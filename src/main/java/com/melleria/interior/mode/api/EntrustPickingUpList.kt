package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.recycle.EntrustPickingUpBean
import com.melleria.interior.mvvm.basics.mode.response.EntrustPickingUpListResponse
import rxhttp.wrapper.coroutines.Await

suspend fun getEntrustPickingUpList(thisMap: Await<*>): List<EntrustPickingUpBean>? {
    // Each row runs initData() before return; a null rows list returns null.
    return (thisMap.await() as EntrustPickingUpListResponse).rows?.apply {
        forEach {
            it.initData()
        }
    }
}
