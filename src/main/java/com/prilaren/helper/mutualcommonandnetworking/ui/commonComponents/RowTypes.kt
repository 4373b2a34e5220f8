/*
 * Lists the row kinds. Each carries a distinct integer from 0 to 9 in num.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.commonComponents

enum class RowTypes(val num: Int) {
    EMPTY(num = 0),
    TITLE(num = 1),
    SWITCH_FREE(num = 2),
    DIVIDER(num = 3),
    CHEVRON(num = 4),
    TEXT_BUBBLE(num = 5),
    SWITCH_PREMIUM(num = 6),
    WARNING(num = 7),
    EMPTY_SMALL(num = 8),
    ADDITIONAL_INFO(num = 9)
}
