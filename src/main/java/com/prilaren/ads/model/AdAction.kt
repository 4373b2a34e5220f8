/*
 * Kinds of action an ad may carry; the JSON adapter falls back to NO_ACTION.
 */
package com.prilaren.ads.model

enum class AdAction {
    NO_ACTION,
    MUTUAL_UP,
    BUTTON,
    DEEPLINK,
    MUTUAL_DATES
}
