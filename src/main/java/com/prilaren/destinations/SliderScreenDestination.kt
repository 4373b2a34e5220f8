/*
 * Registers the full-screen slider as a navigation destination with a required ProfileScreen path
 * argument. invoke serializes the screen into the path after slider_screen/. argsFrom restores it
 * from a Bundle or a SavedStateHandle and throws when it is missing. Content renders SliderScreen
 * with an empty Modifier and a DataCollectionHelper taken from the dependency container by type.
 */
package com.prilaren.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.navtype.profileScreenNavType
import com.prilaren.newOnboardingV2.slider.SliderScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as a mandatory navigation argument.
 */
object SliderScreenDestination : TypedDestination<SliderScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    operator fun invoke(screen: ProfileScreen): Direction {
        return Direction(route = "$baseRoute/${profileScreenNavType.serializeValue(screen)}")
    }

    /**
     * This differs from the bottom-sheet route slider_screen_bottom_sheet, so the two destinations
     * resolve separately.
     */
    override val baseRoute: String = "slider_screen"

    override val route: String = "$baseRoute/{screen}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            // No defaultValue is set, because invoke always supplies the path segment.
            type = profileScreenNavType
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependenciesContainer = buildDependencies()
        // If the container has no DataCollectionHelper, this fails when it composes.
        SliderScreen(
            screen = navArgs.screen,
            modifier = Modifier,
            helper = dependenciesContainer.require<DataCollectionHelper>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.safeGet(bundle, "screen") ?: throw RuntimeException("'screen' argument is mandatory, but was not present!")
        )
    }

    /**
     * Fails with the same message as the Bundle path when the handle has no screen.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.get(savedStateHandle, "screen") ?: throw RuntimeException("'screen' argument is mandatory, but was not present!")
        )
    }

    data class NavArgs(
        val screen: ProfileScreen
    )
}
