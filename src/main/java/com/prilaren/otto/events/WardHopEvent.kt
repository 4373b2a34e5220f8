package com.prilaren.otto.events

import com.prilaren.dataobjects.User

/**
 * Broadcasts event when user wardhops
 */
class WardHopEvent(val user: User,
                   val wardHoppedToCurrentLocation: Boolean,
                   val specialDistanceValue: Int = -1 // If -1, no special distance value
)
