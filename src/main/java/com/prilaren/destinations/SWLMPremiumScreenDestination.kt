/*
 * Registers the premium screen as a destination with no navigation arguments, built the same way
 * as the locked screen's destination. The differences are its own route and a sixth dependency,
 * the chat list view model. On composition, all six values come from the scope's dependency
 * container and go straight into SWLMPremiumScreen.
 */
package com.prilaren.destinations

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.premium.SWLMPremiumScreen
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SWLMPremiumScreenDestination: DirectionDestination {

    /**
     * Calling the object yields the object itself, which is the complete Direction because no
     * arguments need encoding.
     */
    operator fun invoke(): Direction = this

    /**
     * Route is set to this same string, so renaming it changes the route every navigation call to
     * this screen resolves against.
     */
    override val baseRoute: String = "s_w_l_m_premium_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        // Each require() call infers its type from the named parameter it fills.
        SWLMPremiumScreen(
            vm = dependenciesContainer.require(),
            fragmentManager = dependenciesContainer.require(),
            chatListViewModel = dependenciesContainer.require(),
            admirerDoubleThumbedBottomSheetViewModel = dependenciesContainer.require(),
            admirerDistanceSliderBottomSheetViewModel = dependenciesContainer.require(),
            seeWhoLikesMeViewModel = dependenciesContainer.require()
        )
    }
}
