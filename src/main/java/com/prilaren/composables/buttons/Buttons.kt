/*
 * Builds the app's reusable Compose buttons: preset ButtonItem styles, a renderer that turns a
 * ButtonItem into either a blank placeholder or a themed Material button, and several standalone
 * icon, pill, upgrade, toggle and close buttons. Callers pass a ButtonItem, or a list of them to
 * ButtonGroup, into ButtonBasedOnType. That function hands every non-empty item to the private
 * BaseButton. BaseButton works out the enabled and disabled colors from the item's ThemeColors or
 * raw color ints. It then stacks the Material button, an optional shimmer overlay and an optional
 * overflow image in one Box, so later layers draw over earlier ones.
 */
package com.prilaren.composables.buttons

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.shimmerBrush
import com.prilaren.dataobjects.NewOrientation
import com.prilaren.dataobjects.ThemeColors
import com.prilaren.getComposeColor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.speedDatingBlue
import com.prilaren.helper.mutualcommonandnetworking.utils.ScreenMetricsCompat

/**
 * The presets below only pair ThemeColors values, plus the odd flag such as a border, icon,
 * elevation or shimmer. Filled styles use white text on a colored background, border styles put
 * colored text and border on white, and text styles use a transparent background.
 */
val primaryButton = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.PRIMARY,
)

val primaryBorderButton = ButtonItem(
    textColor = ThemeColors.PRIMARY,
    buttonColor = ThemeColors.WHITE,
    borderColor = ThemeColors.PRIMARY
)

val secondaryButton = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.SECONDARY
)

val secondaryTextButton = ButtonItem(
    textColor = ThemeColors.SECONDARY,
    buttonColor = ThemeColors.TRANSPARENT
)

val secondaryBorderButton = ButtonItem(
    textColor = ThemeColors.SECONDARY,
    buttonColor = ThemeColors.WHITE,
    borderColor = ThemeColors.SECONDARY
)

val accentButton = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.ACCENT
)

val accentBorderButton = ButtonItem(
    textColor = ThemeColors.ACCENT,
    buttonColor = ThemeColors.WHITE,
    borderColor = ThemeColors.ACCENT
)

val accent2Button = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.ACCENT_2
)

val accent2BorderButton = ButtonItem(
    textColor = ThemeColors.ACCENT_2,
    buttonColor = ThemeColors.WHITE,
    borderColor = ThemeColors.ACCENT_2
)

val primaryTextButton = ButtonItem(
    textColor = ThemeColors.PRIMARY,
    buttonColor = ThemeColors.TRANSPARENT
)

val textPrimaryButton = ButtonItem(
    textColor = ThemeColors.TEXT_PRIMARY,
    buttonColor = ThemeColors.TRANSPARENT
)

val textSecondaryButton = ButtonItem(
    textColor = ThemeColors.TEXT_SECONDARY,
    buttonColor = ThemeColors.TRANSPARENT
)

val textDisabledButton = ButtonItem(
    textColor = ThemeColors.TEXT_DISABLED,
    buttonColor = ThemeColors.TRANSPARENT
)

val whiteTextButton = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.TRANSPARENT
)

val whiteButtonTextPrimaryButton = ButtonItem(
    textColor = ThemeColors.TEXT_PRIMARY,
    buttonColor = ThemeColors.WHITE
)

val speedDatingButton = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.SPEED_DATING
)

/**
 * The only preset that turns on hasShimmer, so BaseButton draws its animated overlay on top of
 * this button.
 */
val speedDatingBlackTextButton = ButtonItem(
    hasShimmer = true,
    textColor = ThemeColors.TEXT_PRIMARY,
    buttonColor = ThemeColors.SPEED_DATING
)

val brandPrimaryButton = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.BRAND_PRIMARY
)

val errorButton = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.ERROR
)

/**
 * Its icon is matched by resource id in BaseButton, which drops the usual end padding after the
 * icon for this drawable only. It is also the only preset that asks for the 2.dp default
 * elevation.
 */
