/*
 * Lays out a top bar by stacking three independently aligned slots in one fixed-height Box inside
 * a Surface that supplies the background and elevation; since the slots are placed by alignment
 * rather than measured side by side, each side's width leaves the title's position alone.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A 56 dp top bar whose title stays centered across the screen, whatever the widths of the
 * navigation icon at the start and the actions at the end.
 */
@Composable
fun CenterTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    background: Color = Color.Transparent,
    elevation: Dp = 0.dp
) {
    // The caller's modifier goes on the Surface, which always spans the full width.
    Surface(modifier = modifier.fillMaxWidth(), color = background, elevation = elevation) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) { navigationIcon() }
            Box(modifier = Modifier.align(Alignment.Center)) { title() }
            // Actions form a Row pinned to the end edge, centred vertically within the 56 dp
            // height.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
                content = actions
            )
        }
    }
}
