/*
 * Declares the destination that shows the speed-dating double-thumbed slider as a bottom sheet,
 * with no navigation arguments. Content resolves the sheet's view model, the speed-dating and
 * distance-filter view models and a ResourceProvider from the dependency container, then hands
 * them to the sheet.
 */
package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedSliderBottomSheet
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.util.ResourceProvider
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

object SpeedDatingDoubleThumbedSliderBottomSheetDestination : DirectionDestination {
    override val baseRoute: String = "speed_dating_double_thumbed_slider_bottom_sheet"

    /**
     * The route is the same as baseRoute because this destination takes no navigation arguments.
     */
    override val route: String = baseRoute

    /**
     * Callers navigate with SpeedDatingDoubleThumbedSliderBottomSheetDestination(), which gives
     * back this object as the Direction.
     */
    operator fun invoke(): Direction = this

    /**
     * Makes the navigation host present this destination as a bottom sheet instead of a full
     * screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        SpeedDatingDoubleThumbedSliderBottomSheet(
            vm = dependenciesContainer.require(),
            speedDatingViewModel = dependenciesContainer.require(),
            distanceSliderViewModel = dependenciesContainer.require(),
            res = dependenciesContainer.require()
        )
    }
}
