// Stand-in for PersistentCookieJar's ClearableCookieJar (not served): a CookieJar that can be emptied.
package com.franmontiel.persistentcookiejar

import okhttp3.CookieJar

interface ClearableCookieJar : CookieJar {
    fun clear()
}
