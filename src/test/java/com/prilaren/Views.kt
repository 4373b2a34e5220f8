package com.prilaren

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** [view] and all the views below it, each before its children. */
fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** The texts of the text views in [view]'s tree. */
fun texts(view: View): List<String> = all(view).filterIsInstance<TextView>().map { it.text.toString() }

/** The first view in [view]'s tree that passes [test]. */
fun find(view: View, test: (View) -> Boolean): View? = all(view).firstOrNull(test)

/** The text view in [view]'s tree that shows [text] on screen. */
fun shown(view: View, text: String): View? = find(view) { it.isShown && it is TextView && it.text?.toString() == text }

/** Taps [view] where the user's finger lands: the nearest of it and its parents that listens for clicks. */
fun tap(view: View) {
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** A finger's tap at the middle of [view], given to its window as a touch: it reaches whatever is on top there. */
fun fingerTap(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val t = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger's drag from the middle of [view] by [dy] pixels (up when negative), given to its window: down, eight
 * moves a frame apart, [during] while it is still down (at the end of the way), then up.
 */
fun fingerDrag(view: View, dy: Float, during: () -> Unit = {}) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
    val root = view.rootView
    val t = SystemClock.uptimeMillis()
    fun touch(action: Int, to: Float) = root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, to, 0))
    touch(MotionEvent.ACTION_DOWN, y)
    for (i in 1..8) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        touch(MotionEvent.ACTION_MOVE, y + dy * i / 8)
    }
    during()
    touch(MotionEvent.ACTION_UP, y + dy)
}

/** A finger held still at the middle of [view] past Android's long-press timeout (the looper's clock moving on meanwhile), then lifted. */
fun fingerHold(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
    val t = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100L))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Where -Dprilaren.screenshots names a folder: [view]'s window drawn into [name].png there, to look at. */
fun screenshot(view: View, name: String) {
    val folder = System.getProperty("prilaren.screenshots") ?: return
    val root = view.rootView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File(folder).mkdirs()
    File(folder, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
