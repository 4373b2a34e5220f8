/*
 * Hosts the video-call navigation graph in Compose and shows three of its destinations as bottom
 * sheets, with content built from the chat fragment. The before-call and permission sheets get
 * content from builders that are given the fragment. The rating sheet reuses a single
 * CallRatingModalFragment held on the chat fragment. Through setFragCompletion, the rating screen
 * can replace that fragment and point the new one back at the chat fragment.
 */
package com.prilaren.chat

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.prilaren.NavGraphs
import com.prilaren.destinations.BeforeCallModalScreenDestination
import com.prilaren.destinations.CallRatingScreenDestination
import com.prilaren.destinations.VidChatPermissionScreenDestination
import com.prilaren.videoCall.compose.CallRatingScreen
import com.prilaren.videoCall.rateCall.CallRatingModalFragment
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.manualcomposablecalls.bottomSheetComposable
import com.ramcosta.composedestinations.spec.NavHostEngine

@Composable
internal fun ChatFragmentNavHost(navHostEngine: NavHostEngine, navController: NavHostController, fragment: ChatFragment) {
    DestinationsNavHost(
        navGraph = NavGraphs.videoCall,
        engine = navHostEngine,
        navController = navController,
        manualComposableCallsBuilder = {
            bottomSheetComposable(BeforeCallModalScreenDestination, beforeCallModalContent(fragment))
            bottomSheetComposable(VidChatPermissionScreenDestination, vidChatPermissionContent(fragment))
            bottomSheetComposable(CallRatingScreenDestination) {
                // The rating fragment is created once and kept on the chat fragment
                if (fragment.callRatingFragment == null) {
                    // This check runs on every composition of the sheet, so a new fragment is made
                    // only while the property is null, and a fragment stored by setFragCompletion
                    // is kept.
                    fragment.callRatingFragment = CallRatingModalFragment()
                }

                // The safe call re-reads the property, so if it is null at this point the rating
                // screen is skipped for that composition.
                fragment.callRatingFragment?.let {
                    // proposeCallRating stores a rating fragment back on the chat fragment, then
                    // makes the chat fragment its containing activity.
                    CallRatingScreen(
                        callRatingContent(fragment),
                        setFragCompletion = {
                            fragment.callRatingFragment = it
                            fragment.callRatingFragment?.containingActivity = fragment
                        },
                        ratingFragment = it
                    )
                }
            }
        }
    )
}
