/*
 * Hides the activity's aboutUserFragment with hideFragmentNoFade, using its
 * supportFragmentManager.
 */
package com.prilaren.ui

import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragmentNoFade

internal fun AdmirerViewProfileActivity.hideMoreInfoFragment() {
    hideFragmentNoFade(aboutUserFragment, supportFragmentManager)
}
