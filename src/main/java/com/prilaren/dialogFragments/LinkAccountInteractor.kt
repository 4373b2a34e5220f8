/*
 * Callback contract for closing a link-account flow.
 */
package com.prilaren.dialogFragments

interface LinkAccountInteractor {
    fun closeLinkAccount()
}
