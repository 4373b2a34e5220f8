package com.prilaren.composables

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition

/**
 * The returned state is restored from saved instance state when one exists, and from saveMap only
 * otherwise.
 */
@Composable
fun rememberForeverLazyGridState(
    key: String,
    saveMap:MutableMap<String, ScrollPosition>,
    completion: (Map<String, ScrollPosition>) -> Unit,
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
): LazyGridState {
    // Creates a LazyGridState that is remembered across recompositions.
    // A position stored in saveMap under key wins over the initial values.

    // (first value -> first visible item index, second value -> scroll offset position)
    val scrollState = rememberSaveable(saver = LazyGridState.Saver) {
        // This block runs only when rememberSaveable has nothing to restore, so saveMap is ignored
        // after a configuration change.
        val savedPos = saveMap[key]

        LazyGridState(
            savedPos?.index ?: initialFirstVisibleItemIndex,
            savedPos?.scrollOffset ?: initialFirstVisibleItemScrollOffset
        )
    }
    // Unit key: the effect starts once and its dispose runs when this call leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            val position = scrollState.firstVisibleItemIndex
            val scrollOffset = scrollState.firstVisibleItemScrollOffset
            // Reads the position at dispose time, so the map holds the last scrolled position.
            saveMap[key] = ScrollPosition(position, scrollOffset)
            // Passes the same mutable map, not a copy.
            completion(saveMap)
        }
    }
    return scrollState
}

/**
 * Zeroing x claims only y: from available (3, 10) it consumes (0, 10), leaving the child (3, 0).
 */
private val VerticalScrollConsumer = object : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Intercept all vertical scroll
        return available.copy(x = 0f)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Consume all vertical fling velocity
        return available.copy(x = 0f)
    }
}

/**
 * Mirror of VerticalScrollConsumer: only the x component is consumed.
 */
private val HorizontalScrollConsumer = object : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Intercept all horizontal scroll
        return available.copy(y = 0f)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Consume all horizontal fling velocity
        return available.copy(y = 0f)
    }
}

/**
 * Disables vertical scrolling when [disabled] is true (prevents scrolling in the vertical axis)
 */

fun Modifier.disabledVerticalScroll(
    disabled: Boolean = true
): Modifier = if (disabled) {
    nestedScroll(VerticalScrollConsumer)
} else {
    this
}

/**
 * Disables horizontal scrolling when [disabled] is true (prevents scrolling in the horizontal axis)
 */

fun Modifier.disabledHorizontalScroll(
    disabled: Boolean = true
): Modifier = if (disabled) {
    nestedScroll(HorizontalScrollConsumer)
} else {
    this
}
