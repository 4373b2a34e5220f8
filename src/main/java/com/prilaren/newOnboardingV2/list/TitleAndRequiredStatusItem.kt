/*
 * Lazy list item content that renders TitleAndRequiredStatus for one profile screen, which is its
 * only input.
 */
package com.prilaren.newOnboardingV2.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.newOnboardingV2.TitleAndRequiredStatus

class TitleAndRequiredStatusItem (
    private val screen: ProfileScreen,
): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        TitleAndRequiredStatus(
            screen = screen
        )
    }
}
