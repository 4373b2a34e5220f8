/*
 * Enumerates flag categories, each tied to a fixed integer code from zero to ten.
 */
package com.prilaren.dataobjects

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
    OTHER(10);
}
