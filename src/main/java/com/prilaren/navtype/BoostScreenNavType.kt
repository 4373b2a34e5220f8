package com.prilaren.navtype

import com.prilaren.dataobjects.BoostScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

/**
 * Carries the BoostScreen argument of the boost bottom-sheet destinations, by the enum's name in
 * routes and as the enum itself in bundles.
 */
val boostScreenNavType: DestinationsEnumNavType<BoostScreen> = DestinationsEnumNavType(BoostScreen::class.java)
