/*
 * Immutable event carrying a SimpleUser, a current-location flag and an optional distance that
 * defaults to -1.
 */
package com.prilaren.helper.mutualcommonandnetworking.ottobusEvents

import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser

class WardHopEvent(val user: SimpleUser, val wardHoppedToCurrentLocation:Boolean, val specialDistanceValue:Int=-1){
}
