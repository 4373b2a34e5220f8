/*
 * Gives each account status a fixed integer code from 1 to 9 and looks a status up by its code.
 */
package com.prilaren.dataobjects

enum class AccountStatusEnum(val num: Int) {
    NEW(1), PENDING(2), ACTIVE(3), FLAGGED(4), DELETED(5), BANNED(6), ARCHIVED(7), UNKNOWN(8), SUSPENDED(9);

    companion object {
        /**
         * Scans every constant in order; a code with no match, such as 0 or 10, returns null
         * rather than UNKNOWN.
         */
        fun getByValue(value: Int): AccountStatusEnum? =
            values().firstOrNull { it.num == value }
    }
}
