/*
 * Exposes the smoking label lookup as a Function2 singleton, whose invoke forwards the nullable
 * option and resources and returns that function's string.
 */
package com.prilaren.preferences

import com.prilaren.getSmokeStringFromEnum
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.util.ResourceProvider

internal object SmokeStringMapper : Function2<AdvancedFiltersListOptionsEnum?, ResourceProvider, String> {
    override fun invoke(option: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String =
            getSmokeStringFromEnum(option, res)
}
