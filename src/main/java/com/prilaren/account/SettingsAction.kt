/*
 * Lists the actions the account screen can be opened with; being Serializable lets a value travel
 * in a Bundle.
 */
package com.prilaren.account

import java.io.Serializable

enum class SettingsAction : Serializable {
    SETTINGS,
    EDIT_PROFILE,
    VERIFY_IDENTITY,
    MUTUAL_UP,
    MUTUAL_UP_PAYWALL,
    MUTUAL_UP_NOTES_PAYWALL,
    MUTUAL_UP_BOOSTS_PAYWALL,
    NONE,
    PROMO_CODE,
    REDEEM_PROMO_CODE
}
