/*
 * Draws the underline for the selected tab of a Material3 tab row, in the theme's primary color,
 * at that tab's measured position.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

class SelectedTabIndicator(private val selectedTabIndex: Int) {

    @Composable
    fun invoke(tabPositions: List<TabPosition>) {
        // Draws nothing when the index has no measured position, for example index 1 when only one
        // position exists, so the list is never read out of bounds.
        if (selectedTabIndex < tabPositions.size) {
            val primaryColor = AppTheme.colors.primary
            TabRowDefaults.SecondaryIndicator(
                modifier = TabRowDefaults.run { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]) },
                color = primaryColor
            )
        }
    }
}
