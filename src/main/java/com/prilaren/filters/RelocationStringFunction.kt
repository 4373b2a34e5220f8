/*
 * Turns a relocation filter option into display text by passing it to getRelocationStringFromEnum,
 * as a stateless singleton usable anywhere this two-argument function type is expected.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.getRelocationStringFromEnum
import com.prilaren.util.ResourceProvider

internal object RelocationStringFunction : (AdvancedFiltersListOptionsEnum?, ResourceProvider) -> String {
    override fun invoke(advancedFiltersListOptionsEnum: AdvancedFiltersListOptionsEnum?,resourceProvider: ResourceProvider): String {
        // A null option is forwarded unchanged, so the helper handles it.
        return getRelocationStringFromEnum(advancedFiltersListOptionsEnum, resourceProvider)
    }
}
