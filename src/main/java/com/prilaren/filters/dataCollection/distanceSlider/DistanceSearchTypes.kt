/*
 * Renders one selectable tile for a distance search type: a tinted icon above a centred title,
 * inside a rounded card that fills the available height. The tile does not store selection. It
 * compares the caller's current type with its own, so the caller owns the selected state and must
 * update it from onClick. Every tile then recolours itself on recomposition.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.prilaren.composables.Card
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * hasSearchByState only affects vertical padding: true gives 20.dp above and below the content,
 * false gives 30.dp, which makes the tile taller.
 */
@Composable
fun DistanceSearchTypeButton(
    modifier: Modifier,
    selectedSearchType: DistanceSearchType,
    type: DistanceSearchType,
    hasSearchByState: Boolean,
    title: String,
    onClick: () -> Unit
) {
    // Selection is equality between the two DistanceSearchType values. When they match, every
    // colour below switches to its selected variant.
    val isSelected = selectedSearchType == type

    // clip comes before clickable so the click ripple stays inside the rounded shape. A selected
    // tile uses the secondary colour for both fill and border, so its border blends into the fill.
    Card(
        modifier = modifier
            .fillMaxHeight()
            .clip(AppTheme.shapes.radiusSmall)
            .clickable { onClick() },
        backgroundColor =
            if (isSelected) AppTheme.colors.secondary
            else AppTheme.colors.grey200,
        borderColor =
            if (isSelected) AppTheme.colors.secondary
            else AppTheme.colors.grey50,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 10.dp,
                    vertical = if (hasSearchByState) 20.dp else 30.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon always comes from this tile's own type, never the selected one. The
            // description is null, leaving the title text below as the label.
            Image(
                painter = painterResource(id = type.iconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = AppTheme.spaces.medium)
                    .size(30.dp),
                colorFilter = ColorFilter.tint(
                    if (isSelected) AppTheme.colors.cWhite
                    else AppTheme.colors.textPrimary
                )
            )

            // Text colour follows the same white-or-primary rule as the icon tint, so both stay
            // consistent on either background.
            Text(
                text = title,
                color =
                    if (isSelected) AppTheme.colors.cWhite
                    else AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle5,
                textAlign = TextAlign.Center,
            )
        }
    }
}
