/*
 * Draws a progress bar that fills as wall-clock time moves from startDate to endDate, with an
 * optional clickable icon-and-title label laid over it. DateTimeBasedButton stacks the bar and the
 * label in one centered Box. The private indicator recomputes its fill every second inside a
 * coroutine tied to the two dates. The caller's modifier styles only the bar; the outer Column and
 * the label row build their own modifiers.
 */
package com.prilaren.composables.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

import java.util.Date

import kotlinx.coroutines.delay

@Composable
fun DateTimeBasedButton(
    modifier: Modifier = Modifier,
    progressPadding: Dp,
    contentPadding: Dp,
    progressColor: Color,
    trackColor: Color,
    textColor: Color,
    iconId: Int?,
    titleId: Int,
    titleString: String?,
    enabled: Boolean,
    onClick: (() -> Unit)? = {},
    startDate: Date,
    endDate: Date
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Composed first so the label Row that follows is drawn on top of the bar.
            DateTimeBasedLinearProgressIndicator(
                modifier = modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = progressPadding)
                    .clip(AppTheme.shapes.radiusLarge),
                progressColor = progressColor,
                trackColor = trackColor,
                startDate = startDate,
                endDate = endDate
            )

            // A null onClick drops the whole label, icon and title included, leaving only the bar;
            // the default empty lambda keeps the label but tapping does nothing.
            onClick?.let {
                // Remembered so the same source survives recomposition; with indication set to
                // null, presses show no ripple or highlight.
                val interactionSource = remember { MutableInteractionSource() }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(AppTheme.shapes.radiusLarge)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = enabled,
                            onClick = it
                        )
                        .padding(horizontal = contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    iconId?.let {
                        Image(
                            painter = painterResource(id = iconId),
                            contentDescription = null,
                            modifier = Modifier.padding(end = AppTheme.spaces.s)
                        )
                    }

                    // A non-null titleString always takes precedence; titleId is resolved only
                    // when titleString is null.
                    val title = titleString ?: stringResource(titleId)
                    Text(
                        text = title,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.button
                    )
                }
            }
        }
    }
}

@Composable
private fun DateTimeBasedLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progressColor: Color,
    trackColor: Color,
    startDate: Date,
    endDate: Date
) {
    // Starts at 0, so the bar shows empty until the effect's first pass sets the real value.
    var progress by remember { mutableStateOf(0f) }

    // Keyed on both dates, so changing either cancels this loop and starts a fresh one; delay is
    // cancellable, so the loop also stops when the composable leaves composition.
    LaunchedEffect(startDate, endDate) {
        while (true) {
            val currentTime = Date().time
            val startTime = startDate.time
            val endTime = endDate.time

            // Values are clamped to 0..1, and the division runs only when start < now < end, so
            // the divisor is always positive. For example, start 10:00, end 10:10 and now 10:04
            // give 240000 / 600000 = 0.4.
            progress = when {
                currentTime <= startTime -> 0f
                currentTime >= endTime -> 1f
                else -> (currentTime - startTime).toFloat() / (endTime - startTime)
            }

            // The bar advances in one-second steps rather than continuously.
            delay(1000)
        }
    }

    // fillMaxHeight takes the 40dp height set in the caller's chain, so the bar fills the label's
    // full area.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
        color = progressColor,
        backgroundColor = trackColor
    )
}
