package com.melleria.basics.http.cookie.store

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Cookies kept per host in SharedPreferences, so they outlive the process. Each host's cookies
 * are one string set of Set-Cookie texts; expired cookies are dropped when read.
 */
class SPCookieStore(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences("interior_cookie", Context.MODE_PRIVATE)

    /**
     * A cookie replaces the stored one of the same name, domain and path; an expired one removes
     * it.
     */
    @Synchronized
    fun saveCookie(url: HttpUrl, cookies: List<Cookie>) {
        val kept = storedCookies(url).filterNot { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        }
        val now = System.currentTimeMillis()
        val all = kept + cookies.filter { it.expiresAt > now }
        preferences.edit().putStringSet(url.host, all.map { it.toString() }.toSet()).apply()
    }

    @Synchronized
    fun loadCookie(url: HttpUrl): List<Cookie> = storedCookies(url).filter { it.matches(url) }

    private fun storedCookies(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return preferences.getStringSet(url.host, emptySet()).orEmpty()
            .mapNotNull { Cookie.parse(url, it) }
            .filter { it.expiresAt > now }
    }
}
