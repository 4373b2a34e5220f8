/*
 * Callback that the confirm dialog invokes when the user confirms pausing the account.
 */
package com.prilaren.dialogFragments

interface ConfirmPauseAccountInteractor {
    fun onPauseAccount()
}
