// Stand-in for PersistentCookieJar (not served): OkHttp's cookie jar for the app's clients. It
// keeps every cookie a response sets, persists those with an expiry, loads them back when the
// jar is made, drops expired ones and hands each request the cookies that match its URL.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl

class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor,
) : ClearableCookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val (expired, valid) = cache.all().partition { it.expiresAt < now }
        expired.forEach { cache.remove(it) }
        persistor.removeAll(expired)
        return valid.filter { it.matches(url) }
    }

    @Synchronized
    override fun clear() {
        cache.clear()
        persistor.clear()
    }
}
