/*
 * Renders a vertical list of framed rows, each showing an icon, a title and a description taken
 * from resource ids, plus a trailing arrow button that runs that row's callback.
 * ActionInfoButtonsGroup emits one ActionInfoButton per list entry, in list order, with theme
 * spacing between them. Each row reads everything from the ActionInfoButtonItem it is given and
 * keeps no state of its own. A preview fills the group from every SWLMEmptySuggestions entry.
 */
package com.prilaren.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.dataobjects.ActionInfoButtonItem
import com.prilaren.dataobjects.SWLMEmptySuggestions
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Only the inner arrow button reacts to taps, so tapping the text or icon does nothing.
 */
@Composable
fun ActionInfoButton(item: ActionInfoButtonItem) {

    // The same shape is shared by the outer frame and the arrow button so their corners match.
    val buttonShape = AppTheme.shapes.button
    val borderWidth = 1.dp
    // The outer button only frames the content; the inner button handles the click.
    OutlinedButton(
        onClick = { },
        enabled = false,
        shape = buttonShape,
        border = BorderStroke(width = borderWidth, color = AppTheme.colors.grey100),
        modifier = Modifier.fillMaxWidth()
    ) {
        // Content is top-aligned so a multi-line description grows downward while the icon and
        // arrow stay at the top.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            val iconSize = 30.dp
            // Because padding comes after size, the end padding is taken out of the 30dp rather
            // than added to it, so the drawn icon is narrower than 30dp.
            Image(
                painter = painterResource(item.iconId),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .padding(end = AppTheme.spaces.medium)
            )

            // weight(1f) gives the text column all width left after the icon and arrow, so long
            // text wraps instead of pushing the arrow off the row.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = AppTheme.spaces.small),
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(item.titleId),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle4,
                    modifier = Modifier.padding(
                        top = AppTheme.spaces.small,
                        bottom = AppTheme.spaces.small
                    )
                )
                Text(
                    text = stringResource(item.descId),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body5,
                )
            }
            // The lambda is passed positionally as onClick and calls item.onClick on each tap.
            Button(
                { item.onClick() },
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary)
            ) {
                Icon(
                    painterResource(R.drawable.ic_go_to_next_arrow),
                    contentDescription = null,
                    tint = AppTheme.colors.white,
                    modifier = Modifier.size(30.dp)
                )
            }
        }
    }
}

@Composable
fun ActionInfoButtonsGroup(list: List<ActionInfoButtonItem>) {
    // Horizontal xxL padding insets the whole group, and the buttons fill the width that is left.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.medium),
        modifier = Modifier.padding(horizontal = AppTheme.spaces.xxL),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list emits an empty Column with no rows.
        list.forEach { item ->
            ActionInfoButton(item)
        }
    }
}

@Preview
@Composable
private fun SWLMActionButtonsPreview() {
    // Each enum entry becomes an item with a no-op click, so the preview shows every suggestion's
    // icon and text without any behaviour.
    ActionInfoButtonsGroup(SWLMEmptySuggestions.entries.map {
        ActionInfoButtonItem(
            iconId = it.iconId,
            titleId = it.titleId,
            descId = it.descId,
            onClick = { }
        )
    })
}
