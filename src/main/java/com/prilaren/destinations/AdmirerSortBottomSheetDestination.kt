/*
 * Registers the admirer sort sheet as a navigation destination with a fixed route and bottom-sheet
 * presentation, filling its four parameters from the dependencies container when it is composed.
 */
package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.preferences.dataCollection.sort.AdmirerSortBottomSheet
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

public object AdmirerSortBottomSheetDestination : DirectionDestination {

    /**
     * The route takes no arguments, so calling the object just returns itself as the Direction to
     * navigate to.
     */
    public operator fun invoke(): Direction = this

    override val baseRoute: String = "admirer_sort_bottom_sheet"

    /**
     * There are no argument placeholders, so route and baseRoute are the same string.
     */
    override val route: String = baseRoute

    /**
     * This makes the destination open as a bottom sheet instead of taking the default style.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each require() looks up a dependency by the type of the screen parameter it fills. A
        // missing one fails when the screen is composed.
        val dependenciesContainer = buildDependencies()
        AdmirerSortBottomSheet(
            pref = dependenciesContainer.require(),
            sortOptionCompletion = dependenciesContainer.require(),
            admirerFiltersViewModel = dependenciesContainer.require(),
            vm = dependenciesContainer.require()
        )
    }
}
