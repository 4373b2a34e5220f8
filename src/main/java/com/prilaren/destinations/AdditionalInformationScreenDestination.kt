/*
 * Defines the navigation destination for AdditionalInformationScreen. invoke builds a route that
 * carries one ProfileScreen in the query. arguments declares that parameter with a default,
 * argsFrom reads it back from a Bundle or SavedStateHandle, and Content renders the screen with
 * dependencies looked up by type. The default additionalInfoScreen is written in five places
 * (invoke, arguments, both argsFrom and NavArgs), and all five must stay equal.
 */
package com.prilaren.destinations

import android.content.SharedPreferences
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.additionalInfoScreen
import com.prilaren.navtype.profileScreenNavType
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.prilaren.newOnboardingV2.additionalInformation.AdditionalInformationScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as an optional navigation argument; without one it shows additionalInfoScreen.
 */
object AdditionalInformationScreenDestination : TypedDestination<AdditionalInformationScreenDestination.NavArgs> {

    /**
     * Unpacks the typed args and calls the operator invoke below, so both entry points build an
     * identical route.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    /**
     * invoke() with no argument yields "additional_information_screen?screen=" followed by the
     * serialized additionalInfoScreen.
     */
    operator fun invoke(screen: ProfileScreen = additionalInfoScreen): Direction {
        return Direction(route = "$baseRoute?screen=${profileScreenNavType.serializeValue(screen)}")
    }

    override val baseRoute: String = "additional_information_screen"

    /**
     * The {screen} placeholder must match the navArgument name and the query key written by
     * invoke.
     */
    override val route: String = "$baseRoute?screen={screen}"

    /**
     * This is a getter, so each access builds a new list.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            type = profileScreenNavType
            defaultValue = additionalInfoScreen
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // SharedPreferences and OnboardingViewModel are both looked up by type in this container,
        // so each must be registered there.
        val dependenciesContainer = buildDependencies()
        AdditionalInformationScreen(
            screen = navArgs.screen,
            pref = dependenciesContainer.require<SharedPreferences>(),
            onboardingViewModel = dependenciesContainer.require<OnboardingViewModel>()
        )
    }

    /**
     * A null bundle or a missing key falls back to additionalInfoScreen.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.safeGet(bundle, "screen") ?: additionalInfoScreen
        )
    }

    /**
     * Same fallback as the Bundle path when the handle holds no "screen" value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.get(savedStateHandle, "screen") ?: additionalInfoScreen
        )
    }

    data class NavArgs(
        val screen: ProfileScreen = additionalInfoScreen
    )
}
