/*
 * Compose item content for lazy lists that draws one Divider in the app theme's grey100 colour
 * between selectable rows.
 */
package com.prilaren.newOnboardingV2.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

val selectableListDividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider(
        color = AppTheme.colors.grey100
    )
}
