/*
 * Applies one balloon event to a balloon window: OPEN shows it below its anchor and sets the
 * match_coachmark flag in the tutorial preferences, CLOSE dismisses it, and any other event does
 * nothing.
 */
package com.prilaren.chat.chatList

import android.content.Context
import android.content.SharedPreferences

import com.prilaren.helper.mutualcommonandnetworking.ui.BalloonEvent
import com.skydoves.balloon.compose.BalloonWindow

internal class BalloonEventHandler(
    private val event: BalloonEvent,
    private val balloonWindow: BalloonWindow,
    private val fragment: ChatListFragment
) {

    operator fun invoke() {
        when (event) {
            BalloonEvent.OPEN -> {
                balloonWindow.showAlignBottom()
                // With no activity attached to the fragment, the balloon is still shown but no
                // flag is written.
                val sharedPreference: SharedPreferences? =
                    fragment.activity?.getSharedPreferences("tutorial", Context.MODE_PRIVATE)

                sharedPreference?.let {
                    with(it.edit()) {
                        putBoolean("match_coachmark", true)
                        // apply writes in the background and reports no failure.
                        apply()
                    }
                }
            }
            BalloonEvent.CLOSE -> {
                balloonWindow.dismiss()
            }
            else -> {}
        }
    }
}
