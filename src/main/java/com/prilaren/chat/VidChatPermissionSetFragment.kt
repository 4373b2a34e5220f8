/*
 * Stores the permission fragment that the screen hands back on ChatFragment and sets ChatFragment
 * as its interactor. The cast throws if ChatFragment does not implement
 * VidChatPermissionInteractor.
 */
package com.prilaren.chat

import com.prilaren.videoCall.VidChatPermissionFragment
import com.prilaren.videoCall.VidChatPermissionInteractor

internal class VidChatPermissionSetFragment(private val fragment: ChatFragment) :
    (VidChatPermissionFragment) -> Unit {
    override fun invoke(modal: VidChatPermissionFragment) {
        fragment.vidChatPermissionFragment = modal
        fragment.vidChatPermissionFragment?.containingActivity = fragment as VidChatPermissionInteractor
    }
}