val googleButton = ButtonItem(
    textColor = ThemeColors.TEXT_SECONDARY,
    buttonColor = ThemeColors.WHITE,
    iconId = R.drawable.ic_google_auth,
    shouldHaveElevation = true
)

val whiteButtonPrimaryButton = ButtonItem(
    textColor = ThemeColors.PRIMARY,
    buttonColor = ThemeColors.WHITE
)

val whiteButtonSecondaryButton = ButtonItem(
    textColor = ThemeColors.SECONDARY,
    buttonColor = ThemeColors.WHITE
)

val whiteButtonAccent2Button = ButtonItem(
    textColor = ThemeColors.ACCENT_2,
    buttonColor = ThemeColors.WHITE
)

/**
 * Sets a 2.dp border width but no borderColor. BaseButton draws a border only when borderColor is
 * non-null and otherwise uses a width of 0.dp.
 */
val speedDatingJoinButtonLegacy = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.PRIMARY,
    borderWidth = 2.dp
)

val speedDatingJoinButton = ButtonItem(
    textColor = ThemeColors.WHITE,
    buttonColor = ThemeColors.PRIMARY
)

/**
 * Renders as a blank Row of button height and no Material button, so a ButtonGroup keeps the slot
 * and its spacing.
 */
val emptyButton = ButtonItem(
    isEmptyButton = true
)

/**
 * Previews a blank slot paired with a real button in both orders, to show how the placeholder
 * keeps the layout aligned.
 */
@Composable
@Preview
private fun ButtonGroupPreview() {
    AppPreview {
        Column() {
            ButtonGroup(
                listOf(
                    emptyButton,
                    speedDatingJoinButton
                )
            )
            ButtonGroup(
                listOf(
                    secondaryButton,
                    emptyButton
                )
            )
        }
    }
}

/**
 * Counts as a text button only with a transparent background and one of four text colors.
 * whiteTextButton and secondaryTextButton also have transparent backgrounds but fail the color
 * test, so BaseButton gives them the filled-button disabled colors.
 */
private fun isTextButton(item: ButtonItem): Boolean {
    return item.buttonColor == ThemeColors.TRANSPARENT && (
            item.textColor == ThemeColors.PRIMARY ||
                    item.textColor == ThemeColors.TEXT_PRIMARY ||
                    item.textColor == ThemeColors.TEXT_SECONDARY ||
                    item.textColor == ThemeColors.TEXT_DISABLED)
}

/**
 * All four properties must match, including a WHITE borderColor and a borderWidth of exactly 2.dp.
 * Any other combination falls through to the text-button or default disabled colors.
 */
private fun isSpeedDatingJoinButton(item: ButtonItem): Boolean {
    return item.buttonColor == ThemeColors.PRIMARY && item.borderColor == ThemeColors.WHITE
            && item.textColor == ThemeColors.WHITE && item.borderWidth == 2.dp
}

/**
 * Uses the item's own height, not a parameter, and passes the horizontal padding through to
 * BaseButton. The content is wrapped in AppPreview.
 */
@Composable
fun ButtonBasedOnType(item: ButtonItem, modifier: Modifier = Modifier, padding: Dp = AppTheme.spaces.xL) {
    AppPreview {
        if (item.isEmptyButton) {
            EmptyButton(modifier)
        } else {
            BaseButton(modifier, item, item.height, item.shouldHaveElevation, padding)
        }
    }
}

@Composable
fun EmptyButton(modifier: Modifier) {
    Row(
        modifier = modifier
            .height(AppTheme.spaces.buttonHeight)
    ) {}
}

/**
 * Items that are null are skipped, but they still use up their index. So if the first entry is
 * null, modifier is applied to nothing, and the same holds for lastButtonModifier when the last
 * entry is null.
 */
