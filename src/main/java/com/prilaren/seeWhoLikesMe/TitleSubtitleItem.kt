/*
 * Bundles the text resource ids, alignment, text sizes and paddings for one title and one subtitle
 * into a single immutable value.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.prilaren.R

/**
 * Every field has a default, so callers override only what differs; by default both texts are
 * centered and the subtitle is inset 36 dp on each side.
 */
data class TitleSubtitleItem(
    val onClickPresent: Boolean = false,
    val titleId: Int = R.string.admirers_free_card_title,
    val titleTextAlign: TextAlign = TextAlign.Center,
    val titleTextSize: TextUnit = 20.sp,
    val titleStartPadding: Dp = 0.dp,
    val titleEndPadding: Dp = 0.dp,
    val titleTopPadding: Dp = 8.dp,
    val subtitleId: Int = R.string.admirers_free_card_description,
    val subtitleTextAlign: TextAlign = TextAlign.Center,
    val subtitleTextSize: TextUnit = 14.sp,
    val subtitleStartPadding: Dp = 36.dp,
    val subtitleEndPadding: Dp = 36.dp,
    val subtitleBottomPadding: Dp = 16.dp
)
