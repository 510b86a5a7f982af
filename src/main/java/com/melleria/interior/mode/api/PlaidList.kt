package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.recycle.PlaidBean
import com.melleria.interior.mvvm.basics.mode.response.PlaidListResponse
import rxhttp.wrapper.coroutines.Await

suspend fun getPlaidList(thisMap: Await<*>): List<PlaidBean>? {
    // The cast throws on any other response type; null rows return null.
    return (thisMap.await() as PlaidListResponse).rows
}
