package com.prilaren.preferences

import com.prilaren.getServedMissionStringFromEnum
import com.prilaren.util.ResourceProvider

/**
 * Unlike the other mappers, the first argument is a non-null Boolean, not an enum option.
 */
internal object ServedMissionStringMapper : Function2<Boolean, ResourceProvider, String> {

    override fun invoke(p1: Boolean, p2: ResourceProvider): String =
            getServedMissionStringFromEnum(p1, p2)
}
