/*
 * Shared composables that show the app's own content types: interests, titles and subtitles,
 * empty and error layouts, annotated links and the tip box.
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
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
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
    // Clip comes before border and clickable, so the outline and the ripple follow the card shape.
    // A tap anywhere on the box runs onClick, except on a linked tip line, whose own clickable
    // takes the tap first.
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
        // Both a single tip and a list can be given. The single tip is drawn first, then each list
        // entry.
        Column(modifier = Modifier.padding(start = AppTheme.spaces.large)) {
            tip?.let {
                Text(text = it, style = AppTheme.typography.body4, color = AppTheme.colors.textPrimary)
            }
            // Each entry is its own Text, so a tap anywhere on a linked entry counts, not just on
            // a word. Entries without onClick use the primary text colour and take no taps.
            tips.forEach { item ->
                Text(
                    modifier = Modifier
                        .padding(bottom = AppTheme.spaces.small)
                        .clickable(enabled = item.onClick != null) {
                            item.onClick?.invoke(item.urlToOpen, item.analyticString)
                        },
                    text = item.string,
                    style = AppTheme.typography.body4,
                    color = if (item.onClick != null) AppTheme.colors.secondary else AppTheme.colors.textPrimary
                )
            }
        }
    }
}

/**
 * The interest's name in the user's language when the app has a string for its key, else the
 * text the server sent.
 */
@Composable
fun getInterestText(interest: Interest): String {
    val context = LocalContext.current
    // getStringId is given the interest's tagKey and returns a string resource id, with 0 treated
    // as no match.
    val key = getStringId(context, interest.tagKey)
    // Example: a tagKey with a matching string shows the translated name, and an unknown tagKey
    // shows the server's tagText unchanged.
    return if (key == 0) interest.tagText else stringResource(key)
}

/**
 * The "something went wrong" screen: a picture, a message and a retry button over a second
 * button (for example, contact support). [showImage] hides the picture where space is short.
 */
@Composable
fun GenericError(
    primaryButton: com.prilaren.composables.buttons.ButtonItem,
    secondaryButton: com.prilaren.composables.buttons.ButtonItem,
    showImage: Boolean = true
) {
    // Fills all available space and centres the block both ways, so the message sits in the middle
    // of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppTheme.spaces.xxL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showImage) {
            Image(
                painter = painterResource(R.drawable.something_went_wrong),
                contentDescription = null,
                modifier = Modifier.size(160.dp),
                contentScale = ContentScale.Fit
            )
        }
        Text(
            modifier = Modifier.padding(vertical = AppTheme.spaces.xxL),
            text = stringResource(R.string.error_something_went_wrong),
            style = AppTheme.typography.h5,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        // The primary button comes first, then the secondary one, with no spacer between them in
        // this column.
        com.prilaren.composables.buttons.ButtonBasedOnType(item = primaryButton)
        com.prilaren.composables.buttons.ButtonBasedOnType(item = secondaryButton)
    }
}

/**
 * Joins the parts of [annotatedList] into one text. Parts with an onClick are drawn in the
 * secondary colour and call it, with their URL and analytics name, when tapped.
 */
@Composable
fun AnnotatedClickableText(
    annotatedList: List<com.prilaren.dataobjects.AnnotatedStringObject>,
    textStyle: TextStyle = AppTheme.typography.body4,
    textColor: Color = AppTheme.colors.textPrimary,
    textDecoration: TextDecoration = TextDecoration.Underline
) {
    // Read once and applied to every linked part.
    val linkColor = AppTheme.colors.secondary
    val text = buildAnnotatedString {
        // Parts are joined with one space, added before every part except the first. For example,
        // "By continuing" and "terms" give "By continuing terms".
        annotatedList.forEachIndexed { index, part ->
            if (index > 0) append(" ")
            if (part.onClick != null) {
                // The annotation stores the part's index in annotatedList as text, and the click
                // handler turns it back into the part. Only parts with onClick get one, so taps on
                // plain text find nothing.
                pushStringAnnotation(tag = LINK_TAG, annotation = index.toString())
                withStyle(SpanStyle(color = linkColor, textDecoration = textDecoration)) { append(part.string) }
                // pop closes both the style and the annotation, so the next part is neither tinted
                // nor treated as a link.
                pop()
            } else {
                append(part.string)
            }
        }
    }
    // The base style carries textColor, and only the linked spans override it. On a tap, only
    // annotations covering exactly the tapped offset are read, and the first one's index picks the
    // part.
    ClickableText(
        text = text,
        style = textStyle.copy(color = textColor),
        onClick = { offset ->
            text.getStringAnnotations(LINK_TAG, offset, offset).firstOrNull()?.let { annotation ->
                val part = annotatedList[annotation.item.toInt()]
                // Example: with "By continuing terms", where the linked "terms" spans offsets 14
                // to 18, a tap at offset 15 finds index 1 and calls that part's onClick with its
                // urlToOpen and analyticString.
                part.onClick?.invoke(part.urlToOpen, part.analyticString)
            }
        }
    )
}

