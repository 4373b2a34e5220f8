/*
 * Builds Balloon tooltips from a Tooltip and shows them anchored to a view. createTooltip and
 * showTooltip both copy the arrow orientation, overlay shape and anchor onto the Tooltip, then go
 * through createBalloon, which reuses tooltip.balloon when set and otherwise configures a new
 * Balloon from the Tooltip's styles. The Balloon is stored back on the Tooltip, so calling
 * createTooltip first lets a later showTooltip show that instance with the lifecycle owner given
 * at creation.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.prilaren.helper.mutualcommonandnetworking.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.overlay.BalloonOverlayShape
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.showAlignLeft
import com.skydoves.balloon.showAlignRight
import com.skydoves.balloon.showAlignTop
import timber.log.Timber

/**
 * Prepares without showing; if the Tooltip already carries a Balloon, that one is kept and only
 * gets the dismiss listener, so new overlayShape or arrowOrientation values do not reach it.
 */
fun View.createTooltip(
    tooltip: Tooltip,
    overlayShape: BalloonOverlayShape = BalloonOverlayRoundRect(
        12f,
        12f
    ),
    arrowOrientation: ArrowOrientation = ArrowOrientation.TOP,
    preferenceEnabled: Boolean = true,
    lifecycleOwner: LifecycleOwner? = null,
    onDismissListener: (() -> Unit)? = null
): Tooltip {
    Timber.d("createTooltip(): tooltip = $tooltip")
    tooltip.overlayShape = overlayShape
    tooltip.arrowOrientation = arrowOrientation
    tooltip.targetView = this
    val balloon = createBalloon(tooltip, preferenceEnabled, context, lifecycleOwner)
    onDismissListener?.let { balloon.setOnBalloonDismissListener(it) }
    tooltip.balloon = balloon
    return tooltip
}

fun View.showTooltip(
    tooltip: Tooltip,
    overlayShape: BalloonOverlayShape = BalloonOverlayRoundRect(
        12f,
        12f
    ),
    arrowOrientation: ArrowOrientation = ArrowOrientation.TOP,
    preferenceEnabled: Boolean = true,
    offsetTop: Point? = null,
    offsetBottom: Point? = null,
    offsetStart: Point? = null,
    offsetEnd: Point? = null,
    onDismissListener: (() -> Unit)? = null
) {
    // An invisible or gone view shows nothing and leaves the Tooltip untouched.
    if (visibility == View.VISIBLE) {
        Timber.d("showTooltip(): tooltip = $tooltip")
        tooltip.overlayShape = overlayShape
        tooltip.arrowOrientation = arrowOrientation
        tooltip.targetView = this
        // A Balloon built here has no lifecycle owner; pass one through createTooltip beforehand
        // to get one.
        val balloon = tooltip.balloon ?: createBalloon(tooltip, preferenceEnabled, context)
        onDismissListener?.let { balloon.setOnBalloonDismissListener(it) }
        Log.d(null, "Arrow Orientation Balloon: $arrowOrientation")
        // Only the first non-null offset counts: with offsetTop and offsetEnd both set, the
        // balloon shows above, shifted by offsetTop's x and y. Offset shows run at once; the
        // default path is posted and skipped when the activity is finishing.
        when {
            offsetTop != null -> showAlignTop(balloon, offsetTop.x, offsetTop.y)
            offsetBottom != null -> showAlignBottom(balloon, offsetBottom.x, offsetBottom.y)
            offsetStart != null -> showAlignLeft(balloon, offsetStart.x, offsetStart.y)
            offsetEnd != null -> showAlignRight(balloon, offsetEnd.x, offsetEnd.y)
            else -> show(balloon, arrowOrientation)
        }

        tooltip.balloon = balloon
    }
}

/**
 * Creates the tooltip view
 */
private fun createTooltipView(context: Context, tooltip: Tooltip): View {
    // The layout must contain a TextView with id title, which receives the text, colour and
    // gravity.
    val view = context.inflate(R.layout.tooltip)
    val titleView = view.findViewById<TextView>(R.id.title)
    titleView.setTextColor(tooltip.textColor)
    titleView.text = tooltip.text
    titleView.gravity = tooltip.textGravity
    return view
}

private fun Context.inflate(@LayoutRes layout: Int): View =
    LayoutInflater.from(this).inflate(layout, null, false)

