/*
 * Ten interest categories, each carrying a string id equal to its ordinal plus one.
 */
package com.prilaren.dataobjects

enum class InterestsCategoryNames(val id: String) {
    HOBBIES("1"),
    MUSIC_TASTE("2"),
    VALUES("3"),
    FAITH("4"),
    FOOD("5"),
    SPORTS_ACTIVITIES("6"),
    MOVIES("7"),
    TRAVEL_OUT_DOORS("8"),
    PETS("9"),
    POP_CULTURE("10")
}
