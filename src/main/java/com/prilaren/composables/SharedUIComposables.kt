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
import androidx.compose.ui.composed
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
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.bumptech.glide.Glide
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prilaren.dataobjects.Interest
import kotlinx.coroutines.delay
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.prilaren.seeWhoLikesMe.BasicLayoutItem
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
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

/**
 * Which list the likes-and-notes header shows.
 */
enum class NotesAndLikesState {
    NOTES,
    LIKES
}

/**
 * A bottom sheet whose screens are navigation destinations: [content] gets the controller that
 * drives [bottomSheetNavigator], to build its nav host with.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun BottomSheetLayoutWithDestinations(
    modifier: Modifier = Modifier,
    bottomSheetNavigator: BottomSheetNavigator,
    content: @Composable (NavHostController) -> Unit
) {
    val navController = rememberNavController(bottomSheetNavigator)
    com.google.accompanist.navigation.material.ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        modifier = modifier,
        sheetShape = AppTheme.shapes.topRoundedCornersCard,
        sheetBackgroundColor = AppTheme.colors.background
    ) {
        content(navController)
    }
}

/**
 * A picture from [model] (a URL, file or resource) that fills its bounds and is cropped from the
 * bottom, so the top of the picture always shows.
 */
@Composable
fun TopCropImage(modifier: Modifier = Modifier, model: Any?) {
    val options = topCropImageRequestOptions()
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TopCropImageView(context)
        },
        update = { view ->
            Glide.with(view).load(model).apply(options).into(view)
        }
    )
}

/**
 * An image view that scales its picture to cover it and keeps the picture's top edge.
 */
private class TopCropImageView(context: android.content.Context) :
    androidx.appcompat.widget.AppCompatImageView(context) {
    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 && height > 0) {
            val scale = maxOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
            imageMatrix = android.graphics.Matrix().apply {
                setScale(scale, scale)
                postTranslate((width - d.intrinsicWidth * scale) / 2f, 0f)
            }
        }
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        requestLayout()
    }
}

/**
 * A white photo frame with a wider bottom border, holding [content].
 */
@Composable
fun PolaroidCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.radiusSmall)
            .background(Color.White)
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 40.dp),
        content = content
    )
}

/**
 * Counts from 0 to 1 over [timerSeconds] seconds, passing each step to [updateProgress].
 */
suspend fun loadProgress(timerSeconds: Int, updateProgress: (Float) -> Unit) {
    val steps = timerSeconds * 10
    for (step in 1..steps) {
        delay(100)
        updateProgress(step.toFloat() / steps)
    }
}

/**
 * A button whose track fills up over [timerSeconds]; it can be tapped once the track is full.
 */
@Composable
fun LinearDeterminateIndicator(
    backgroundColor: Color,
    trackColor: Color,
    timerSeconds: Int,
    onClick: () -> Unit,
    titleString: String?,
    titleId: Int = R.string.actions_continue,
    textColor: Color = Color.White
) {
    val currentProgress = remember { mutableStateOf(0f) }
    val enabled = remember { mutableStateOf(false) }
    LaunchedEffect(timerSeconds) {
        linearDeterminateIndicatorTimer(timerSeconds, currentProgress, enabled)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.spaces.buttonHeight)
            .padding(horizontal = AppTheme.spaces.xxL)
            .clip(AppTheme.shapes.button)
            .clickable(enabled = enabled.value, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        LinearProgressIndicator(
            progress = currentProgress.value,
            modifier = Modifier.fillMaxSize(),
            color = trackColor,
            backgroundColor = backgroundColor
        )
        Text(
            text = titleString ?: stringResource(titleId),
            color = textColor,
            style = AppTheme.typography.button
        )
    }
}

/**
 * A pill with an optional icon before a short text (the text, or the string [textId]); with no
 * text it shows "Online" under the online dot. [useSurfaceBackgroundColor] fills it with the
 * light grey surface colour and [showBorder] outlines it.
 */
@Composable
fun IconAndTextPill(
    modifier: Modifier = Modifier,
    text: String? = null,
    textId: Int? = null,
    icon: Int? = null,
    iconHeight: Dp = 20.dp,
    useSurfaceBackgroundColor: Boolean = false,
    showBorder: Boolean = true,
    horizontalPadding: Dp = AppTheme.spaces.large,
    verticalPadding: Dp = AppTheme.spaces.small,
    shape: Shape = AppTheme.shapes.pillButton
) {
    val label = text ?: stringResource(textId ?: R.string.admirers_online)
    val iconId = icon ?: if (text == null && textId == null) R.drawable.ic_online_indicator else null
    Row(
        modifier = modifier
            .clip(shape)
            .background(if (useSurfaceBackgroundColor) AppTheme.colors.grey50 else AppTheme.colors.background, shape)
            .border(if (showBorder) 1.dp else 0.dp, if (showBorder) AppTheme.colors.grey100 else Color.Transparent, shape)
            .padding(horizontal = horizontalPadding.coerceAtLeast(AppTheme.spaces.small), vertical = verticalPadding.coerceAtLeast(4.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = AppTheme.spaces.small)
                    .height(iconHeight)
            )
        }
        Text(text = label, style = AppTheme.typography.body4, color = AppTheme.colors.textPrimary)
    }
}

/**
 * Paints the moving shimmer over a placeholder while its content loads.
 */
fun Modifier.shimmerLoadingAnimation(): Modifier = composed {
    background(shimmerBrush())
}