@Composable
fun ButtonGroup(
    buttonsList: List<ButtonItem?>,
    modifier: Modifier = Modifier,
    lastButtonModifier: Modifier = Modifier,
    shouldHaveSpaceBetween: Boolean = true
) {
    // Arrangement.spacedBy adds the gap only between children that actually emit something, so
    // skipped nulls do not leave a double gap.
    val spaceBetweenButtons = if (shouldHaveSpaceBetween) AppTheme.spaces.large else 0.dp
    Column(
        verticalArrangement = Arrangement.spacedBy(spaceBetweenButtons),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first item gets modifier and only the last gets lastButtonModifier. In a
        // one-item list index 0 wins, so lastButtonModifier is ignored. Middle items get the
        // default Modifier.
        buttonsList.forEachIndexed { index, buttonItem ->
            if (index == 0) {
                buttonItem?.let { ButtonBasedOnType(it, modifier) }
            } else if (index == buttonsList.size - 1) {
                buttonItem?.let { ButtonBasedOnType(it, lastButtonModifier) }
            } else {
                buttonItem?.let { ButtonBasedOnType(it) }
            }
        }
    }
}

/**
 * The parameters after item are passed in explicitly by ButtonBasedOnType, so their defaults apply
 * only to other callers in this file.
 */
@Composable
private fun BaseButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
    height: Dp = AppTheme.spaces.buttonHeight,
    shouldHaveElevation: Boolean,
    padding: Dp = AppTheme.spaces.xL
) {
    // Disabled background has three cases. The join style gets grey600, a text button gets white
    // so it blends into its surroundings, and everything else gets the textDisabled color.
    val disabledButtonColor: Color = if (isSpeedDatingJoinButton(item)) {
        AppTheme.colors.cGrey600
    } else if (isTextButton(item)) {
        AppTheme.colors.cWhite
    } else {
        AppTheme.colors.textDisabled
    }

    // Disabled text mirrors the background choice. Join gets grey200, a text button gets
    // textDisabled on its white background, and filled buttons get white text on the textDisabled
    // background.
    val disabledTextColor: Color = if (isSpeedDatingJoinButton(item)) {
        AppTheme.colors.cGrey200
    } else if (isTextButton(item)) {
        AppTheme.colors.textDisabled
    } else {
        AppTheme.colors.cWhite
    }

    // A buttonColorInt of -1 means no raw color was given, so the ThemeColors value is converted
    // with getComposeColor. Any other value is read as an ARGB int.
    val buttonColor: Color = if (item.buttonColorInt != -1)
        Color(item.buttonColorInt)
    else
        getComposeColor(item.buttonColor)

    // The text color is taken from borderColorInt when that is set; otherwise the ThemeColors text
    // color is used.
    val textColor: Color = if (item.borderColorInt != -1)
        Color(item.borderColorInt)
    else
        getComposeColor(item.textColor)

    // When disabled, the theme border color becomes transparent, so the outline disappears while
    // the width stays the same. A raw borderColorInt is used whether or not the button is enabled.
    val borderColor: Color = if (item.borderColorInt != -1)
        Color(item.borderColorInt)
    else
        getComposeColor(if (item.enabled) item.borderColor ?: ThemeColors.TRANSPARENT else ThemeColors.TRANSPARENT)

    val context = LocalContext.current
    // With a screen width of 1080, 1080 * 0.93 = 1004.4 truncates to 1004, which leaves 76, so the
    // value is 76.dp. That same value is used as the title's start padding, as the overflow image
    // size and, halved, as the image's offset.
    val screenWidth: Int = ScreenMetricsCompat.getScreenSize(context).width
    // Width of the overflow image: the 7% of the screen width left over at the side
    val overflowImageWidth = (screenWidth - (screenWidth * 0.93f).toInt()).dp
    // Passing null instead of a ButtonElevation gives the Material Button no elevation at all.
    val elevation: ButtonElevation? = if (shouldHaveElevation) ButtonDefaults.elevation(
        defaultElevation = 2.dp
    ) else null

    val enabled: Boolean = item.enabled

    // The children are drawn in order: the button, then the shimmer, then the overflow image. The
    // image and shimmer therefore sit on top of the button.
    Box() {
        // heightIn with equal min and max pins the height. Padding comes after fillMaxWidth, so
        // the inset is taken from the full width, and the border, applied after the padding,
        // outlines the inset area.
        Button(
            onClick = {
                item.onClick()
            },
            modifier = modifier
                .fillMaxWidth()
                .heightIn(
                    min = height,
                    max = height
                )
                .padding(start = padding, end = padding)
                .border(
                    width = if (item.borderColor == null) 0.dp else item.borderWidth,
                    color = borderColor,
                    shape = AppTheme.shapes.button
                ),
            enabled = enabled,
            elevation = elevation,
            shape = AppTheme.shapes.button,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonColor,
                disabledBackgroundColor = disabledButtonColor
            ),
            content = {
                item.iconId?.let {
                    // With iconHasTint the icon follows the text color, including the disabled
                    // text color.
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.padding(end = if (item.iconId != R.drawable.ic_google_auth) AppTheme.spaces.small else 0.dp),
                        colorFilter = if (item.iconHasTint) ColorFilter.tint(if (item.enabled) textColor else disabledTextColor) else null
                    )
                }

                if (item.isLoading) {
                    // While loading, the spinner takes the title's place, so the button keeps its
                    // size but shows no label.
                    CircularProgressIndicator(
                        color = textColor
                    )
                } else {
                    // titleString takes precedence over the titleId resource. The start padding
                    // makes room for the overflow image only when one is set.
                    Text(
                        modifier = Modifier.padding(start = if (item.overflowImageId == null) 0.dp else overflowImageWidth),
                        text = item.titleString ?: stringResource(id = item.titleId),
                        color = if (item.enabled) textColor else disabledTextColor,
                        style = item.textStyle ?: AppTheme.typography.button
                    )
                }
            }
        )

        // The overlay is sized to the theme button height rather than item.height. It is clipped
        // to the button shape so the brush does not spill past the rounded corners.
        if (item.hasShimmer) {
            // The flag is remembered across recompositions and starts false, so the first phase
            // uses the faster brush.
            val hasShownShimmerOnce = remember { mutableStateOf(false) }
            val shimmerModifier = modifier
                .fillMaxWidth()
                .height(AppTheme.spaces.buttonHeight)
                .padding(start = padding, end = padding)
                .clip(AppTheme.shapes.button)
            // Fast shimmer for the first 4 seconds, then a slower one
            Box(
                modifier = shimmerModifier
                    .background(brush = if (!hasShownShimmerOnce.value) {
                        // Any composition that reaches this branch while the flag is false posts
                        // another delayed write. Each write only sets the flag to true, and that
                        // change recomposes the overlay onto the slower brush.
                        Handler(Looper.getMainLooper()).postDelayed({ hasShownShimmerOnce.value = true }, 4000)
                        shimmerBrush(targetValue = 15000f, durationMillis = 1000)
                    }
                    else {
                        shimmerBrush(targetValue = 15000f, durationMillis = 5000)
                    })
            ) {}
        }

        // The image is shifted right by half its own width and down by 8.dp, and it takes the same
        // square size as the width reserved before the title.
        item.overflowImageId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = overflowImageWidth / 2f, top = 8.dp)
                    .size(overflowImageWidth)
            )
        }

    }
}

