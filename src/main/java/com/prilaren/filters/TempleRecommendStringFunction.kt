/*
 * Turns a temple-recommend filter option into display text by passing it to
 * getTempleRecommendStringFromEnum, as a stateless singleton usable anywhere this two-argument
 * function type is expected.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.getTempleRecommendStringFromEnum
import com.prilaren.util.ResourceProvider

internal object TempleRecommendStringFunction : (AdvancedFiltersListOptionsEnum?, ResourceProvider) -> String {
    override fun invoke(advancedFiltersListOptionsEnum: AdvancedFiltersListOptionsEnum?,resourceProvider: ResourceProvider): String {
        // A null option is forwarded unchanged, so the helper handles it.
        return getTempleRecommendStringFromEnum(advancedFiltersListOptionsEnum, resourceProvider)
    }
}
