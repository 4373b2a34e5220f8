/*
 * Builds the Compose UI for picking and showing profile prompts from AboutYouItem values. There
 * are two pickers: a flat legacy list, and a tabbed one where a row of chips chooses which map
 * entry's items fill the list below. Selection cells pass taps to item.onClick along with the
 * item's prompt and the caller's isReplacing flag, so the hosting screen decides what a tap does.
 * AboutYouAnsweredPromptCell shows an answered prompt with its position, title, answer text and
 * optional image, and its options button calls item.moreOptionsOnClick.
 */
package com.prilaren.editProfile.editPrompts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prilaren.BuildConfig
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Renders every element of list as an AboutYouSelectionCellLegacy, 12dp apart, with extra space
 * after the last cell. An empty list renders nothing.
 */
@Composable
fun AboutYouSelectionListLegacy(
    modifier: Modifier = Modifier,
    list: List<AboutYouItem>,
    isReplacing: Boolean
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = AppTheme.spaces.large),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each element becomes its own lazy item without a key, so items are identified only by
        // position.
        list.forEach {
            item {
                AboutYouSelectionCellLegacy(
                    item = it, isReplacing = isReplacing
                )
            }
        }
    }
}

/**
 * Shows a tabbed picker: the top bar has one chip per key of map, and the body lists the
 * AboutYouSelectionCell entries for the chosen key. While map is null, only the bar appears, plus
 * the debug chip in debug builds.
 */
@Composable
fun AboutYouSelectionList(
    modifier: Modifier = Modifier,
    map: Map<String, List<AboutYouItem>>?,
    isReplacing: Boolean
) {
    // An empty string stands for no category yet, and it is also what a null or empty map yields.
    val firstKey = map?.keys?.firstOrNull() ?: ""
    // remember has no key, so this initial value is read only on first composition. If map was
    // null then, the title stays empty until the effect below fills it, and a later map change
    // never resets a title that is already set.
    val (selectedCategoryTitle, setTitle) = remember { mutableStateOf(map?.keys?.firstOrNull() ?: "") }

    // Select the first category once the categories are available
    LaunchedEffect(map) {
        // Only an unset title is replaced, so a chip choice survives map updates. For example, a
        // map that goes from null to {"Fun": [...], "Values": [...]} turns the empty title into
        // "Fun".
        if (map != null && selectedCategoryTitle == "") {
            setTitle(firstKey)
        }
    }

    Scaffold(topBar = {
        Column {
            // Tap counter for the debug chip, held only inside the top bar's composition.
            val (state, setState) = remember { mutableIntStateOf(0) }
            val context = LocalContext.current
            LazyRow(
                modifier = Modifier
                    .background(color = AppTheme.colors.background)
                    .padding(top = AppTheme.spaces.m),
                contentPadding = PaddingValues(
                    start = AppTheme.spaces.xL,
                    end = AppTheme.spaces.xL,
                    bottom = AppTheme.spaces.m
                ),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Debug builds get an extra leading chip that counts taps and toasts whether the
                // new count is even or odd, so the third tap shows "Debug is odd: 3".
                if (BuildConfig.DEBUG) {
                    item {
                        PromptCategory(
                            isSelected = true,
                            title = "Debug: " + state.toString(),
                            onClickCompletion = {
                                val newState = state + 1
                                setState(newState)
                                if (newState % 2 == 0) {
                                    ToastHelper.setToast_Short(
                                        context, "Debug is even: " + newState.toString()
                                    )
                                } else {
                                    ToastHelper.setToast_Short(
                                        context, "Debug is odd: " + newState.toString()
                                    )
                                }
                            }
                        )
                    }
                }
                // Chips follow the map's key iteration order. Tapping one stores its key as the
                // selected title, which recomposes the body with that key's items.
                map?.keys?.forEachIndexed { _, categoryTitle ->
                    item {
                        PromptCategory(isSelected = categoryTitle == selectedCategoryTitle, title = categoryTitle, onClickCompletion = {
                            setTitle(categoryTitle)
                        })
                    }
                }
            }
        }
    },
        containerColor = AppTheme.colors.background,
    ) { paddingValuesParam ->
        if (map != null) {
            // The Scaffold's top and bottom padding become the list's content padding, so the
            // first cell starts below the chip bar.
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(
                    top = paddingValuesParam.calculateTopPadding(),
                    bottom = paddingValuesParam.calculateBottomPadding(),
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A title with no entry in map, such as the empty title before a key is set, gives
                // an empty list rather than an error.
                map[selectedCategoryTitle]?.forEach {
                    item {
                        AboutYouSelectionCell(
                            item = it, isReplacing = isReplacing
                        )
                    }
                }
            }
        }
    }
}

/**
 * Chip with a rounded background: primary with white text when isSelected, grey with secondary
 * text otherwise. Tapping the text calls onClickCompletion.
 */
