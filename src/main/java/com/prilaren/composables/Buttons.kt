/*
 * Renders buttons from a ButtonItem description. ButtonBasedOnType maps the item's buttonType to a
 * variant function, and each variant fixes a fill and a text colour. InnerButtonBasedOnType then
 * picks the layout: ImageButton when an icon id is set, BorderButton when the type name contains
 * BORDER, and BaseButton otherwise. Each of these layouts takes its title from titleString first,
 * falls back to the titleId string resource, and calls item.onClick on tap. The file also holds
 * stand-alone pieces: a button group, an icon action button with a new-dot indicator, an upgrade
 * pill, a timed speed-dating button and a crossfading split toggle.
 */
package com.prilaren.composables

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.ButtonTypes.*
import com.prilaren.dataobjects.NewOrientation
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.errorColor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.speedDatingBlue

/**
 * Entry point for drawing a ButtonItem; the caller's modifier is passed unchanged to whichever
 * variant the buttonType selects.
 */
@Composable
fun ButtonBasedOnType(
    item: ButtonItem,
    modifier: Modifier = Modifier
) {
    // Types with no branch here fall through to the else branch and draw nothing, not even the
    // reserved height that NO_BUTTON gets.
    when(item.buttonType) {
        PRIMARY -> PrimaryColorButton(modifier, item)
        PRIMARY_BORDER -> PrimaryColorBorderButton(modifier, item)
        SECONDARY -> SecondaryColorButton(modifier, item)
        SECONDARY_BORDER -> SecondaryColorBorderButton(modifier, item)
        ACCENT -> AccentColorButton(modifier, item)
        ACCENT_BORDER -> AccentColorBorderButton(modifier, item)
        ACCENT_2 -> AccentColor2Button(modifier, item)
        ACCENT_2_BORDER -> AccentColor2BorderButton(modifier, item)
        GREY_TEXT -> GreyTextButton(modifier, item)
        WHITE_TEXT -> WhiteTextButton(modifier, item)
        PRIMARY_TEXT -> PrimaryTextButton(modifier, item)
        LIGHT_GREY_TEXT -> LightGreyTextButton(modifier, item)
        // The Google icon is forced onto a copy of the item, so ImageButton always receives this
        // drawable here; its padding check then drops the gap between icon and title.
        GOOGLE -> GoogleButton(modifier, item.copy(iconId = R.drawable.ic_google_auth))
        NO_BUTTON -> EmptyButton(modifier)
        ERROR -> ErrorButton(modifier, item)
        SPEED_DATING -> SpeedDatingButton(modifier, item)
        WHITE -> WhiteButton(modifier, item)
        else -> {}
    }
}

/**
 * Keeps a button-sized slot in a layout, so a NO_BUTTON entry still holds the same vertical space
 * as a real button.
 */
@Composable
fun EmptyButton(
    modifier: Modifier
) {
    // Empty row that only takes up the height of a button
    Row(
        modifier = modifier.height(AppTheme.spaces.buttonHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

    }
}

/**
 * Shared dispatcher behind most variants; the variant supplies the colours and this function picks
 * the layout from the item alone.
 */
@Composable
private fun InnerButtonBasedOnType(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
    backgroundColor: Color = AppTheme.colors.primary,
    textColor: Color = Color.White,
    shouldHaveElevation: Boolean = false
) {
    // The icon check runs first, so a bordered type that also carries an iconId is drawn as a
    // filled ImageButton and loses its border.
    if (item.iconId != null) {
        ImageButton(modifier, item, backgroundColor, textColor, shouldHaveElevation)
    } else if (item.buttonType.name.contains("BORDER")) {
        BorderButton(modifier, item, backgroundColor, textColor)
    } else {
        // Used by the filled and text-only types. For WHITE the name has no BORDER, so WhiteButton
        // reaches this branch even though its default item is SECONDARY_BORDER.
        BaseButton(modifier, item, backgroundColor, textColor)
    }
}

/*
* Button group is a composable that accepts a list of ButtonItem and an optional [modifier]
* it will show the buttons in [ButtonItem] list with spacing based on [shouldHaveSpaceBetween]
* and it will show the first button [buttonsList.first()] with [modifier] and the last button [buttonsList.last()]
* with [lastButtonModifier]
* */
@Composable
fun ButtonGroup(
    buttonsList: List<ButtonItem?>,
    modifier: Modifier = Modifier,
    lastButtonModifier: Modifier = Modifier,
    shouldHaveSpaceBetween: Boolean = true,
) {
    // The spacing applies only between children that are actually emitted, so null entries leave
    // no gap behind them.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            if (shouldHaveSpaceBetween) AppTheme.spaces.large else 0.dp
        )
    ) {
        // A null entry is skipped but still counts for the index. If the list holds one item, only
        // modifier is used. If the first entry is null, modifier goes unused.
        buttonsList.forEachIndexed { index, button ->
            if (index == 0)
                button?.let { ButtonBasedOnType(it, modifier) }
            else {
                // Middle entries get a plain Modifier. In a two-item list the second item gets
                // lastButtonModifier.
                if (index == buttonsList.size - 1) {
                    button?.let { ButtonBasedOnType(it, lastButtonModifier) }
                } else {
                    button?.let { ButtonBasedOnType(it) }
                }
            }
        }
    }
}

