/*
 * Builds the shared OkHttp client with long timeouts and cookies persisted through SPCookieStore.
 * It registers that client with RxHttp together with a hook that adds common headers to each
 * request.
 */
package com.melleria.interior.config

import android.content.Context
import com.melleria.basics.http.cookie.CookieJarImp
import com.melleria.basics.http.cookie.store.SPCookieStore
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.zx.zxutils.util.ZXSystemUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

object RxHttpConfig {

     /**
      * Must run before any RxHttp request, since the client and the common headers are set only
      * here.
      */
     fun initRxHttp(context: Context) {
         with(
             OkHttpClient.Builder()
                 .connectTimeout(600, TimeUnit.SECONDS)
                 .readTimeout(600, TimeUnit.SECONDS)
                 .writeTimeout(600, TimeUnit.SECONDS)
                 .cookieJar(CookieJarImp(SPCookieStore(context)))
                 .build()
         ){
             // The assembly hook runs per request, so the token is read again each time and a new
             // login takes effect without reinitializing.
             RxHttpPlugins.init(this)
                 .setDebug(false)
                 .setOnParamAssembly { param ->
                     val token = LoginResponse.getToken()
                     //添加公共请求头
                     param.addHeader("Authorization", "Bearer $token")
                     param.addHeader("token", token)
                     param.addHeader("appType", "Android")
                     param.addHeader("os_version", ZXSystemUtil.getVersionName())
                 }
         }
    }

}
