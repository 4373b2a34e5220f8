/*
 * Draws the speed-dating entry screen over the shared speed-dating background. It reads only the
 * join flag from the fragment. It hands the fragment and the Compose context to the two button
 * actions. The title sits at the top of a padded column and the buttons are pushed to its bottom.
 */
package com.prilaren.speedDating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.SpeedDatingBackground
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The speed dating entry screen: the title, then a join button (only while joining is enabled)
 * that opens the list, and a button that opens the learn-more page.
 */
@Composable
internal fun SpeedDatingPreviewContent(fragment: SpeedDatingFragment) {
    // The context is read here, during composition, because the learn-more action is built from it
    // and a composition local can only be read inside a composable.
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        SpeedDatingBackground()
        Column(
            modifier = Modifier.padding(top = 30.dp, start = 24.dp, end = 24.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.speed_dating), color = Color.White, style = AppTheme.typography.h4)
            // The weight takes all of the column's free height, so the title stays at the top and
            // the button group drops to the bottom padding.
            Spacer(modifier = Modifier.weight(1f))
            val join = ButtonItem(titleString = "Join speed dating", onClick = OpenSpeedDatingList(fragment), buttonType = ButtonTypes.WHITE)
            val learnMore = ButtonItem(titleId = R.string.actions_learn_more, onClick = SpeedDatingLearnMoreAction(context), buttonType = ButtonTypes.WHITE)
            // The join button is left out, not disabled: with speedDatingJoinButtonEnabled false
            // the group holds only the learn-more button, even though the join item was still
            // built.
            ButtonGroup(if (fragment.speedDatingJoinButtonEnabled) listOf(join, learnMore) else listOf(learnMore))
        }
    }
}