/**
 * Places the balloon opposite its arrow so the arrow points at the view: a TOP arrow shows it
 * below, a START arrow to the right.
 */
private fun View.show(balloon: Balloon, arrowOrientation: ArrowOrientation) {
    // Posting runs the show after work already queued on the view's message queue, such as a
    // pending layout pass.
    post {
        if (isActivityFinishing) {
            return@post
        }

        when (arrowOrientation) {

            ArrowOrientation.START -> showAlignRight(balloon)
            ArrowOrientation.END -> showAlignLeft(balloon)
            ArrowOrientation.TOP -> showAlignBottom(balloon)
            ArrowOrientation.BOTTOM -> showAlignTop(balloon)
        }
    }
}

/**
 * Returns tooltip.balloon unchanged when set, so the builder settings below apply only on the
 * first call for a Tooltip.
 */
private fun createBalloon(
    tooltip: Tooltip,
    preferenceEnabled: Boolean = true,
    context: Context,
    lifecycleOwner: LifecycleOwner? = null
): Balloon {
    return tooltip.balloon ?: Balloon.Builder(context).run {
        // The builder's own orientation, still its default BOTTOM here, so always the up arrow:
        // Balloon turns the arrow drawable to the orientation set below.
        val arrowRes = when(arrowOrientation){
            ArrowOrientation.START -> R.drawable.ic_coachmarkarrow_left
            ArrowOrientation.END -> R.drawable.ic_coachmarkarrow_right
            ArrowOrientation.TOP -> R.drawable.ic_coachmarkarrow_down
            ArrowOrientation.BOTTOM -> R.drawable.ic_coachmarkarrow_up
        }
        setLifecycleOwner(lifecycleOwner)
        setLayout(createTooltipView(context, tooltip))
        setWidthRatio(0.65f)
        setCornerRadius(15f)
        // With ALIGN_ANCHOR the arrow is positioned against the anchor, 0.5 meaning its centre.
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setArrowOrientation(tooltip.arrowOrientation)
        setArrowSize(15)
        setArrowPosition(0.5f)
        // Arrow and body share the first background colour so they read as one shape.
        setArrowColor(tooltip.backgroundColor)
        setArrowDrawableResource(arrowRes)
        setBackgroundColor(tooltip.backgroundColor)
        setOverlayShape(tooltip.overlayShape)
        setOverlayPadding(6f)
        setOverlayColorResource(R.color.black_scrim_color)
        setIsVisibleOverlay(true)
        setFocusable(false)
        setBalloonAnimation(BalloonAnimation.FADE)
        // Balloon then keeps a persisted show count under tooltip.id and stops showing once it is
        // reached; tooltips sharing an id share that count.
        if (preferenceEnabled) {
            setPreferenceName(tooltip.id)
        }
        build()
    }
}

/**
 * True when no Activity is found in the context chain, so show skips such views.
 */
private val View.isActivityFinishing: Boolean
    get() = (findActivity()?.isFinishing ?: true)

private val View.viewCenterLocation: Point
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return Point(location[0] + measuredWidth / 2, location[1] + measuredHeight / 2)
    }

private val View.screenHeightPixels: Int
    get() = context.resources.displayMetrics.heightPixels

/**
 * White when styles.color is missing or not a valid colour.
 */
private val Tooltip.textColor: Int
    get() = parseColor(styles.color, Color.WHITE)

/**
 * The tooltip text gravity
 */
private val Tooltip.textGravity: Int
    get() = when (styles.textAlign) {

        // Left and right keep vertical centring; any other value, including unknown text, centres
        // both ways.
        Tooltip.Styles.ALIGN_LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
        Tooltip.Styles.ALIGN_RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.CENTER
    }

/**
 * The tooltip background color
 */
private val Tooltip.backgroundColor: Int
    get() = parseColor(styles.backgroundColors.first())

/**
 * The activity this view is shown in, looked up through the context's wrappers.
 */
private fun View.findActivity(): Activity? {
    var current: Context? = context
    // Follows baseContext links through wrappers such as themed contexts; reaching a context that
    // is not a wrapper yields null.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * A colour written as hex digits without the '#', as the tooltip styles hold them ("272525");
 * defaultColor when the text is missing or not a colour.
 */
private fun parseColor(hex: String?, defaultColor: Int = Color.BLACK): Int =
    hex?.let { runCatching { Color.parseColor(if (it.startsWith("#")) it else "#$it") }.getOrNull() } ?: defaultColor
