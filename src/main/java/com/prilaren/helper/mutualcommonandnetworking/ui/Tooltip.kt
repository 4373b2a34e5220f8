/*
 * Holds one tooltip's id, text and styling, plus the Balloon and anchor view that the tooltip
 * extension functions store on it once it is created or shown; those functions also overwrite
 * arrowOrientation and overlayShape from their own arguments.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.view.View
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.overlay.BalloonOverlayShape

data class Tooltip constructor(
    val id : String = "", // unique id of the tooltip
    val text: String,
    val confirmText: String? = null,
    var balloon: Balloon? = null, // keep the instance for reference if needed
    var targetView: View? = null, // keep the instance for reference if needed
    var arrowOrientation: ArrowOrientation = ArrowOrientation.TOP,
    var overlayShape: BalloonOverlayShape = BalloonOverlayRoundRect(
        12f,
        12f
    ),
    val styles: Styles = Styles()) {

    /**
     * Colours are hex digits without '#'; the extensions read only the first background colour.
     */
    data class Styles(
        val color: String = "272525",
        val backgroundColors: List<String> = listOf("f9f9f9"),
        val textAlign: String = Styles.ALIGN_CENTER) {
        companion object {
            const val ALIGN_LEFT: String = "left"
            const val ALIGN_CENTER: String = "center"
            const val ALIGN_RIGHT: String = "right"
        }
    }
}