/**
 * Relies on every InnerButtonBasedOnType default: primary fill, white text, no elevation.
 */
@Composable
internal fun PrimaryColorButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item
    )
}

/**
 * Fill and text are the same colour. In BorderButton the fill value only sets the outline, so the
 * result is a primary outline with primary text.
 */
@Composable
internal fun PrimaryColorBorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(buttonType = ButtonTypes.PRIMARY_BORDER)
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = AppTheme.colors.primary,
        textColor = AppTheme.colors.primary
    )
}

/**
 * Keeps the white text default and swaps the fill to the theme's secondary colour.
 */
@Composable
internal fun SecondaryColorButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = AppTheme.colors.secondary
    )
}

/**
 * This variant is private, so it can only be reached through ButtonBasedOnType with
 * ButtonTypes.SPEED_DATING.
 * Its fill is a fixed colour rather than a theme colour.
 */
@Composable
private fun SpeedDatingButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    // Only the fill changes; text stays white.
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = speedDatingBlue
    )
}

// Secondary, accent and grey button variants; each one forwards its colours to the shared
// InnerButtonBasedOnType button.
@Composable
internal fun SecondaryColorBorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(buttonType = ButtonTypes.SECONDARY_BORDER)
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = AppTheme.colors.secondary,
        textColor = AppTheme.colors.secondary,
    )
}

/**
 * Accent-filled button with the default white text.
 */
@Composable
internal fun AccentColorButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = AppTheme.colors.accent,
    )
}

/**
 * Accent outline and accent text on the theme background.
 */
@Composable
internal fun AccentColorBorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(buttonType = ButtonTypes.ACCENT_BORDER)
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = AppTheme.colors.accent,
        textColor = AppTheme.colors.accent,
    )
}

/**
 * Same shape as AccentColorButton, but using the second accent colour.
 */
@Composable
internal fun AccentColor2Button(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = AppTheme.colors.accent2,
    )
}

/**
 * Bordered counterpart of AccentColor2Button.
 */
@Composable
internal fun AccentColor2BorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(buttonType = ButtonTypes.ACCENT_2_BORDER)
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = AppTheme.colors.accent2,
        textColor = AppTheme.colors.accent2,
    )
}

/**
 * Transparent fill makes this a text-only button. GREY_TEXT is one of the three types BaseButton
 * treats as text-only when disabled.
 */
@Composable
internal fun GreyTextButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = Color.Transparent,
        textColor = AppTheme.colors.textSecondary,
    )
}

/**
 * Although text-only, WHITE_TEXT is not in BaseButton's text-only list. When disabled it therefore
 * gets the textDisabled fill and white text.
 */
@Composable
private fun WhiteTextButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = Color.Transparent,
        textColor = Color.White,
    )
}

/**
 * Text-only variant whose enabled text already uses the disabled text colour.
 */
@Composable
internal fun LightGreyTextButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = Color.Transparent,
        textColor = AppTheme.colors.textDisabled,
    )
}

/**
 * Text-only variant in the primary colour.
 */
@Composable
internal fun PrimaryTextButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = Color.Transparent,
        textColor = AppTheme.colors.primary,
    )
}

/**
 * Calls ImageButton directly and skips the dispatcher, so the outcome does not depend on the
 * item's type name. With a null item.iconId, ImageButton falls back to its own default icon.
 */