/**
 * [AnnotatedClickableText] for the common module's annotated strings, which may leave a link
 * untinted.
 */
@JvmName("AnnotatedClickableTextCommon")
@Composable
fun AnnotatedClickableText(
    annotatedList: List<AnnotatedStringObject>,
    textStyle: TextStyle = AppTheme.typography.body4,
    textColor: Color = AppTheme.colors.textPrimary,
    textDecoration: TextDecoration = TextDecoration.Underline
) {
    // Differs from the overload above only in the list's element type. Both parameter lists become
    // List on the JVM, hence the separate JvmName.
    val linkColor = AppTheme.colors.secondary
    val text = buildAnnotatedString {
        annotatedList.forEachIndexed { index, part ->
            if (index > 0) append(" ")
            if (part.onClick != null) {
                pushStringAnnotation(tag = LINK_TAG, annotation = index.toString())
                // When shouldHaveTint is false, the part keeps textColor but still gets the
                // decoration and still takes taps, so it is told apart from plain text only by the
                // underline.
                withStyle(
                    SpanStyle(color = if (part.shouldHaveTint) linkColor else textColor, textDecoration = textDecoration)
                ) { append(part.string) }
                pop()
            } else {
                append(part.string)
            }
        }
    }
    ClickableText(
        text = text,
        style = textStyle.copy(color = textColor),
        onClick = { offset ->
            text.getStringAnnotations(LINK_TAG, offset, offset).firstOrNull()?.let { annotation ->
                val part = annotatedList[annotation.item.toInt()]
                // Tap handling matches the other overload: the stored index picks the tapped part.
                part.onClick?.invoke(part.urlToOpen, part.analyticString)
            }
        }
    )
}

/**
 * Shared by both AnnotatedClickableText overloads. The same tag marks linked spans when the text
 * is built and finds them again on tap.
 */
private const val LINK_TAG = "link"

/**
 * A title over a subtitle, each with the alignment, size and paddings the item gives.
 */
@Composable
fun TitleAndSubtitle(item: TitleSubtitleItem = TitleSubtitleItem()) {
    // Both lines fill the width, so the item's text alignments take effect. titleId and subtitleId
    // go straight to stringResource, so both must name existing strings, the default
    // TitleSubtitleItem's included.
    Column(modifier = Modifier.fillMaxWidth()) {
        // A titleTextSize that is specified overrides the size given by the h5 style.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = item.titleStartPadding, end = item.titleEndPadding, top = item.titleTopPadding),
            text = stringResource(item.titleId),
            textAlign = item.titleTextAlign,
            fontSize = item.titleTextSize,
            style = AppTheme.typography.h5,
            color = AppTheme.colors.textPrimary
        )
        // The gap above the subtitle is always spaces.small; only the bottom padding comes from
        // the item.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = item.subtitleStartPadding,
                    end = item.subtitleEndPadding,
                    top = AppTheme.spaces.small,
                    bottom = item.subtitleBottomPadding
                ),
            text = stringResource(item.subtitleId),
            textAlign = item.subtitleTextAlign,
            fontSize = item.subtitleTextSize,
            style = AppTheme.typography.body4,
            color = AppTheme.colors.textSecondary
        )
    }
}

/**
 * The empty-state and error layout: a picture, a title with its subtitle, and up to two buttons
 * under them. With no item it shows the default title and subtitle alone.
 */
@Composable
fun BasicLayout(modifier: Modifier = Modifier, basicLayoutItem: BasicLayoutItem? = null) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The picture comes from the BasicLayoutItem, so the null default shows no image, only the
        // default title and subtitle.
        basicLayoutItem?.let {
            Image(
                painter = painterResource(it.iconId),
                contentDescription = null,
                modifier = Modifier.padding(bottom = AppTheme.spaces.large)
            )
        }
        TitleAndSubtitle(basicLayoutItem?.titleAndSubtitleItem ?: TitleSubtitleItem())
        // Each button appears only when the item sets it. The first has large top spacing and the
        // second small, which keeps it close to the first.
        basicLayoutItem?.button1Item?.let { ButtonBasedOnType(item = it, modifier = Modifier.padding(top = AppTheme.spaces.large)) }
        basicLayoutItem?.button2Item?.let { ButtonBasedOnType(item = it, modifier = Modifier.padding(top = AppTheme.spaces.small)) }
    }
}
