/*
 * Function2 wrapper for the served-mission label lookup, which takes a non-null Boolean flag
 * instead of an options enum like the other mappers.
 */
package com.prilaren.preferences

import com.prilaren.getServedMissionStringFromEnum
import com.prilaren.util.ResourceProvider

internal object ServedMissionStringMapper : Function2<Boolean, ResourceProvider, String> {

    override fun invoke(servedMission: Boolean, res: ResourceProvider): String =
            getServedMissionStringFromEnum(servedMission, res)
}
