/*
 * Four purchase kinds; their ordinals follow declaration order, starting with NORMAL at 0.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

enum class PurchaseTypes {
    NORMAL,
    FREE,
    PROMO,
    REDIRECT,
}
