package com.prilaren

/**
 * Paths of the web pages the app opens, relative to Constants.BASE_URL.
 */
object URLManager {
    const val infoLabels = "info-labels"
}