@Composable
internal fun GoogleButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(
        titleId = R.string.link_account_google,
        buttonType = ButtonTypes.GOOGLE,
    ),
) {
    // This is the only caller in this file that turns elevation on; ImageButton then applies a
    // 10.dp default elevation.
    ImageButton(
        modifier = modifier,
        item = item,
        color = Color.White,
        textColor = AppTheme.colors.textPrimary,
        shouldHaveElevation = true,
    )
}

/**
 * Fill comes from the shared errorColor rather than a theme slot; text stays white.
 */
@Composable
internal fun ErrorButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = errorColor,
    )
}

/**
 * White fill with primary text. A direct call with the default item would route to BorderButton
 * because of the BORDER type name.
 */
@Composable
private fun WhiteButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(
        buttonType = ButtonTypes.SECONDARY_BORDER,
    ),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        backgroundColor = Color.White,
        textColor = AppTheme.colors.textPrimary,
    )
}

/**
 * Filled or text-only button with optional loading spinner and shimmer overlay. Colours come from
 * the caller; only the disabled colours are chosen here.
 */
@Composable
private fun BaseButton(modifier: Modifier = Modifier, item: ButtonItem = ButtonItem(), color: Color = AppTheme.colors.primary, textColor: Color = Color.White) {

    // When disabled, text-only types keep a white background so they still look like bare text.
    // All other types get a textDisabled fill instead.
    val disabledBackgroundColor = if (item.buttonType == ButtonTypes.PRIMARY_TEXT || item.buttonType == ButtonTypes.GREY_TEXT || item.buttonType == ButtonTypes.LIGHT_GREY_TEXT){
        Color.White
    }else{
        AppTheme.colors.textDisabled
    }

    // The mirror of the background choice. For example, a disabled PRIMARY gets white text on the
    // textDisabled fill, while a disabled GREY_TEXT gets textDisabled text on white.
    val textColorDisabled = if (item.buttonType == ButtonTypes.PRIMARY_TEXT || item.buttonType == ButtonTypes.GREY_TEXT || item.buttonType == ButtonTypes.LIGHT_GREY_TEXT){
        AppTheme.colors.textDisabled
    }else{
        Color.White
    }

    // The Box stacks the shimmer layer on top of the Button, drawn after it, without changing the
    // button's size.
    Box {
        // Only the disabled background is overridden in buttonColors; the content text colour is
        // set directly on the Text below.
        Button(onClick = { item.onClick() }, modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spaces.buttonHeight)
            .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL), enabled = item.enabled, shape = AppTheme.shapes.button, colors = ButtonDefaults.buttonColors(backgroundColor = color, disabledBackgroundColor = disabledBackgroundColor)) {
            // The spinner replaces the title while loading and takes the enabled text colour; the
            // button stays clickable unless item.enabled is false.
            if (item.isLoading){
                CircularProgressIndicator(color = textColor)
            }else{
                // titleString wins over titleId. The resource is looked up only when titleString
                // is null.
                Text(text = item.titleString ?: stringResource(id = item.titleId), color = if (item.enabled) textColor else textColorDisabled, style = AppTheme.typography.button)
            }
        }

        // The overlay repeats the button's modifier, height, horizontal padding and clip, so it
        // lines up with the button's visible shape.
        if (item.hasShimmer) {
            // The flag is remembered for as long as this overlay stays in composition, so the fast
            // phase runs once per appearance.
            var hasShimmerBeenSeen by remember { mutableStateOf(false) }
            Box(modifier = modifier
                .fillMaxWidth()
                .height(AppTheme.spaces.buttonHeight)
                .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL)
                .clip(AppTheme.shapes.button)
                .background(
                    if (!hasShimmerBeenSeen) {
                        // Fast shimmer for the first few seconds, then switch to the slow one
                        Handler(Looper.getMainLooper()).postDelayed({ hasShimmerBeenSeen = true }, 4000)
                        // In the first phase the brush uses a 1000 ms duration. Once the delayed
                        // post sets the flag after 4000 ms, recomposition switches to the 5000 ms
                        // brush.
                        shimmerBrush(targetValue = 15000f, durationMillis = 1000)
                    } else {
                        // Same targetValue as the fast phase; only the duration differs.
                        shimmerBrush(targetValue = 15000f, durationMillis = 5000)
                    }
                )
            )
        }
    }
}

/**
 * Outlined button: the color parameter draws only the 1.dp border, and the fill is always the
 * theme background.
 */
