/*
 * Supplies a callback for missing data that does nothing when invoked.
 */
package com.prilaren.edit

internal fun EditProfilePresenter.onMissingDataDetected(): () -> Unit = {
    // No action
}
