package com.prilaren.destinations

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SWLMLockedScreen
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Navigable with no arguments: a fixed route and Unit nav args.
 */
object SWLMLockedScreenDestination : DirectionDestination {

    /**
     * Lets callers write SWLMLockedScreenDestination() to get a Direction, as the screen takes no
     * arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "s_w_l_m_locked_screen"

    /**
     * With no navigation arguments, the route is the base route unchanged.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Every dependency below must be registered by whoever hosts this destination. A missing
        // entry or a value of another type fails here, during composition.
        val dependenciesContainerBuilder = buildDependencies()


        // Looked up by class, so only one FragmentManager can be supplied for this screen.
        val fragmentManager =
            dependenciesContainerBuilder.require<FragmentManager>() as FragmentManager

        val seeWhoLikesMeLockedViewModel =
            dependenciesContainerBuilder.require<SeeWhoLikesMeLockedViewModel>() as SeeWhoLikesMeLockedViewModel

        val seeWhoLikesMeViewModel =
            dependenciesContainerBuilder.require<SeeWhoLikesMeViewModel>() as SeeWhoLikesMeViewModel

        val admirerDoubleThumbViewModel =
            dependenciesContainerBuilder.require<AdmirerDoubleThumbedBottomSheetViewModel>() as AdmirerDoubleThumbedBottomSheetViewModel

        val distanceSliderBottomSheetViewModel =
            dependenciesContainerBuilder.require<AdmirerDistanceSliderBottomSheetViewModel>() as AdmirerDistanceSliderBottomSheetViewModel

        SWLMLockedScreen(
            fragmentManager = fragmentManager,
            seeWhoLikesMeLockedViewModel = seeWhoLikesMeLockedViewModel,
            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
            admirerDoubleThumbViewModel = admirerDoubleThumbViewModel,
            admirerDistanceSliderViewModel = distanceSliderBottomSheetViewModel
        )
    }

}
