/*
 * Flag categories, each paired with a fixed integer code from 0 to 10.
 */
package com.prilaren.flagsSuspensionsNotifications.dataObjects

enum class FlagType(val num: Int) {
    BIO(0),
    TAGS(1),
    AD(2),
    SPAM(3),
    FAKE(4),
    MONEY_REQUESTED(5),
    PHOTOS(6),
    IN_APP_MESSAGES(7),
    OFF_APP_MESSAGES(8),
    OFFLINE_BEHAVIOR(9),
    OTHER(10),
}
