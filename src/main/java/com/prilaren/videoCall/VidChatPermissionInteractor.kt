/*
 * Host callbacks for the permission screen's start-call and close buttons.
 */
package com.prilaren.videoCall

interface VidChatPermissionInteractor {

    fun startCall()
    fun closeVidChatPermissions()

}
