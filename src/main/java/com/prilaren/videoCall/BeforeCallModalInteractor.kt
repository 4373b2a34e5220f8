/*
 * Host callbacks the before-call modal uses to close, show the paywall, and request permissions.
 */
package com.prilaren.videoCall

interface BeforeCallModalInteractor {

    fun closeVideoInfoModal()

    fun openVidChatPaywall()

    fun videoCallAndMicPermissions()

}
