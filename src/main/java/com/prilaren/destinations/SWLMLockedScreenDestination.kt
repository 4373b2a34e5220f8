/*
 * Registers the locked screen as a destination that takes no navigation arguments. The object is
 * its own Direction and its route is fixed. Composing it fills five screen parameters from the
 * scope's dependency container.
 */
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

object SWLMLockedScreenDestination : DirectionDestination {

    /**
     * Returning the object itself lets callers navigate with SWLMLockedScreenDestination(), since
     * there are no arguments to put in the route.
     */
    operator fun invoke(): Direction = this

    /**
     * The route has no argument placeholders, so this string alone is what navigation matches.
     */
    override val baseRoute: String = "s_w_l_m_locked_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        // The arguments are named, so the order of the require() calls does not matter.
        SWLMLockedScreen(
            fragmentManager = dependenciesContainer.require(),
            vm = dependenciesContainer.require(),
            seeWhoLikesMeViewModel = dependenciesContainer.require(),
            admirerDoubleThumbedBottomSheetViewModel = dependenciesContainer.require(),
            admirerDistanceSliderBottomSheetViewModel = dependenciesContainer.require()
        )
    }

}
