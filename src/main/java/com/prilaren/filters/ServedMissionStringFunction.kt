/*
 * Turns a served-mission flag into display text by passing it to getServedMissionStringFromEnum as
 * a stateless singleton function value.
 */
package com.prilaren.filters

import com.prilaren.getServedMissionStringFromEnum
import com.prilaren.util.ResourceProvider

/**
 * Unlike the other filter text functions, this one takes a non-null Boolean, not an enum option.
 */
internal object ServedMissionStringFunction : (Boolean, ResourceProvider) -> String {
    override fun invoke(servedMissionTruthValue: Boolean, resourceProvider: ResourceProvider): String {
        return getServedMissionStringFromEnum(servedMissionTruthValue, resourceProvider)
    }
}
