/*
 * Registers the location-permission step as a navigation destination with one optional
 * ProfileScreen argument. invoke writes the serialized screen into the route query, and argsFrom
 * reads it back from a Bundle or a SavedStateHandle. Content hands the screen to
 * GrantLocationPermissionScreen along with an OnboardingViewModel taken from the dependency
 * container. locationScreen is the default in the invoke parameter, the navArgument, both argsFrom
 * fallbacks and NavArgs.
 */
package com.prilaren.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.locationScreen
import com.prilaren.navtype.profileScreenNavType
import com.prilaren.onboarding.OnboardingViewModel
import com.prilaren.onboarding.grantLocationPermission.GrantLocationPermissionScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as an optional navigation argument; without one it shows locationScreen.
 */
object GrantLocationPermissionScreenDestination : TypedDestination<GrantLocationPermissionScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    /**
     * For example, a call with no argument builds the route for locationScreen, which is the same
     * screen the destination shows when the argument is absent.
     */
    operator fun invoke(screen: ProfileScreen = locationScreen): Direction {
        return Direction(route = "$baseRoute?screen=${profileScreenNavType.serializeValue(screen)}")
    }

    override val baseRoute: String = "grant_location_permission_screen"

    override val route: String = "$baseRoute?screen={screen}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            type = profileScreenNavType
            defaultValue = locationScreen
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependenciesContainer = buildDependencies()
        // This OnboardingViewModel comes from the onboarding package, and require fails if the
        // container holds no value of that type.
        GrantLocationPermissionScreen(
            screen = navArgs.screen,
            onboardingViewModel = dependenciesContainer.require<OnboardingViewModel>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.safeGet(bundle, "screen") ?: locationScreen
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.get(savedStateHandle, "screen") ?: locationScreen
        )
    }

    data class NavArgs(
        val screen: ProfileScreen = locationScreen
    )
}