@Composable
private fun BorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
    color: Color = AppTheme.colors.primary,
    textColor: Color = AppTheme.colors.primary,
) {
    // Only enabled, onClick and the title are read from item here; isLoading and hasShimmer have
    // no effect on this layout.
    val enabled = item.enabled

    // elevation = null removes the shadow. The clip comes before the border so the click area
    // follows the button shape.
    Button(
        onClick = { item.onClick() },
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spaces.buttonHeight)
            .padding(horizontal = AppTheme.spaces.xxL)
            .clip(AppTheme.shapes.button)
            .border(
                width = 1.dp,
                color = color,
                shape = AppTheme.shapes.button
            ),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.background,
            disabledBackgroundColor = AppTheme.colors.textDisabled
        ),
    ) {
        // Same precedence as the other layouts: titleString, then the titleId resource.
        val text = item.titleString ?: stringResource(id = item.titleId)
        // The text colour is textColor in both the enabled and disabled states.
        Text(
            text = text,
            color = textColor,
            style = AppTheme.typography.button,
        )
    }
}
/**
 * Icon-and-title button. The iconId parameter is used only when item.iconId is null.
 */
@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
    color: Color = AppTheme.colors.primary,
    textColor: Color = Color.White,
    shouldHaveElevation: Boolean = false,
    iconId: Int = R.drawable.ic_google_auth
) {

    // When shouldHaveElevation is false, elevation is null, so the button has no shadow.
    Button(
        onClick = { item.onClick() },
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spaces.buttonHeight)
            .padding(horizontal = AppTheme.spaces.xxL),
        enabled = item.enabled,
        elevation = if (shouldHaveElevation) ButtonDefaults.elevation(
            defaultElevation = 10.dp
        ) else null,
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
            disabledBackgroundColor = AppTheme.colors.textDisabled
        ),
    ) {
        // The icon has no content description, so accessibility services read only the title that
        // follows.
        Image(
            painter = painterResource(item.iconId ?: iconId),
            contentDescription = null,
            // The Google auth icon is drawn without a gap before the title
            modifier = Modifier.padding(
                end = if (item.iconId != R.drawable.ic_google_auth) AppTheme.spaces.small else 0.dp
            ),
        )
        // Title placed after the icon in the Button's row content.
        Text(
            text = item.titleString ?: stringResource(id = item.titleId),
            color = textColor,
            style = AppTheme.typography.button,
        )
    }
}

/**
 * Preview of the start-side indicator placement. The defaults would otherwise show no indicator,
 * and it would sit at the end.
 */
@Preview
@Composable
private fun ActionButtonLargePreviewShowingNewIndicator() {
    AppPreview {
        // isNew must be true for the indicator to render at all.
        ActionButtonLarge(isNew = true, orientation = NewOrientation.START)
    }
}

/**
 * A large tappable action button with an optional "new" indicator.
 *
 * @param modifier [Modifier] for styling and layout.
 * @param onClick Action when button is clicked.
 * @param iconId Drawable resource id of the icon to display.
 * @param isNew Whether to show the "new" indicator on the button.
 * @param shouldHaveTint Whether the icon should be tinted.
 * @param tintColor Color used to tint the icon (only if [shouldHaveTint] is true).
 * @param imageSize Size of the icon.
 * @param width Button width.
 * @param orientation Where to place the "new" indicator (`START` or `END`).
 * @param height Button height.
 */
@Composable
fun ActionButtonLarge(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    iconId: Int = R.drawable.ic_more_options,
    isNew: Boolean = false,
    shouldHaveTint: Boolean = true,
    tintColor: Color = AppTheme.colors.iconTint,
    imageSize: Dp = 25.dp,
    width: Dp = 45.dp,
    orientation: NewOrientation = NewOrientation.END,
    height: Dp = 45.dp
) {
    // The outer Box lets the indicator be aligned over the icon row. The row's width and height
    // set the Box's size.
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier = modifier
                .width(width)
                .height(height)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two branches differ only in the colour filter. With shouldHaveTint false,
            // tintColor is ignored.
            if (shouldHaveTint) {
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    modifier = Modifier.size(imageSize),
                    colorFilter = ColorFilter.tint(tintColor)
                )
            } else {
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    modifier = Modifier.size(imageSize)
                )
            }
        }
        // The indicator is drawn after the row, so it sits on top of the icon.
        if (isNew) {
            if (orientation == NewOrientation.END)
                // End placement: 6.dp from the top and the theme's small space from the right
                // edge.
                NewIndicator(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 6.dp, end = AppTheme.spaces.small)
                )
            else {
                // Start placement uses the same 10.dp inset from both the top and the left.
                val offset = 10.dp
                NewIndicator(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = offset, top = offset)
                )
            }
        }

    }
}

