/*
 * Registers the full-screen height step as a navigation destination with one optional
 * ProfileScreen argument. invoke serializes the screen into the route query, and argsFrom reads it
 * back from a Bundle or a SavedStateHandle, falling back to heightScreen. Content renders
 * HeightScreen with a plain Modifier and a DataCollectionHelper from the dependency container.
 * Unlike the bottom-sheet variant, it overrides no style and needs no
 * PersonalInfoDataCollectingViewModel.
 */
package com.prilaren.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.heightScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.navtype.profileScreenNavType
import com.prilaren.newOnboardingV2.height.HeightScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as an optional navigation argument; without one it shows heightScreen.
 */
object HeightScreenDestination : TypedDestination<HeightScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    /**
     * For example, invoke() with no argument builds the route for heightScreen, and
     * profileScreenNavType serializes any other ProfileScreen the same way.
     */
    operator fun invoke(screen: ProfileScreen = heightScreen): Direction {
        return Direction(route = "$baseRoute?screen=${profileScreenNavType.serializeValue(screen)}")
    }

    override val baseRoute: String = "height_screen"

    override val route: String = "$baseRoute?screen={screen}"

    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            type = profileScreenNavType
            defaultValue = heightScreen
        }
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependenciesContainer = buildDependencies()
        // Modifier is the empty modifier, so HeightScreen gets no extra size or padding from here.
        HeightScreen(
            screen = navArgs.screen,
            modifier = Modifier,
            helper = dependenciesContainer.require<DataCollectionHelper>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.safeGet(bundle, "screen") ?: heightScreen
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.get(savedStateHandle, "screen") ?: heightScreen
        )
    }

    data class NavArgs(
        val screen: ProfileScreen = heightScreen
    )
}
