// Stand-in for PersistentCookieJar's SetCookieCache (not served): the jar's cookies in memory, a
// cookie replacing the one of the same name, domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    private fun Cookie.key() = "${if (secure) "https" else "http"}://$domain$path|$name"

    @Synchronized
    fun addAll(newCookies: Collection<Cookie>) = newCookies.forEach { cookies[it.key()] = it }

    @Synchronized
    fun all(): List<Cookie> = cookies.values.toList()

    @Synchronized
    fun remove(cookie: Cookie) = cookies.remove(cookie.key())

    @Synchronized
    fun clear() = cookies.clear()
}
