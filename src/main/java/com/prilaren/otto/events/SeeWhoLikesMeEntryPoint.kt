/*
 * Enum with three fixed values: FILTERS, CHAT and MUTUAL_UP_SETTINGS.
 */
package com.prilaren.otto.events

enum class SeeWhoLikesMeEntryPoint {
    FILTERS, CHAT, MUTUAL_UP_SETTINGS
}
