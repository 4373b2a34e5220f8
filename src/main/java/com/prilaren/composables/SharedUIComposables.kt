/*
 * Shared building blocks of the app's Compose screens: the theme wrapper, cards, dialogs, bottom
 * sheets, tips, a flow row, an XML-layout host and small visual helpers.
 */
package com.prilaren.composables

import android.view.LayoutInflater
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.CommonTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AnnotatedStringObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Gives its content the app theme (colours, spaces, shapes and typography). Screens and previews
 * both start from here.
 */
@Composable
fun AppPreview(content: @Composable () -> Unit = {}) {
    CommonTheme(content = content)
}

/**
 * A rounded surface with a thin border; the content is laid out in a column.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.background,
    borderColor: Color = AppTheme.colors.grey100,
    borderWidth: Dp = 1.dp,
    shape: Shape = AppTheme.shapes.card,
    contentColor: Color = AppTheme.colors.textPrimary,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .border(borderWidth, borderColor, shape),
        horizontalAlignment = horizontalAlignment
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}

/**
 * The looping dots loader of [com.prilaren.composables.lottieAnim.LottieLoader], under the name
 * most screens import.
 */
@Composable
fun LottieLoader(
    backgroundColor: Color = Color.Transparent,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    com.prilaren.composables.lottieAnim.LottieLoader(backgroundColor, modifier)
}

/**
 * Hosts an XML layout inside Compose. [update] runs once the view is inflated and again on every
 * recomposition, so it is where the caller finds the views and binds its values.
 */
@Composable
fun XMLView(
    modifier: Modifier = Modifier,
    layoutId: Int,
    update: (View) -> Unit = XMLViewAction
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> LayoutInflater.from(context).inflate(layoutId, null, false) },
        update = update
    )
}

/**
 * A modal bottom sheet showing [screenComposable] (or [content] when none is given). Back hides
 * the sheet while it shows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetLayout(
    coroutineScope: CoroutineScope,
    modalSheetState: ModalBottomSheetState,
    screenComposable: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {}
) {
    BackHandler(enabled = modalSheetState.isVisible) {
        coroutineScope.launch { bottomSheetLayoutHide(modalSheetState) }
    }
    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        sheetShape = AppTheme.shapes.topRoundedCornersCard,
        sheetBackgroundColor = AppTheme.colors.background,
        sheetContent = {
            Box(modifier = Modifier.fillMaxWidth()) {
                (screenComposable ?: content)()
            }
        }
    ) {}
}

/**
 * Lays its children out left to right and wraps to a new line when the next child does not fit,
 * with the given gaps between children and between lines.
 */
@Composable
fun MutualFlowRow(
    horizontalGap: Dp = 0.dp,
    verticalGap: Dp = 0.dp,
    horizontalArrangement: Alignment.Horizontal = Alignment.Start,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val hGap = horizontalGap.roundToPx()
        val vGap = verticalGap.roundToPx()
        val rows = mutableListOf<FlowRowLine>()
        var current = mutableListOf<androidx.compose.ui.layout.Placeable>()
        var currentWidth = 0
        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
            val needed = if (current.isEmpty()) placeable.width else currentWidth + hGap + placeable.width
            if (current.isNotEmpty() && needed > constraints.maxWidth) {
                rows.add(FlowRowLine(current, hGap))
                current = mutableListOf(placeable)
                currentWidth = placeable.width
            } else {
                current.add(placeable)
                currentWidth = needed
            }
        }
        if (current.isNotEmpty()) rows.add(FlowRowLine(current, hGap))

        val width = (rows.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (rows.sumOf { it.height } + vGap * (rows.size - 1).coerceAtLeast(0))
            .coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            var y = 0
            rows.forEach { row ->
                var x = horizontalArrangement.align(row.width, width, layoutDirection)
                row.placeables.forEach { placeable ->
                    placeable.placeRelative(x, y)
                    x += placeable.width + hGap
                }
                y += row.height + vGap
            }
        }
    }
}

/**
 * One line of [MutualFlowRow]: its children and the width they take with the gaps between them.
 */
private class FlowRowLine(val placeables: List<androidx.compose.ui.layout.Placeable>, gap: Int) {
    val width: Int = placeables.sumOf { it.width } + gap * (placeables.size - 1)
    val height: Int = placeables.maxOfOrNull { it.height } ?: 0
}

/**
 * A small filled dot, used before unread items and in bulleted text.
 */
@Composable
fun BulletPoint(modifier: Modifier = Modifier, color: Color = AppTheme.colors.primary, size: Dp = 8.dp) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
    )
}

/**
 * A centered rounded panel over a dimmed full-screen backdrop; tapping the backdrop calls
 * [onDismiss], taps on the panel do not.
 */
@Composable
fun DialogModal(
    background: Color = AppTheme.colors.background,
    onDismiss: () -> Unit = DialogModalAction,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.spaces.xxL)
                .fillMaxWidth()
                .clip(AppTheme.shapes.card)
                .background(background)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
                .padding(AppTheme.spaces.xxL),
            content = content
        )
    }
}

/**
 * [DialogModal] on the theme's background colour, with an optional coach mark shown above the
 * panel.
 */
@Composable
fun DialogModalWithBackground(
    onDismiss: () -> Unit = DialogModalAction,
    coachMarkContent: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    DialogModal(background = AppTheme.colors.background, onDismiss = onDismiss) {
        coachMarkContent?.invoke()
        content()
    }
}

