/*
 * Callback that closes the fragment's bottom sheet each time it is invoked.
 */
package com.prilaren.filters.admirerFilters

class CloseBottomSheetCallback(
    private val fragment: AdmirerFiltersFragment
) : () -> Unit {
    override fun invoke() {
        fragment.closeBottomSheet()
    }
}
