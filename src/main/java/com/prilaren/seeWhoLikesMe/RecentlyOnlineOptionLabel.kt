/*
 * Shows the recently-online sort option's title inside a row, in the primary color while selected
 * and the disabled text color otherwise.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Reading selected.value here makes the label recompose whenever that state changes, for example
 * when SelectRecentlyOnlineAction sets it to true.
 */
@Composable
internal fun RowScope.RecentlyOnlineOptionLabel(selected: MutableState<Boolean>) {
    Text(
        text = stringResource(AdmirerSortOption.RECENTLY_ONLINE.title),
        color = if (selected.value) AppTheme.colors.primary else AppTheme.colors.textDisabled,
        style = AppTheme.typography.subtitle3,
    )
}
