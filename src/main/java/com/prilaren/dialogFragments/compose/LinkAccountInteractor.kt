/*
 * Callback the confirm dialog runs when the user confirms, before dismissing.
 */
package com.prilaren.dialogFragments.compose

interface LinkAccountInteractor {
    fun closeLinkAccount()
}
