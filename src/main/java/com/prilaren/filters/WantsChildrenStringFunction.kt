/*
 * Turns a wants-children filter option into display text by passing it to
 * getWantsChildrenStringFromEnum, as a stateless singleton usable anywhere this two-argument
 * function type is expected.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.getWantsChildrenStringFromEnum
import com.prilaren.util.ResourceProvider

internal object WantsChildrenStringFunction : (AdvancedFiltersListOptionsEnum?, ResourceProvider) -> String {
    override fun invoke(advancedFiltersListOptionsEnum: AdvancedFiltersListOptionsEnum?,resourceProvider: ResourceProvider): String {
        // A null option is forwarded unchanged, so the helper handles it.
        return getWantsChildrenStringFromEnum(advancedFiltersListOptionsEnum, resourceProvider)
    }
}
