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
     * Returns the object itself as a Direction, since the screen needs no arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "s_w_l_m_premium_screen"

    /**
     * With no arguments, the full route equals the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // All six dependencies are resolved by class from the host's container. Each must be
        // registered there, or composition fails at the lookup or the cast.
        val dependenciesContainerBuilder = buildDependencies()

        // Takes the premium view model where the locked screen takes SeeWhoLikesMeLockedViewModel,
        // and adds a ChatListViewModel.
        val seeWhoLikesMePremiumViewModel =
            dependenciesContainerBuilder.require<SeeWhoLikesMePremiumViewModel>() as SeeWhoLikesMePremiumViewModel
        val fragmentManager = dependenciesContainerBuilder.require<FragmentManager>() as FragmentManager
        val chatListViewModel = dependenciesContainerBuilder.require<ChatListViewModel>() as ChatListViewModel

        val admirerDoubleThumbViewModel =
            dependenciesContainerBuilder.require<AdmirerDoubleThumbedBottomSheetViewModel>() as AdmirerDoubleThumbedBottomSheetViewModel

        val distanceSliderBottomSheetViewModel =
            dependenciesContainerBuilder.require<AdmirerDistanceSliderBottomSheetViewModel>() as AdmirerDistanceSliderBottomSheetViewModel

        val seeWhoLikesMeViewModel =
            dependenciesContainerBuilder.require<SeeWhoLikesMeViewModel>() as SeeWhoLikesMeViewModel

        // The lookup order above has no effect, because arguments are passed by name.
        SWLMPremiumScreen(
            seeWhoLikesMePremiumViewModel = seeWhoLikesMePremiumViewModel,
            fragmentManager = fragmentManager,
            chatListViewModel = chatListViewModel,
            admirerDoubleThumbViewModel = admirerDoubleThumbViewModel,
            admirerDistanceSliderViewModel = distanceSliderBottomSheetViewModel,
            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
        )
    }
}
