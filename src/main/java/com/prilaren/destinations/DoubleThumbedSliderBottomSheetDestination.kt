/*
 * Declares a bottom-sheet navigation destination with no arguments. Its content builds a
 * dependency container and passes the DoubleThumbedBottomSheetViewModel fetched from it into
 * DoubleThumbedSliderBottomSheet.
 */
package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderBottomSheet
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

/**
 * Bottom sheet destination showing the double thumbed slider.
 *
 * @see [DoubleThumbedSliderBottomSheet]
 */
object DoubleThumbedSliderBottomSheetDestination : DirectionDestination {

    /**
     * Returns this object, so callers write DoubleThumbedSliderBottomSheetDestination() to get a
     * Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "double_thumbed_slider_bottom_sheet"

    override val route: String = baseRoute

    /**
     * With DestinationStyleBottomSheet, the navigation host presents Content as a bottom sheet.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DoubleThumbedSliderBottomSheet(
            buildDependencies().require<DoubleThumbedBottomSheetViewModel>()
        )
    }
}
