/*
 * Callback that pops deleteNavController's back stack, doing nothing while that controller is
 * null.
 */
package com.prilaren.settings

internal class PopDeleteNavBackStack(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.deleteNavController?.popBackStack()
    }
}