//ACTION BUTTONS

@Composable
@Preview
private fun ActionButtonLargePreviewShowingNewIndicatorStart() {
    // Previews the new-indicator dot on the start corner.
    AppPreview {
        ActionButtonLarge(
            isNew = true,
            iconId = R.drawable.ic_heart_button,
            orientation = NewOrientation.START
        )
    }
}

@Composable
@Preview
private fun ActionButtonLargePreviewShowingNewIndicatorEnd() {
    // Previews the new-indicator dot on the end corner, which is the default orientation.
    AppPreview {
        ActionButtonLarge(
            isNew = true,
            iconId = R.drawable.ic_heart_button,
            orientation = NewOrientation.END
        )
    }
}

/**
 * A null onClick still leaves the row clickable, with a ripple, but the click does nothing. The
 * default is an empty lambda.
 */
@Composable
fun ActionButtonLarge(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = {},
    iconId: Int = R.drawable.ic_more_options,
    isNew: Boolean = false,
    shouldHaveTint: Boolean = true,
    tintColor: Color = AppTheme.colors.iconTint,
    imageSize: Dp = 25.dp,
    width: Dp = 45.dp,
    orientation: NewOrientation = NewOrientation.END,
    height: Dp = 45.dp
) {

    // The Box lets the indicator overlap the icon row instead of taking layout space.
    Box() {
        Row(
            modifier = modifier
                .width(width)
                .height(height)
                .clickable { onClick?.invoke() },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without a tint, the drawable keeps its own colors.
            if (shouldHaveTint) {
                Image(
                    painter = painterResource(iconId),
                    "",
                    modifier = Modifier.size(imageSize),
                    colorFilter = ColorFilter.tint(tintColor)
                )
            } else {
                Image(painter = painterResource(iconId), "", modifier = Modifier.size(imageSize))
            }
        }
        // END places the 10.dp dot in the top-right corner with 8.dp end padding. START mirrors it
        // to top-left with 8.dp start padding. Both sit 10.dp below the top.
        if (isNew) {
            val alignment: Alignment = if (orientation == NewOrientation.END) Alignment.TopEnd else Alignment.TopStart
            val endPadding: Dp = if (orientation == NewOrientation.END) 8.dp else 0.dp
            val startPadding: Dp = if (orientation == NewOrientation.END) 0.dp else 8.dp

            NewIndicator(
                modifier = Modifier
                    .padding(start = startPadding, top = 10.dp, end = endPadding)
                    .width(10.dp)
                    .height(10.dp)
                    .align(alignment)
            )
        }
    }
}

