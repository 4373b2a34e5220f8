/*
 * Maps ten suggestion kinds to fixed integers 0 through 9, with UNKNOWN as 0.
 */
package com.prilaren.dataobjects

enum class SuggestionType(val num: Int) {
    UNKNOWN(0),
    RESURRECT(1),
    DISTANCE(2),
    SEARCH_BY_COUNTRY(3),
    SEARCH_BY_WORLD(4),
    WARD_HOP(5),
    AGE(6),
    VISIT_MATCHES(7),
    CHANGE_FILTERS(8),
    INVITE_FRIENDS(9)
}
