/*
 * Opens the video-call sheet by flagging it shown in the chat view model, pointing the sheet's
 * navigation at the before-call screen, and then having ChatFragment open the sheet.
 */
package com.prilaren.chat

import com.prilaren.destinations.BeforeCallModalScreenDestination
import com.ramcosta.composedestinations.navigation.navigate

internal class ChatFragmentOpenBottomSheet(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.chatViewModel.addShowBottomSheet(true)

        // Navigate to before call modal if not already there
        if (fragment.bottomSheetNavController?.currentDestination?.route != null &&
            fragment.bottomSheetNavController?.currentDestination?.route != "before_call_modal_screen"
        ) {
            // This is reached only when a current route exists and differs from the before-call
            // route; a null controller or route skips navigation.
            fragment.bottomSheetNavController?.navigate(BeforeCallModalScreenDestination().route)
        }

        fragment.openBottomSheet()
    }
}