/**
 * A 12.dp square clipped to the theme's circle shape and filled with the primary colour; it has no
 * content.
 */
@Composable
fun NewIndicator(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .width(12.dp)
            .height(12.dp)
            .clip(AppTheme.shapes.circle)
            .background(AppTheme.colors.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
    }
}


// ---------------------------- Upgrade Button

/**
 * Clickable button showing the "upgrade" label on the primary color.
 */
@Composable
fun UpgradeButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = {},
    shape: Shape = AppTheme.shapes.pillButton,
    shouldBeUpperCase: Boolean = true,
    padding: Dp = 10.dp,
) {
    // The clip comes before clickable, so the touch ripple stays inside the shape. The background
    // is drawn inside the same clip.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable { onClick?.invoke() }
            .background(AppTheme.colors.primary),
        contentAlignment = Alignment.TopStart
    ) {
        // Horizontal padding is fixed to the theme's large space; only the vertical padding
        // follows the padding parameter, 10.dp by default.
        Text(
            text = if (shouldBeUpperCase) {
                // Kotlin's uppercase() applies invariant-locale rules, so the label does not
                // change with the device language.
                stringResource(R.string.actions_upgrade).uppercase()
            } else {
                stringResource(R.string.actions_upgrade)
            },
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = AppTheme.spaces.large,
                    top = padding,
                    end = AppTheme.spaces.large,
                    bottom = padding
                ),
            color = Color.White,
            style = AppTheme.typography.overLine1
        )
    }
}

/**
 * Fixes the speed-dating colours, a 10-second timer and a literal title. titleId stays at
 * TimerButton's default.
 */
@Composable
fun SpeedDatingTimerButton(
    onClick: () -> Unit
) = TimerButton(
    backgroundColor = speedDatingBlue,
    trackColor = AppTheme.colors.accent2,
    timerSeconds = SpeedDatingButtonTimeSeconds,
    onClick = onClick,
    textColor = Color.White,
    titleString = "Cancel Request"
)

/**
 * Passed to TimerButton as timerSeconds for SpeedDatingTimerButton.
 */
private const val SpeedDatingButtonTimeSeconds = 10

/**
 * Thin wrapper that forwards every argument unchanged to LinearDeterminateIndicator.
 */
@Composable
private fun TimerButton(
    backgroundColor: Color,
    trackColor: Color,
    onClick: () -> Unit,
    timerSeconds: Int,
    textColor: Color,
    titleString: String?,
    @StringRes titleId: Int = R.string.actions_continue,
) = LinearDeterminateIndicator(
        backgroundColor = backgroundColor,
        trackColor = trackColor,
        timerSeconds = timerSeconds,
        onClick = onClick,
        titleString = titleString,
        titleId = titleId,
        textColor = textColor,
    )

/**
 * One segment of a split toggle; isActive drives the look, while the click handler reads
 * rememberActive.
 */
@Composable
fun SplitButton(
    modifier: Modifier,
    title: String,
    isActive: Boolean,
    rememberActive: Boolean,
    setIsActive: (Boolean) -> Unit
) {
    // The new value is the negation of rememberActive, not isActive. If the two disagree, a tap
    // can leave the segment in the same state.
    val onClick = { setIsActive(!rememberActive) }
    // The padding and clip are applied before clickable, so the touch area is inset by 2.dp and
    // shaped like the segment.
    val clickableModifier = modifier
        .fillMaxWidth()
        .padding(2.dp)
        .clip(AppTheme.shapes.squarePillButton)
        .clickable(onClick = onClick)
    // Crossfades between the white active look and the grey200 inactive look whenever isActive
    // changes. The label is built from the title, so each segment's transition is named
    // separately.
    Crossfade(
        modifier = clickableModifier,
        targetState = isActive,
        label = title + "_is_checked"
    ) { currentTargetState ->
        Text(
            text = title,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.squarePillButton)
                .background(if (currentTargetState) Color.White else AppTheme.colors.grey200)
                .padding(
                    top = AppTheme.spaces.small,
                    bottom = AppTheme.spaces.small
                ),
            style = AppTheme.typography.subtitle4,
            color = AppTheme.colors.textPrimary
        )
    }
}
