package com.prilaren

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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
