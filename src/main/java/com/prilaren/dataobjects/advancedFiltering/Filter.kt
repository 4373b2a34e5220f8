/*
 * Base for filter preferences: a nullable deal-breaker flag plus a conversion to a Gson JSON
 * object.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject

abstract class Filter {
    abstract val dealBreaker: Boolean?
    abstract fun toJsonObject(): JsonObject
}
