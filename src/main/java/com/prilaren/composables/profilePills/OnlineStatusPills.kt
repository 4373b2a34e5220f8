/*
 * Turns a status string from a TraitPillData into one of three filled, square-shaped
 * IconAndTextPill variants, or into nothing for any other value. Only the "online" variant passes
 * an icon, and it uses narrower horizontal padding (10.dp against 18.dp).
 */
package com.prilaren.composables.profilePills

import com.prilaren.composables.IconAndTextPill
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.TraitPillData
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The "online_today" branch passes neither textRes nor iconRes, so it falls back to
 * IconAndTextPill's default values for both.
 */
@Composable
fun OnlineStatusPills(
    model: TraitPillData
) {
    // Matching compares the raw string exactly and is case-sensitive, so "Online" or "online "
    // goes to the else branch.
    when (model.value) {
        "online_today" -> IconAndTextPill(
            showBorder = false,
            horizontalPadding = 18.dp,
            verticalPadding = 0.dp,
            shape = AppTheme.shapes.squarePillButton
        )
        "recently_online" -> IconAndTextPill(
            textId = R.string.admirers_recently_online,
            showBorder = false,
            horizontalPadding = 18.dp,
            verticalPadding = 0.dp,
            shape = AppTheme.shapes.squarePillButton
        )
        "online" -> IconAndTextPill(
            textId = R.string.admirers_online,
            icon = R.drawable.ic_online_indicator,
            showBorder = false,
            horizontalPadding = 10.dp,
            verticalPadding = 0.dp,
            shape = AppTheme.shapes.squarePillButton
        )
        // Unknown statuses show no pill
        else -> {}
    }
}
