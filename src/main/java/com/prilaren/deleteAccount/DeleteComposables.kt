/*
 * Renders the delete-account sheet in Compose. DeleteScreen builds a fixed-height surface with
 * rounded top corners. For the delete nav types it stacks the nav bar, DeleteTitleAndSubtitle and
 * DeleteLocalList in one column; for any other type it shows only the bar. Data comes in only
 * through parameters: two string resource ids and a list that the list helper filters down to
 * action rows. No state is held or shared, so recomposition with new arguments is all that updates
 * the screen.
 */
package com.prilaren.deleteAccount

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Shows a fixed 700dp sheet. Only the delete types (DELETE_HOME, DELETE) draw the title, subtitle
 * and list; any other type draws only the app bar, so titleId, subtitleId and list go unused there.
 */
@Composable
fun DeleteScreen(
    onBack: () -> Unit,
    @StringRes titleId: Int,
    @StringRes subtitleId: Int,
    type: NavBarType,
    onBackType: OnBackType = OnBackType.LEFT,
    list: List<ComposeCommonComponentListItem>,
) {
    AppPreview {
        // The nested-scroll interop connection lets scrolling inside this Compose tree cooperate
        // with a scrolling View-based parent that hosts it.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(700.dp)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            shape = AppTheme.shapes.topRoundedCornersCard,
            color = MaterialTheme.colors.background,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Each branch builds its own bar (the delete sheet's icon and title, as on its final
                // screen), so any change to the bar's arguments has to be made in both.
                when (type) {
                    NavBarType.DELETE_HOME, NavBarType.DELETE -> {
                        // Takes the same shape as the outer surface so the corners line up. It has
                        // no size modifier, so its backgroundPrimary fill covers only its content,
                        // and any height left in the 700dp sheet shows the outer background color.
                        Surface(
                            shape = AppTheme.shapes.topRoundedCornersCard,
                            color = AppTheme.colors.backgroundPrimary,
                        ) {
                            // The column gets its own interop connection as well, so the
                            // scrollable list nested inside it can also hand scrolling over to a
                            // View-based parent.
                            Column(
                                modifier = Modifier
                                    .nestedScroll(rememberNestedScrollInteropConnection())
                            ) {
                                // Only the back action is wired up on this screen.
                                NavBar(
                                    NavBarItem(
                                        iconId = R.drawable.ic_delete_account,
                                        titleId = R.string.delete_delete_account,
                                        onBack = { onBack() },
                                        onBackType = onBackType,
                                        type = type
                                    )
                                )

                                // Title and subtitle are laid out before the list, so they stay
                                // fixed above it while the list scrolls.
                                DeleteTitleAndSubtitle(titleId, subtitleId)
                                DeleteLocalList(list)

                                // Leaves a 20dp gap below the list, inside the backgroundPrimary
                                // area.
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        }
                    }

                    else -> {
                        // Placed straight in the Box with no inner surface, so the bar sits on the
                        // outer background color.
                        NavBar(
                            NavBarItem(
                                iconId = R.drawable.ic_delete_account,
                                titleId = R.string.delete_delete_account,
                                onBack = { onBack() },
                                onBackType = onBackType,
                                type = type
                            )
                        )

                    }
                }
            }
        }
    }
}

@Composable
private fun DeleteLocalList(list: List<ComposeCommonComponentListItem>) {
    // The top padding separates the rows from the subtitle above them.
    LazyColumn(modifier = Modifier.padding(top = AppTheme.spaces.large)
        , content = {
            list.forEach { data ->
                if (data is ActionItem) {
                    // Only ActionItem entries become rows; any other kind is dropped without
                    // notice, so [ActionItem, other, ActionItem] yields two rows. Items get no
                    // key, so each row's identity is its position among the kept entries.
                    item { CommonComponentActionItem(item = data) }
                }

            }
        })
}

@Composable
private fun DeleteTitleAndSubtitle(
    @StringRes titleId: Int,
    @StringRes subtitleId: Int
) {
    Column (modifier = Modifier.fillMaxWidth()) {
        // Both texts share xxL padding at start and end, so their left and right edges line up.
        Text(
            modifier =
            Modifier.padding(
                start = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.spaces.xxL ,
                end = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.spaces.xxL
            ),
            text = stringResource(titleId) ,
            color = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.colors.textPrimary,
            style = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.typography.h8
        )

        // Adds a small top gap beneath the title and uses a lighter text color and smaller style,
        // so it reads as secondary to the title.
        Text(
            modifier =
            Modifier.padding(
                start = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.spaces.xxL ,
                top = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.spaces.small ,
                end = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.spaces.xxL
            ),
            text = stringResource(subtitleId) ,
            color = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.colors.textTertiary,
            style = com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme.typography.body4
        )
    }
}
