/*
 * Reacts to a Glide image load for an in-app match notification. It slides the notification panel
 * into view, may vibrate, and slides the panel back out five seconds later. The shared flag
 * fragment.notificationInProgress is cleared in two places: when the load fails, or when the
 * slide-out animation ends. The fragment therefore sees the notification as finished only at those
 * points. Both callbacks return false, so Glide still goes on to handle the failure or to set the
 * drawable on its target.
 */
package com.prilaren.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prilaren.dataobjects.User
import com.prilaren.inAppVibrationsIsOn
import de.hdodenhof.circleimageview.CircleImageView

class MatchImageRequestListener(
    private val fragment: HomeFragment,
    private val user: User,
    private val inAppNotifImage: CircleImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Nothing is shown on failure, so the flag is released right away.
        fragment.notificationInProgress = false
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Starting at minus the panel height puts the panel just above its resting place. For
        // example, a 120 px panel moves from -120 to 0 over 1000 ms. This step is skipped if the
        // binding is null.
        fragment.binding?.inappNotifRl?.let { inAppNotifRl ->
            val animation = ObjectAnimator.ofFloat(
                inAppNotifRl,
                View.TRANSLATION_Y,
                -1f * inAppNotifRl.height,
                0f
            )
            animation.duration = 1000
            inAppNotifImage.visibility = View.VISIBLE
            inAppNotifRl.visibility = View.VISIBLE
            animation.start()
        }

        // The device vibrates for 500 ms only when the user's in-app vibration preference is on.
        if (fragment.pref.inAppVibrationsIsOn()) {
            val vibratorManager: VibratorManager
            val vibrator: Vibrator
            // On API 31 and up the vibrator comes from VibratorManager; older versions read the
            // vibrator service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                vibratorManager = fragment.activity
                    ?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.defaultVibrator
            } else {
                vibrator = fragment.activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // One-shot vibration effects need API 26, so older versions fall back to the
            // deprecated duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(500)
            }
        }

        // Slide the notification back out after five seconds
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).postDelayed({
            // The binding is read again when the delayed block runs, because the view may be gone
            // by then.
            fragment.binding?.inappNotifRl?.let { inAppNotifRl ->
                val animation = ObjectAnimator.ofFloat(
                    inAppNotifRl,
                    View.TRANSLATION_Y,
                    0f,
                    -1f * inAppNotifRl.height
                )
                animation.duration = 1000
                animation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The panel is hidden and the flag cleared only after the slide-out has
                    // finished.
                    override fun onAnimationEnd(animation: Animator) {
                        inAppNotifRl.visibility = View.INVISIBLE
                        fragment.notificationInProgress = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                animation.start()
            }
        }, 5000)
        return false
    }
}
