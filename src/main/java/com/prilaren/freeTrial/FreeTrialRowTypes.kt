/*
 * Lists the row kinds a free-trial list can hold.
 */
package com.prilaren.freeTrial

enum class FreeTrialRowTypes {
    HEADER, TITLE, PREMIUM_FEATURE, FOOTER
}
