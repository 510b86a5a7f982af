/*
 * Checks the given app version with the server, tagging the request with appType Android.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.account.mode.response.VersionResponse

import kotlinx.coroutines.flow.Flow

import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object VersionService {
    fun getVersion(appVersion: String): Flow<VersionResponse> {
        return RxHttp.postForm("/yzManageApp/app/checkVersion")
            .add("appType", "Android")
            .add("appVersion", appVersion)
            .setAssemblyEnabled(false)
            .connectTimeout(10000L)
            .readTimeout(10000L)
            .writeTimeout(10000L)
            .toFlow<VersionResponse>()
    }
}
