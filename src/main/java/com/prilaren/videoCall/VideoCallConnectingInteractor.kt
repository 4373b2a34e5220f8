/*
 * Host callbacks for a user cancel or a connection timeout.
 */
package com.prilaren.videoCall

interface VideoCallConnectingInteractor {
    fun onCancelConnectingPressed()
    fun onConnectingPassedTimeLimit()
}
