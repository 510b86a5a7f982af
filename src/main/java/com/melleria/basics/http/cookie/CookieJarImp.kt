package com.melleria.basics.http.cookie

import com.melleria.basics.http.cookie.store.SPCookieStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * OkHttp cookie jar backed by a cookie store: cookies a response sets are kept and sent again
 * with later requests to the same host.
 */
class CookieJarImp(private val cookieStore: SPCookieStore) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieStore.saveCookie(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookieStore.loadCookie(url)
}
