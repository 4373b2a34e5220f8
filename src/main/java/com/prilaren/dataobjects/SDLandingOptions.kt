/*
 * Binds each landing option to a fixed advanced-filtering ProfileScreen, so callers read the
 * screen from the constant instead of switching on it.
 */
package com.prilaren.dataobjects

import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.agePrefScreen
import com.prilaren.dataobjects.advancedFiltering.conversationType
import com.prilaren.dataobjects.advancedFiltering.distancePrefScreen

enum class SDLandingOptions(val screen: ProfileScreen) {
    AGE(agePrefScreen),
    DISTANCE(distancePrefScreen),
    CONVO_TYPE(conversationType)
}
