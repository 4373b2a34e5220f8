/*
 * Registers the push-notification step as a navigation destination with one optional ProfileScreen
 * argument. invoke builds a route that carries the serialized screen as a query parameter, and
 * argsFrom restores NavArgs from a Bundle or a SavedStateHandle. Content gives
 * PushNotificationScreen the screen plus an OnboardingViewModel from the dependency container.
 * pushNotificationScreen is the default wherever the screen may be absent.
 */
package com.prilaren.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen
import com.prilaren.navtype.profileScreenNavType
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as an optional navigation argument; without one it shows pushNotificationScreen.
 */
object PushNotificationScreenDestination : TypedDestination<PushNotificationScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    operator fun invoke(screen: ProfileScreen = pushNotificationScreen): Direction {
        return Direction(route = "$baseRoute?screen=${profileScreenNavType.serializeValue(screen)}")
    }

    override val baseRoute: String = "push_notification_screen"

    /**
     * The placeholder name matches the navArgument name and the argsFrom keys, so renaming one
     * breaks the lookup.
     */
    override val route: String = "$baseRoute?screen={screen}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            type = profileScreenNavType
            defaultValue = pushNotificationScreen
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependenciesContainer = buildDependencies()
        // This OnboardingViewModel is the newOnboardingV2 type, not the one
        // GrantLocationPermissionScreenDestination requires, so the container must hold this exact
        // type.
        PushNotificationScreen(
            screen = navArgs.screen,
            onboardingViewModel = dependenciesContainer.require<OnboardingViewModel>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.safeGet(bundle, "screen") ?: pushNotificationScreen
        )
    }

    /**
     * Used when the state comes from a SavedStateHandle, and it falls back to the same default as
     * the Bundle path.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.get(savedStateHandle, "screen") ?: pushNotificationScreen
        )
    }

    data class NavArgs(
        val screen: ProfileScreen = pushNotificationScreen
    )
}
