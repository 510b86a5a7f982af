package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.recycle.SecondCarBean
import com.melleria.interior.mvvm.basics.mode.response.SecondCarListResponse
import rxhttp.wrapper.coroutines.Await

suspend fun getSecondCarList(thisMap: Await<*>): List<SecondCarBean>? {
    // The cast throws on any other response type; null rows return null.
    return (thisMap.await() as SecondCarListResponse).rows
}