@Composable
internal fun PromptCategory(
    isSelected: Boolean, title: String, onClickCompletion: () -> Unit
) {
    Box(
        modifier = Modifier
            .clip(shape = AppTheme.shapes.radiusSmall)
            .background(color = if (isSelected) AppTheme.colors.primary else AppTheme.colors.grey50),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = AppTheme.spaces.base, vertical = AppTheme.spaces.xS)
                .clickable { onClickCompletion() }, text = title, style = AppTheme.typography.subtitle4, color = if (isSelected) AppTheme.colors.cWhite else {
                AppTheme.colors.textSecondary
            })
    }
}

/**
 * Full-width prompt choice card. The click modifier comes before padding and clip, so the whole
 * width, including the horizontal inset, responds to taps, and indication is null, so there is no
 * ripple.
 */
@Composable
internal fun AboutYouSelectionCell(
    item: AboutYouItem, isReplacing: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                // onClick is optional, and when it is null a tap does nothing. The caller's
                // isReplacing is passed through unchanged together with the item's prompt.
                item.onClick?.invoke(item.prompt, isReplacing)
            }
            .padding(horizontal = AppTheme.spaces.xxL)
            .clip(shape = AppTheme.shapes.radiusMedium)
            .background(color = AppTheme.colors.grey50),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses titleString when present, falls back to the titleId resource, and is
        // always followed by "...".
        Text(
            modifier = Modifier.padding(AppTheme.spaces.l),
            text = (item.titleString ?: stringResource(item.titleId)) + "...",
            style = AppTheme.typography.body4,
            color = AppTheme.colors.textPrimary,
        )
    }
}

/**
 * Same tap behaviour as AboutYouSelectionCell, but with the medium shape, centred subtitle text
 * and fixed 20dp vertical padding.
 */
@Composable
internal fun AboutYouSelectionCellLegacy(
    item: AboutYouItem, isReplacing: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                item.onClick?.invoke(item.prompt, isReplacing)
            }
            .padding(horizontal = AppTheme.spaces.xxL)
            .clip(shape = AppTheme.shapes.medium)
            .background(color = AppTheme.colors.grey50),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            text = (item.titleString ?: stringResource(item.titleId)) + "...",
            style = AppTheme.typography.subtitle3,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Card for an already answered prompt: a header row with its position and an options button, then
 * the title, the answer text and an optional image.
 */
@Composable
fun AboutYouAnsweredPromptCell(
    item: AboutYouItem, order: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spaces.xxL)
            .clip(shape = AppTheme.shapes.medium)
            .background(color = AppTheme.colors.grey50),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.padding(
                    start = AppTheme.spaces.xxL, top = AppTheme.spaces.large
                ),
                text = "$order / 3",
                style = AppTheme.typography.subtitle5,
                color = AppTheme.colors.textTertiary
            )
            // The weighted spacer takes the remaining row width, which pushes the options button
            // to the right end.
            Spacer(modifier = Modifier.weight(1f))
            ActionButtonLarge(
                modifier = Modifier.padding(
                    top = AppTheme.spaces.medium, end = AppTheme.spaces.xxL
                ),
                onClick = { item.moreOptionsOnClick() },
                imageSize = 25.dp
            )
        }

        // The title is capped at two lines with an ellipsis, and the answer below is capped at
        // three.
        Text(
            modifier = Modifier.padding(
                start = AppTheme.spaces.xxL,
                top = AppTheme.spaces.small,
                end = AppTheme.spaces.xxL,
            ),
            text = (item.titleString ?: stringResource(item.titleId)) + "...",
            style = AppTheme.typography.subtitle3,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Answer text and caption are joined with one space, so text "Hiking" and caption "on
        // weekends" give "Hiking on weekends". A null text with a caption leaves a leading space,
        // and null for both gives an empty string.
        var promptText = item.prompt.text ?: ""
        item.prompt.caption?.let { caption ->
            promptText += " $caption"
        }
        Text(
            modifier = Modifier.padding(
                start = AppTheme.spaces.xxL, top = AppTheme.spaces.medium, end = AppTheme.spaces.xxL, bottom = AppTheme.spaces.m
            ),
            text = promptText,
            style = AppTheme.typography.body5,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        // The image block appears only when the prompt has a url.
        item.prompt.url?.let {
            // Previews cannot load remote images, so a placeholder block is shown instead
            if (LocalInspectionMode.current) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = AppTheme.colors.primary)
                        .height(300.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                }
            } else {
                // Glide loads the url returned by the lambda, cropped around its centre to fill a
                // full-width 300dp box.
                GlideImage(
                    imageModel = {
                        it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                    imageOptions = ImageOptions(
                        alignment = Alignment.Center, contentScale = ContentScale.Crop
                    )
                )
            }
        }
    }
}
