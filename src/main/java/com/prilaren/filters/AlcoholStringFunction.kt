/*
 * Turns an alcohol filter option into display text by passing it to getAlcoholStringFromEnum, as a
 * stateless singleton usable anywhere this two-argument function type is expected.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.util.ResourceProvider
import com.prilaren.getAlcoholStringFromEnum

internal object AlcoholStringFunction : (AdvancedFiltersListOptionsEnum?, ResourceProvider) -> String {
    override fun invoke(
        advancedFiltersListOptionsEnum: AdvancedFiltersListOptionsEnum?,
        resourceProvider: ResourceProvider
    ): String {
        // A null option is forwarded unchanged, so the helper handles it.
        return getAlcoholStringFromEnum(advancedFiltersListOptionsEnum, resourceProvider)
    }
}
