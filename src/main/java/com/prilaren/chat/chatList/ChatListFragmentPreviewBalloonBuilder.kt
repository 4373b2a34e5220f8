/*
 * Configures the coachmark balloon: a white, wrap-sized bubble with a centred arrow and elastic
 * animation, shown over a gray overlay and dismissed on click.
 */
package com.prilaren.chat.chatList

import com.prilaren.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

internal object ChatListFragmentPreviewBalloonBuilder : (Balloon.Builder) -> Unit {
    override fun invoke(builder: Balloon.Builder) {
        builder.apply {
            setArrowSize(10)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            // With ALIGN_ANCHOR, 0.5 puts the arrow at the middle of the anchor rather than the
            // middle of the bubble.
            setArrowPosition(0.5f)
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setPadding(12)
            setCornerRadius(8f)
            setBackgroundColorResource(R.color.white)
            setBalloonAnimation(BalloonAnimation.ELASTIC)
            setIsVisibleOverlay(true)
            setOverlayColorResource(R.color.transparent_gray)
            // The overlay leaves a rounded rectangle around the anchor, with both corner radii
            // 100, so the anchor stays visible through the gray.
            setOverlayShape(BalloonOverlayRoundRect(100f, 100f))
            setDismissWhenClicked(true)
        }
    }
}
