package com.prilaren

/**
 * Where the app's backend is. Its root URL is a setting: the system property
 * "prilaren.backend.url", set by whoever starts the backend (the backend stand-in sets it when it
 * starts), else the backend on this machine. Each service's base URL is a path under it.
 */
object Config {
    private const val BACKEND_PROPERTY = "prilaren.backend.url"
    private const val DEFAULT_BACKEND = "http://127.0.0.1:8080/"

    /** The backend's root URL, ending in "/"; the main API's Retrofit base URL. */
    @JvmStatic
    val BACKEND_URL: String
        get() = (System.getProperty(BACKEND_PROPERTY) ?: DEFAULT_BACKEND).let { if (it.endsWith("/")) it else "$it/" }

    /**
     * The realtime service's address (ws://host:port), the system property "prilaren.realtime.url"
     * that whoever starts it sets (the realtime stand-in does); unset, the app's client takes the
     * hosted service.
     */
    @JvmStatic
    val REALTIME_URL: String?
        get() = System.getProperty("prilaren.realtime.url")

    @JvmStatic
    val SPEED_DATING_ENDPOINT: String
        get() = BACKEND_URL + "speed-dating/"

    /** Instagram's media API (its Graph API): the Instagram stand-in under the backend. */
    @JvmStatic
    val INSTAGRAM_GRAPH_URL: String
        get() = BACKEND_URL + "instagram/graph/"

    /** Instagram's token API: under the backend too, never Instagram's own host. */
    @JvmStatic
    val INSTAGRAM_API_URL: String
        get() = BACKEND_URL + "instagram/api/"
}
