/*
 * Stand-in for RevealSwipe (de.charlex.compose:revealswipe 1.x), which no registry serves: only what
 * the chat list calls. A row's card can be swiped sideways to reveal the actions laid out behind
 * it; the state is a material SwipeableState over RevealValue, and reset() slides the card back.
 */
package de.charlex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/** Where the card rests: in place, or moved aside to show the content behind one of its ends. */
enum class RevealValue { Default, FullyRevealedEnd, FullyRevealedStart }

/** The ways the card may be swiped. EndToStart moves it toward the start (FullyRevealedStart). */
enum class RevealDirection { StartToEnd, EndToStart }

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberRevealState(
    initialValue: RevealValue = RevealValue.Default,
    confirmStateChange: (RevealValue) -> Boolean = { true },
): SwipeableState<RevealValue> = rememberSwipeableState(initialValue, confirmStateChange = confirmStateChange)

/** Slides the card back in place. */
@OptIn(ExperimentalMaterialApi::class)
suspend fun SwipeableState<RevealValue>.reset() = animateTo(RevealValue.Default)

/**
 * A card ([card] or [content]) over a row of [backgroundCardEndColor] holding [hiddenContentEnd]
 * at its end. Swiping it the allowed [directions] moves it aside by [directionsSize] (else
 * [maxRevealDp]); a size of 0 keeps it in place. The hidden row fades in as the card moves aside
 * and is not drawn while the card rests in place. [coroutineScope] is the scope the caller's
 * actions close the row in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RevealSwipe(
    modifier: Modifier = Modifier,
    directions: Set<RevealDirection> = setOf(RevealDirection.StartToEnd, RevealDirection.EndToStart),
    directionsSize: Dp? = null,
    maxRevealDp: Dp = 75.dp,
    backgroundCardEndColor: Color = Color.Transparent,
    coroutineScope: CoroutineScope? = null,
    state: SwipeableState<RevealValue> = rememberRevealState(),
    hiddenContentEnd: @Composable RowScope.() -> Unit = {},
    card: (@Composable (Shape) -> Unit)? = null,
    content: (@Composable (Shape) -> Unit)? = null,
) {
    val revealPx = with(LocalDensity.current) { (directionsSize ?: maxRevealDp).toPx() }
    val anchors = buildMap {
        put(0f, RevealValue.Default)
        if (revealPx > 0f) {
            if (RevealDirection.EndToStart in directions) put(-revealPx, RevealValue.FullyRevealedStart)
            if (RevealDirection.StartToEnd in directions) put(revealPx, RevealValue.FullyRevealedEnd)
        }
    }
    Box(modifier = modifier) {
        val revealed = if (revealPx > 0f) (state.offset.value.absoluteValue / revealPx).coerceIn(0f, 1f) else 0f
        Row(
            modifier = Modifier.matchParentSize().alpha(revealed).background(backgroundCardEndColor),
            horizontalArrangement = Arrangement.End,
            content = hiddenContentEnd,
        )
        Box(
            modifier = Modifier
                .offset { IntOffset(state.offset.value.roundToInt(), 0) }
                .swipeable(state = state, anchors = anchors, orientation = Orientation.Horizontal)
        ) {
            (card ?: content)?.invoke(RectangleShape)
        }
    }
}