@Composable
@Preview
private fun NewIndicatorPreview() {
    // Previews the wider pill shape the indicator takes when given a larger size.
    AppPreview {
        NewIndicator(
            modifier = Modifier
                .width(55.dp)
                .height(25.dp)
        )
    }
}

/**
 * With hasText false, only the clipped primary-colored shape is drawn, and its size comes entirely
 * from the modifier.
 */
@Composable
fun NewIndicator(
    modifier: Modifier = Modifier,
    hasText: Boolean = false,
    shape: Shape = AppTheme.shapes.circle
) {
    Row(
        modifier = modifier
            .clip(shape)
            .background(AppTheme.colors.primary),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is uppercased at runtime, so the string resource can stay in normal case.
        if (hasText) {
            Text(
                text = stringResource(id = R.string.new_banner).uppercase(),
                color = AppTheme.colors.cWhite,
                style = AppTheme.typography.subtitle4
            )
        }
    }
}

@Composable
@Preview
private fun UpgradeButtonPreview() {
    // Previews the button with its defaults: a pill shape, uppercase text and 10.dp vertical
    // padding.
    AppPreview {
        UpgradeButton()
    }
}

@Composable
fun UpgradeButton(
    modifier: Modifier = Modifier,
    shape: Shape = AppTheme.shapes.pillButton,
    shouldBeUpperCase: Boolean = true,
    padding: Dp = 10.dp,
    onClick: (() -> Unit)? = {}
) {
    // The clip comes before clickable, so the ripple stays inside the shape. The background is
    // drawn after them, under the text.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable { onClick?.invoke() }
            .background(AppTheme.colors.primary)
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = AppTheme.spaces.large, top = padding, end = AppTheme.spaces.large, bottom = padding),
            text = if (shouldBeUpperCase) stringResource(R.string.actions_upgrade).uppercase() else
                stringResource(R.string.actions_upgrade),
            color = Color.White,
            style = AppTheme.typography.overLine1
        )
    }
}

/**
 * The modifier is applied both to the button and to the overlay, so the two line up as long as the
 * modifier fixes no conflicting size.
 */
@Composable
fun UpgradeShimmerButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    shape: Shape = AppTheme.shapes.pillButton,
    shouldBeUpperCase: Boolean = true,
    padding: Dp = 10.dp
) {

    // The overlay is drawn after UpgradeButton, so the shimmer sits on top of it.
    Box() {
        UpgradeButton(
            modifier,
            shape,
            shouldBeUpperCase,
            padding,
            onClick
        )

        // Shimmer overlay on top of the button; the transparent text keeps the same size
        Box(modifier = modifier
            .clip(shape)
            .background(shimmerBrush(targetValue = 2000f))
        ) {
            // This repeats the button's text with the same padding and style but in a transparent
            // color, so the overlay takes the same size as the button beneath it.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = AppTheme.spaces.large, top = padding, end = AppTheme.spaces.large, bottom = padding),
                text = if (shouldBeUpperCase) stringResource(R.string.actions_upgrade).uppercase() else
                    stringResource(R.string.actions_upgrade),
                color = Color.Transparent,
                style = AppTheme.typography.overLine1
            )
        }
    }
}

