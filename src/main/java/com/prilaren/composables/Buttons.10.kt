package com.prilaren.composables

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.speedDatingBlue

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
 * The countdown length in seconds for the speed-dating button.
 */
private const val SpeedDatingButtonTimeSeconds = 10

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

@Composable
fun SplitButton(
    modifier: Modifier,
    title: String,
    isActive: Boolean,
    rememberActive: Boolean,
    setIsActive: (Boolean) -> Unit
) {
    // The new value is the negation of rememberActive, not isActive, so the displayed state and
    // the toggled state can differ while the caller reconciles them.
    val onClick = { setIsActive(!rememberActive) }
    // Clipping comes before clickable, so the click ripple stays inside the pill shape, while the
    // 2.dp padding sits outside it.
    val clickableModifier = modifier
        .fillMaxWidth()
        .padding(2.dp)
        .clip(AppTheme.shapes.squarePillButton)
        .clickable(onClick = onClick)
    // Fades between the white and grey200 backgrounds whenever isActive changes. The content must
    // read currentTargetState so each frame of the fade draws its own state.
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
