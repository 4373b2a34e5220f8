package com.prilaren.seeWhoLikesMe

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BasicLayout
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun SWLMOutOfProfiles(
    @StringRes subtitleId: Int = R.string.admirers_empty_description_free,
    @StringRes titleId: Int = R.string.admirers_empty_title,
    button1Item: ButtonItem = ButtonItem(
        title = R.string.admirers_empty_invite,
        types = ButtonTypes.PRIMARY,
    ),
    button2Item: ButtonItem = ButtonItem(
        title = R.string.actions_upgrade,
        types = ButtonTypes.PRIMARY_BORDER,
    ),
) {
    // Bottom padding keeps the buttons off the screen edge. The defaults show the free-tier copy,
    // with invite as the primary action and upgrade as the bordered one.
    BasicLayout(
        modifier = Modifier.padding(bottom = AppTheme.spaces.xxL),
        basicLayoutItem = BasicLayoutItem(
            icon = R.drawable.ic_swlm_oop_2,
            titleSubtitleItem = TitleSubtitleItem(
                true,
                titleId,
                subtitle = subtitleId,
                subTitleSize = 16.sp,
            ),
            button1Item = button1Item,
            button2Item = button2Item,
        ),
    )
}

@Composable
@Preview
private fun SWLMOutOfProfilesPreview() {
    AppPreview {
        SWLMOutOfProfiles()
    }
}

@Composable
private fun ColoredBox(
    modifier: Modifier = Modifier,
    placeholderBoxesColor: Color = AppTheme.colors.grey50,
) {
    // Modifier order matters here. Padding comes before background, so the 14dp start inset stays
    // unpainted and only the remaining width is filled. The Row has no children, so its height
    // comes only from the 13.5dp modifier and its width from the caller's modifier.
    Row(
        modifier = modifier
            .height(13.5.dp)
            .padding(start = 14.dp)
            .background(placeholderBoxesColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
    }
}

@Composable
@Preview
private fun ErrorPreview() {
    AppPreview {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize(),
        ) {
            Spacer(modifier = Modifier.height(AppTheme.spaces.xxL))

            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(DefaultSpace),
            ) {
                // Each chip gets its own lazy item. All render unselected because this previews
                // only the error state.
                chipsItems.forEach { chip ->
                    item {
                        Chip(
                            item = chip.second,
                            isSelected = false,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(DefaultSpace))

            PageInfoComposable(
                title = stringResource(R.string.admirers_empty_title),
                subtitle = stringResource(R.string.profile_list_error_subtitle),
                imageRes = R.drawable.ic_swlm_error,
            )

            // The weighted spacer takes all height left in the full-size column, which pushes the
            // retry button to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))

            ButtonFilled(modifier = Modifier, item = mockedButtonItem)
        }
    }
}

private val mockedButtonItem = ButtonItem(
    title = R.string.actions_retry,
    types = ButtonTypes.PRIMARY,
)
