package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BasicLayout
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.disabledVerticalScroll
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * By default this shows a refresh button and a contact-support text button; callers pass their own
 * items to replace either one.
 */
@Composable
fun SWLMError(
    button1Item: ButtonItem = ButtonItem(R.string.actions_refresh, buttonType = ButtonTypes.PRIMARY_BORDER),
    button2Item: ButtonItem = ButtonItem(R.string.support_contact_support, buttonType = ButtonTypes.GREY_TEXT)
) {
    BasicLayout(
        modifier = Modifier.padding(bottom = AppTheme.spaces.xxL),
        basicLayoutItem = BasicLayoutItem(
            image = R.drawable.something_went_wrong,
            titleSubtitleItem = TitleSubtitleItem(
                centerText = true,
                titleStringRes = R.string.error_something_went_wrong,
                subtitleStringRes = R.string.admirers_error_description,
                subtitleFontSize = 14.sp
            ),
            button1Item = button1Item,
            button2Item = button2Item
        )
    )
}

@Composable
private fun SkeletonCell(
    admirer: PlaceHolderAdmirer = PlaceHolderAdmirer()
) {
    val backgroundColor = AppTheme.colors.grey1
    val imageBackgroundColor = AppTheme.colors.grey2

    // The grey2 shade fills the image area and grey1 draws the border. Blur is off, there are no
    // comments, and clicks do nothing, so the placeholder cannot be interacted with.
    SWLMCell(
        item = admirer,
        backgroundColor = imageBackgroundColor,
        borderColor = backgroundColor,
        showBlur = false,
        heightPx = 30.dp,
        comments = emptyList(),
        onItemClick = { _, _, _, _ -> }
    )
}

@Composable
private fun SkeletonLoaderPreview() {
    AppPreview {
        SWLMSkeletonLoader()
    }
}

@Composable
fun SWLMSkeletonLoader(
    types: SWLMTypes = SWLMTypes.FREE
) {
    // The FREE layout shows the explanation header followed by eight placeholders (four rows of
    // two). Every other type shows only the eight placeholders.
    val skeletonLoaderItems = if (types == SWLMTypes.FREE) {
        listOf(
            ExplanationItem(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer()
        )
    } else {
        listOf(
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer(),
            PlaceHolderAdmirer()
        )
    }

    val skeletonLoaderModifier = Modifier
        .fillMaxWidth()
        .padding(top = 6.dp)
        .background(color = AppTheme.colors.background)
        .disabledVerticalScroll()

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = skeletonLoaderModifier,
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        for (listItem in skeletonLoaderItems) {
            // Only these two item types add anything to the grid; any other entry is skipped.
            when (listItem) {
                is PlaceHolderAdmirer -> {
                    item(span = { GridItemSpan(1) }) {
                        SkeletonCell(admirer = listItem)
                    }
                }

                is ExplanationItem -> {
                    // maxLineSpan makes the explanation cell fill the whole row, so it sits as a
                    // full-width header above the pairs of skeleton cells.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        ExplanationCell()
                    }
                }
            }
        }
    }
}
