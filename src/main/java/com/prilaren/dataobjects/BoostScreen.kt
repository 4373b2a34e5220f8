/*
 * Names the boost screens and their title strings; both completion variants share one title, as do
 * both paywall variants.
 */
package com.prilaren.dataobjects

import androidx.annotation.StringRes
import com.prilaren.R

enum class BoostScreen(@StringRes val titleId: Int) {
    COMPLETION(R.string.boost_complete),
    COMPLETION_CAN_BOOST_AGAIN(R.string.boost_complete),
    PAYWALL(R.string.boost_advert),
    PAYWALL_NOT_READY(R.string.boost_advert),
    ACTIVE(R.string.boost_boost_active)
}
