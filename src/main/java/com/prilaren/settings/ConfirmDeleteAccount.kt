/*
 * Callback object that forwards each call to the fragment presenter's onConfirmDeleteAccount.
 */
package com.prilaren.settings

internal class ConfirmDeleteAccount(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onConfirmDeleteAccount()
    }
}
