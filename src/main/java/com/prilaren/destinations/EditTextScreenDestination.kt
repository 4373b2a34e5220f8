/*
 * Registers EditTextScreen as a navigation destination with one ProfileScreen argument. invoke
 * serializes the screen into the route query, and argsFrom rebuilds NavArgs from a Bundle or a
 * SavedStateHandle. Content passes only that screen to EditTextScreen and looks up no
 * dependencies. firstNameScreen is the fallback in every place a screen can be missing, so a
 * change to it must be made in all five.
 */
package com.prilaren.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.navtype.profileScreenNavType
import com.prilaren.newOnboardingV2.editText.EditTextScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as an optional navigation argument; without one it shows firstNameScreen.
 */
object EditTextScreenDestination : TypedDestination<EditTextScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    operator fun invoke(screen: ProfileScreen = firstNameScreen): Direction {
        return Direction(route = "$baseRoute?screen=${profileScreenNavType.serializeValue(screen)}")
    }

    override val baseRoute: String = "edit_text_screen"

    override val route: String = "$baseRoute?screen={screen}"

    /**
     * This is a getter, so each read builds a new argument list; the default here lets a route
     * leave out the screen.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            type = profileScreenNavType
            defaultValue = firstNameScreen
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EditTextScreen(
            screen = navArgs.screen
        )
    }

    /**
     * The elvis fallback covers a null from the nav type and matches the declared default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.safeGet(bundle, "screen") ?: firstNameScreen
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.get(savedStateHandle, "screen") ?: firstNameScreen
        )
    }

    data class NavArgs(
        val screen: ProfileScreen = firstNameScreen
    )
}