/**
 * The pill stays clickable, with a ripple, even when disabled. The callback runs only when enabled
 * is true, which is false by default.
 */
@Composable
fun GreyPillButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    textId: Int = R.string.actions_undo
) {
    // The padding is applied after the background, so the grey fill covers the padded area around
    // the text.
    Text(
        modifier = modifier
            .clip(AppTheme.shapes.pillButton)
            .clickable {
                if (enabled) onClick?.invoke()
            }
            .background(AppTheme.colors.grey50)
            .padding(start = AppTheme.spaces.large, top = AppTheme.spaces.medium, end = AppTheme.spaces.large, bottom = AppTheme.spaces.medium),
        text = stringResource(textId),
        color = if (enabled) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled,
        style = AppTheme.typography.subtitle4
    )
}

/**
 * Only the stroke color can be chosen here. The inner color, stroke width, white text and the
 * overlay message passed to TimerButton are fixed.
 */
@Composable
fun SpeedDatingTimerButton(
    trackColor: Color = AppTheme.colors.accent2,
    onClick: () -> Unit
) {
    TimerButton(
        innerCircleColor = speedDatingBlue,
        strokeColor = trackColor,
        onClick = onClick,
        strokeWidth = 10,
        textColor = Color.White,
        overlayMessage = "Cancel Request"
    )
}

/**
 * A round button: the inner circle in innerCircleColor under a running ring of strokeColor
 * (strokeWidth dp) that shows the pending wait, with overlayMessage on top.
 */
@Composable
private fun TimerButton(
    innerCircleColor: Color,
    strokeColor: Color,
    onClick: () -> Unit,
    strokeWidth: Int,
    textColor: Color,
    overlayMessage: String
) {
    Box(
        modifier = Modifier.size(120.dp).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Box(modifier = Modifier.size(120.dp).clip(CircleShape).background(innerCircleColor))
        CircularProgressIndicator(modifier = Modifier.size(120.dp), color = strokeColor, strokeWidth = strokeWidth.dp)
        Text(text = overlayMessage, color = textColor, textAlign = TextAlign.Center, style = AppTheme.typography.subtitle4)
    }
}

/**
 * The click toggles from rememberActive rather than isActive, while the look follows isActive. The
 * caller keeps the two in step.
 */
@Composable
fun SplitButton(
    modifier: Modifier,
    title: String,
    isActive: Boolean,
    rememberActive: Boolean,
    setIsActive: (Boolean) -> Unit
) {
    // Crossfade animates between the checked and unchecked looks whenever isActive changes. The
    // label is built from the title so that each toggle's animation has its own name in tooling.
    Crossfade(isActive, modifier = modifier
        .fillMaxWidth()
        .padding(2.dp)
        .clip(AppTheme.shapes.squarePillButton)
        .clickable { setIsActive(!rememberActive) },
        label = "${title}_is_checked"
    ) { isChecked ->
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.squarePillButton)
                .background(if (isChecked) Color.White else AppTheme.colors.grey200)
                .padding(top = AppTheme.spaces.small, bottom = AppTheme.spaces.small),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle4
        )
    }
}

@Composable
fun CircularCloseButton(onClose: () -> Unit) {
    // A 40%-alpha black circle behind the icon keeps the white close glyph visible over any
    // background. The circle takes its size from the 45.dp ActionButtonLarge inside it.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(AppTheme.colors.cBlack.copy(alpha = 0.4f))
    ) {
        ActionButtonLarge(
            modifier = Modifier.align(Alignment.Center),
            onClick = onClose,
            iconId = R.drawable.ic_close_white,
            tintColor = AppTheme.colors.cWhite
        )
    }
}