/**
 * A left-aligned title and a description under it, [padding] from the top.
 */
@Composable
fun LeftAlignedTitleAndSubtitle(title: Int, description: Int, padding: Dp = 0.dp) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = padding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(title),
            style = AppTheme.typography.h5,
            color = AppTheme.colors.textPrimary
        )
        Text(
            modifier = Modifier.padding(top = AppTheme.spaces.large),
            text = stringResource(description),
            style = AppTheme.typography.body4,
            color = AppTheme.colors.textSecondary
        )
    }
}

/**
 * The light-bulb tip box: a bulb icon beside one tip, or beside several tips whose linked parts
 * open their link when tapped.
 */
@Composable
fun BlueLightBulbTipOutlined(
    modifier: Modifier = Modifier,
    tip: String? = null,
    tips: List<AnnotatedStringObject> = listOf(),
    onClick: () -> Unit = BlueLightBulbTipOutlinedAction
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .border(1.dp, AppTheme.colors.secondary, AppTheme.shapes.card)
            .clickable(onClick = onClick)
            .padding(AppTheme.spaces.large),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_lightbulb),
            contentDescription = null,
            tint = AppTheme.colors.secondary,
            modifier = Modifier.size(24.dp)
        )
        Column(modifier = Modifier.padding(start = AppTheme.spaces.large)) {
            tip?.let {
                Text(text = it, style = AppTheme.typography.body4, color = AppTheme.colors.textPrimary)
            }
            tips.forEach { item ->
                Text(
                    modifier = Modifier
                        .padding(bottom = AppTheme.spaces.small)
                        .clickable(enabled = item.onClick != null) {
                            item.onClick?.invoke(item.urlToOpen, item.analyticString)
                        },
                    text = item.string,
                    style = AppTheme.typography.body4,
                    color = if (item.onClick != null && item.shouldHaveTint) AppTheme.colors.secondary else AppTheme.colors.textPrimary
                )
            }
        }
    }
}

/**
 * The filled light-bulb tip used on the prompt screens, with the prompt tip text.
 */
@Composable
fun BlueLightBulbTip(modifier: Modifier = Modifier, tip: String = stringResource(R.string.prompt_tip_photos)) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .background(AppTheme.colors.secondaryLight)
            .padding(AppTheme.spaces.large),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_lightbulb),
            contentDescription = null,
            tint = AppTheme.colors.secondary,
            modifier = Modifier.size(24.dp)
        )
        Text(
            modifier = Modifier.padding(start = AppTheme.spaces.large),
            text = tip,
            style = AppTheme.typography.body4,
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * Fades its content in when [visible] becomes true and out when it becomes false.
 */
@Composable
fun FadeVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    label: String = "fade_visibility",
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
        label = label
    ) {
        content()
    }
}

/**
 * A moving diagonal highlight for shimmering buttons: it sweeps from 0 to [targetValue] pixels in
 * [durationMillis] and starts again.
 */
@Composable
fun shimmerBrush(targetValue: Float = 1000f, durationMillis: Int = 1000): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer_translate"
    )
    val colors = listOf(
        Color.White.copy(alpha = 0.0f),
        Color.White.copy(alpha = 0.4f),
        Color.White.copy(alpha = 0.0f)
    )
    return Brush.linearGradient(
        colors = colors,
        start = Offset(translate - 200f, translate - 200f),
        end = Offset(translate, translate)
    )
}

/**
 * Calls [onResume] each time the screen's lifecycle reaches ON_RESUME, for as long as the caller
 * stays in composition.
 */
@Composable
fun LifeCycleComposableHandler(onResume: () -> Unit = {}) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnResume by rememberUpdatedState(onResume)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * A full-width dashed line.
 */
@Composable
fun DottedHorizontalDivider(modifier: Modifier = Modifier, lineColor: Color = AppTheme.colors.grey100) {
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        drawLine(
            color = lineColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)
        )
    }
}

/**
 * A drawable drawn inside a round bubble of [color].
 */
@Composable
fun BubbleImage(
    modifier: Modifier = Modifier,
    resId: Int,
    bubbleSize: Dp = 34.dp,
    color: Color = AppTheme.colors.grey100,
    tint: Color? = null
) {
    Box(
        modifier = modifier
            .size(bubbleSize)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier.size(bubbleSize / 2),
            colorFilter = tint?.let { androidx.compose.ui.graphics.ColorFilter.tint(it) }
        )
    }
}

/**
 * A fade from transparent to the background colour, laid over the bottom of a picture.
 */
@Composable
fun GradientShadow(modifier: Modifier = Modifier.fillMaxWidth().height(120.dp)) {
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(listOf(Color.Transparent, AppTheme.colors.background))
        )
    )
}

/**
 * A column whose top part scrolls and shrinks to fit, while [bottomContent] always stays in view
 * under it.
 */
@Composable
fun ResizableTopContentColumn(
    modifier: Modifier = Modifier,
    scrollingContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier) {
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            content = scrollingContent
        )
        Column(content = bottomContent)
    }
}

/**
 * A lazy column that adds [bottomPadding] below its last item when [addBottomPadding] is true, so
 * an overlay at the bottom does not hide it.
 */
@Composable
fun AdjustableBottomPaddingLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    addBottomPadding: Boolean = false,
    bottomPadding: Dp = 0.dp,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = if (addBottomPadding) bottomPadding else 0.dp),
        verticalArrangement = verticalArrangement,
        content = content
    )
}
