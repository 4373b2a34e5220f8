/*
 * Callback that the confirm dialog invokes when the user confirms logging out.
 */
package com.prilaren.dialogFragments

interface ConfirmLogoutInteractor {
    fun logout()
}
