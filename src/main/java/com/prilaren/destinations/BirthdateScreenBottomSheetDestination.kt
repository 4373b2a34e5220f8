/*
 * Defines the bottom-sheet destination for the birthdate screen. A ProfileScreen is passed as the
 * optional "screen" query argument and defaults to birthdateScreen. invoke writes the argument
 * with profileScreenNavType, and the two argsFrom overloads read it back. Content gets a
 * PersonalInfoDataCollectingViewModel and a DataCollectionHelper from the navigation dependencies
 * by type. BirthdateScreenDestination uses the same default but a different baseRoute, so the two
 * routes never collide.
 */
package com.prilaren.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.navtype.profileScreenNavType
import com.prilaren.newOnboardingV2.birthdate.BirthdateScreenBottomSheet
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

/**
 * Takes the screen to show as an optional navigation argument; without one it shows birthdateScreen.
 */
object BirthdateScreenBottomSheetDestination : TypedDestination<BirthdateScreenBottomSheetDestination.NavArgs> {

    /**
     * Routes typed args through the operator invoke so there is one place that formats the route.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(screen)
    }

    /**
     * invoke() yields "birthdate_screen_bottom_sheet?screen=" plus the serialized birthdateScreen.
     */
    operator fun invoke(screen: ProfileScreen = birthdateScreen): Direction {
        return Direction(route = "$baseRoute?screen=${profileScreenNavType.serializeValue(screen)}")
    }

    override val baseRoute: String = "birthdate_screen_bottom_sheet"

    /**
     * The {screen} placeholder name must match the navArgument below and the key in invoke.
     */
    override val route: String = "$baseRoute?screen={screen}"

    /**
     * Built anew on each read because it is a getter. The default here must equal those in invoke,
     * argsFrom and NavArgs.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("screen") {
            type = profileScreenNavType
            defaultValue = birthdateScreen
        }
    )

    /**
     * Presents this destination as a bottom sheet.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Both dependencies are looked up by type, so the container must provide a
        // PersonalInfoDataCollectingViewModel and a DataCollectionHelper.
        val dependenciesContainer = buildDependencies()
        BirthdateScreenBottomSheet(
            screen = navArgs.screen,
            dataCollector = dependenciesContainer.require<PersonalInfoDataCollectingViewModel>(),
            helper = dependenciesContainer.require<DataCollectionHelper>()
        )
    }

    /**
     * A null bundle or an absent key gives birthdateScreen.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.safeGet(bundle, "screen") ?: birthdateScreen
        )
    }

    /**
     * The same fallback applies when the handle has no "screen" value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            screen = profileScreenNavType.get(savedStateHandle, "screen") ?: birthdateScreen
        )
    }

    data class NavArgs(
        val screen: ProfileScreen = birthdateScreen
    )
}
