/*
 * Defines the bottom-sheet destination for the admirer double-thumbed slider. It carries a
 * ProfileScreen as the optional "screen" query argument, with agePrefScreen as the default. Routes
 * are built by invoke, and arguments are restored by argsFrom through profileScreenNavType.
 * Content takes three view models from the navigation dependencies by type. The default appears in
 * five places (invoke, arguments, both argsFrom and NavArgs), which must agree.
 */
package com.prilaren.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.agePrefScreen
import com.prilaren.navtype.profileScreenNavType
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectingViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedSliderBottomSheet
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as an optional navigation argument; without one it shows agePrefScreen.
 */
object AdmirerDoubleThumbedSliderBottomSheetDestination : TypedDestination<AdmirerDoubleThumbedSliderBottomSheetDestination.NavArgs> {

    /**
     * Forwards the typed args to the operator invoke, keeping a single route format.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    /**
     * invoke() with no argument builds "admirer_double_thumbed_slider_bottom_sheet?screen="
     * followed by the serialized agePrefScreen.
     */
    operator fun invoke(screen: ProfileScreen = agePrefScreen): Direction {
        return Direction(route = "$baseRoute?screen=${profileScreenNavType.serializeValue(screen)}")
    }

    override val baseRoute: String = "admirer_double_thumbed_slider_bottom_sheet"

    /**
     * The {screen} placeholder must keep the same name as the navArgument and the query key in
     * invoke.
     */
    override val route: String = "$baseRoute?screen={screen}"

    /**
     * A getter, so a fresh list is created on each access.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            type = profileScreenNavType
            defaultValue = agePrefScreen
        }
    )

    /**
     * Presents this destination as a bottom sheet.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The distance-slider and data-collecting view models are required alongside this sheet's
        // own view model. All three must be registered in the container by type.
        val dependenciesContainer = buildDependencies()
        AdmirerDoubleThumbedSliderBottomSheet(
            screen = navArgs.screen,
            vm = dependenciesContainer.require<AdmirerDoubleThumbedBottomSheetViewModel>(),
            admirerDistanceSliderBottomSheetViewModel = dependenciesContainer.require<AdmirerDistanceSliderBottomSheetViewModel>(),
            dataCollectingViewModel = dependenciesContainer.require<ApplyFiltersDataCollectingViewModel>()
        )
    }

    /**
     * Missing bundle or key → agePrefScreen.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.safeGet(bundle, "screen") ?: agePrefScreen
        )
    }

    /**
     * Falls back to agePrefScreen when the handle holds no "screen" value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.get(savedStateHandle, "screen") ?: agePrefScreen
        )
    }

    data class NavArgs(
        val screen: ProfileScreen = agePrefScreen
    )
}
