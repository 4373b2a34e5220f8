package com.prilaren

/**
 * Endpoints of the services that build their own Retrofit. Each is a setting: a system property
 * when given, else a path under Constants.BASE_URL; code may also set it.
 */
object Config {
    @JvmStatic
    var SPEED_DATING_ENDPOINT: String = ""
        get() = field.ifEmpty {
            System.getProperty("mutual.speedDatingEndpoint") ?: "${Constants.BASE_URL}/speed-dating/"
        }
}
