/*
 * Exposes a navigation destination with no arguments that opens as a bottom sheet. Composing it
 * builds a dependency container and passes DistanceSliderBottomSheet two view models fetched from
 * it by type: DistanceSliderBottomSheetViewModel, then SeeWhoLikesMeViewModel.
 */
package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderBottomSheet
import com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderBottomSheetViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

/**
 * Bottom sheet destination showing the distance slider.
 *
 * @see [DistanceSliderBottomSheet]
 */
object DistanceSliderBottomSheetDestination : DirectionDestination {

    /**
     * Returns the object itself as the Direction, so navigating here takes no arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "distance_slider_bottom_sheet"

    /**
     * Route equals baseRoute because the destination has no arguments to encode.
     */
    override val route: String = baseRoute

    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        DistanceSliderBottomSheet(
            dependencyContainer.require<DistanceSliderBottomSheetViewModel>(),
            dependencyContainer.require<SeeWhoLikesMeViewModel>()
        )
    }
}
