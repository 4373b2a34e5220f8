package com.prilaren

/**
 * The app's backend address. It is a setting: the system property "mutual.baseUrl" when given,
 * else this machine's loopback; code may also set BASE_URL before the API is built. No trailing
 * slash: callers add "/" and the path.
 */
object Constants {
    @JvmField
    var BASE_URL: String = System.getProperty("mutual.baseUrl") ?: "http://127.0.0.1:8080"
}
