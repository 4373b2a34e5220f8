package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * A list with an upgrade button over its bottom edge, faded in over the list. While the button
 * shows, the list gets a bottom padding of the button area's height so its last items can scroll
 * above it; totalCount is the number of notes the upgrade would reveal.
 */
@Composable
fun ListWithFadePremiumUpgradeButton(
    onUpgradeNow: () -> Unit,
    totalCount: Int,
    upgradeButtonIsVisible: Boolean,
    content: @Composable BoxScope.(bottomPadding: Dp) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content(if (upgradeButtonIsVisible && totalCount > 0) 120.dp else 0.dp)
        if (upgradeButtonIsVisible && totalCount > 0) {
            Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                Box(
                    modifier = Modifier.fillMaxWidth().height(40.dp)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, AppTheme.colors.background)))
                )
                ButtonBasedOnType(
                    ButtonItem(titleId = R.string.actions_upgrade, onClick = onUpgradeNow, buttonType = ButtonTypes.PRIMARY),
                    Modifier.background(AppTheme.colors.background).padding(horizontal = 20.dp, vertical = 15.dp)
                )
            }
        }
    }
}

/**
 * The upgrade button shows while the list can still scroll forward, so it never covers the end of
 * the list.
 */
fun LazyListState.upgradeButtonIsVisible(): Boolean = canScrollForward
