package com.prilaren.editVersion3.personalInformation

/**
 * modal bottom sheet click action that does nothing.
 */
internal object EmptyBottomSheetAction : () -> Unit {
    /**
     * Shared no-op for places that require a sheet click action.
     */
    override fun invoke() {
        // Like the name Action -> do nothing when invoked.
    }
}
