/*
 * Builds the Compose UI for picking "about you" prompts and for showing prompts already answered.
 * The selection list turns each AboutYouItem into a tappable cell that hands the item's prompt and
 * the shared isReplacing flag back through the item's own onClick. The answered cell shows the
 * position out of three, the title, the answer text with its caption and an optional image, with a
 * more-options button as its only click target. Both cells build the title the same way:
 * titleString if set, otherwise the titleId string resource, always followed by "...".
 */
package com.prilaren.editVersion3.aboutYou

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.composables.AppPreview
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.models.Prompt
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * isReplacing is not used here but is passed unchanged to every cell, so all cells in one list
 * report the same mode when tapped.
 */
@Composable
fun AboutYouSelectionList(
    modifier: Modifier = Modifier,
    list: List<AboutYouItem>,
    isReplacing: Boolean
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = AppTheme.spaces.large),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Adds one lazy item per entry in list order, with no key. An empty list shows nothing but
        // the bottom content padding.
        list.forEach { item ->
            item { AboutYouSelectionCell(item, isReplacing) }
        }
    }
}

@Composable
private fun AboutYouSelectionCell(
    item: AboutYouItem,
    isReplacing: Boolean
) {
    // Modifier order matters: clickable comes before padding, so the tap area spans the full width
    // including the side gaps, while clip and background only cover the inset grey card. With
    // indication null there is no ripple, and a tap does nothing when onClick is null.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { item.onClick?.invoke(item.prompt, isReplacing) }
            )
            .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL)
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.grey50),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // titleId is read only when titleString is null, so an item like the last preview entry
        // (titleId 0, titleString "test test test") shows "test test test..." without looking up a
        // resource.
        Text(
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            text = (item.titleString ?: stringResource(id = item.titleId)) + "...",
            style = AppTheme.typography.subtitle3,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Unlike the selection cell, the card itself is not clickable; only the ActionButtonLarge reacts,
 * through the item's moreOptionsOnClick.
 */
@Composable
fun AboutYouAnsweredPromptCell(
    item: AboutYouItem,
    order: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL)
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.grey50),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // order is printed as given with no range check, so 2 shows "2 / 3".
            Text(
                modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.large),
                text = "$order / 3",
                style = AppTheme.typography.subtitle5,
                color = AppTheme.colors.textTertiary,
            )
            // The weighted Spacer takes all width left in the Row, pushing the options button to
            // the card's end edge.
            Spacer(modifier = Modifier.weight(1f))
            ActionButtonLarge(
                modifier = Modifier.padding(top = AppTheme.spaces.medium, end = AppTheme.spaces.xxL),
                onClick = { item.moreOptionsOnClick() },
                imageSize = 25.dp
            )
        }
        // Long titles are cut to two lines with an ellipsis, after "..." has already been
        // appended.
        Text(
            text = (item.titleString ?: stringResource(id = item.titleId)) + "...",
            style = AppTheme.typography.subtitle3,
            color = AppTheme.colors.textPrimary,
            modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.small, end = AppTheme.spaces.xxL),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // Caption is appended after one space only when present. For example text "Hiking" and
        // caption "weekends" give "Hiking weekends", and a null text with caption "x" gives " x".
        // Both null give an empty body.
        Text(
            text = (item.prompt.text ?: "") + (item.prompt.caption?.let { " $it" } ?: ""),
            style = AppTheme.typography.body5,
            color = AppTheme.colors.textPrimary,
            modifier = Modifier.padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.medium, end = AppTheme.spaces.xxL, bottom = AppTheme.spaces.medium),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )

        // The image area appears only when the prompt has a url. In both branches it is full width
        // and 300dp tall, so the layout matches between preview and device.
        item.prompt.url?.let { url ->
            // Previews cannot load remote images, so a placeholder block is shown instead
            if (LocalInspectionMode.current) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.primary)
                        .height(300.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                }
            } else {
                // Crop with Center alignment fills the whole 300dp box, trimming the image's
                // overflow equally from both sides.
                GlideImage(
                    imageModel = { url },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                    imageOptions = ImageOptions(
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    ),
                )
            }
        }
    }
}

/**
 * Every sample Prompt is built from empty strings, one null and a zero, so the previewed cells
 * differ only in their titles.
 */
@Preview
@Composable
private fun AboutYouSelectionListPreview() {
    // The first nine items use resource titles. The last one uses titleId 0 with a literal
    // titleString, covering the other branch of the title logic.
    val list = listOf(
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.account_hold_message),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.prompt_10_question_key),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.prompt_9_question_key),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.prompt_8_question_key),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.prompt_7_question_key),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.prompt_6_question_key),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.prompt_5_question_key),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.prompt_4_question_key),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), R.string.prompt_3_question_key),
        AboutYouItem(Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""), 0, "test test test"),
    )
    AppPreview {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passes isReplacing as false, which only matters once a cell is tapped and its
            // onClick is called.
            AboutYouSelectionList(list = list, isReplacing = false)
        }
    }
}
