package com.prilaren.library.instagram

/**
 * Implemented by the activities that show the reconnect-Instagram dialog
 * (ReconnectInstagramDialogFragment) over their screen.
 */
interface ReconnectInstagramInteractor {
    fun handleReconnectSuccess()
    fun handleIGConnectFail()
    fun handleIGAuthenticateFail()
}
