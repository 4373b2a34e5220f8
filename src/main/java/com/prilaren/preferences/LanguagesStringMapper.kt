/*
 * Lets the languages label lookup be used as a function value: invoke forwards the nullable option
 * and resource provider and returns that function's string.
 */
package com.prilaren.preferences

import com.prilaren.getLanguagesStringFromEnum
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.util.ResourceProvider

internal object LanguagesStringMapper : Function2<AdvancedFiltersListOptionsEnum?, ResourceProvider, String> {
    override fun invoke(option: AdvancedFiltersListOptionsEnum?, res: ResourceProvider): String =
            getLanguagesStringFromEnum(option, res)
}
