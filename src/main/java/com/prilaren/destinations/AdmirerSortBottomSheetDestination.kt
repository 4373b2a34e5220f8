package com.prilaren.destinations

import androidx.compose.runtime.Composable
import com.prilaren.preferences.dataCollection.sort.AdmirerSortBottomSheet
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction

public object AdmirerSortBottomSheetDestination : DirectionDestination {

    public operator fun invoke(): Direction = this

    override val baseRoute: String = "admirer_sort_bottom_sheet"

    override val route: String = baseRoute

    /**
     * This opens as a bottom sheet instead of a full-screen destination.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainer = buildDependencies()
        // Each positional require() resolves by the type of the parameter in that position. All
        // four dependencies must be in the container.
        AdmirerSortBottomSheet(
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require()
        )
    }
}
