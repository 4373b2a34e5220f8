/*
 * Glide request listener that drives an in-app notification once its image has loaded. On success
 * it slides the notification layout down into view, vibrates if in-app vibrations are on, and five
 * seconds later slides it back up and makes it invisible. Both the failure path and the end of the
 * slide-out clear the home fragment's notificationInProgress flag, so the flag stays set while the
 * banner is on screen.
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
import com.prilaren.inAppVibrationsIsOn
import de.hdodenhof.circleimageview.CircleImageView

class MatchSuccessImageListener(
    private val fragment: HomeFragment,
    private val inAppNotifImage: CircleImageView
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        fragment.notificationInProgress = false
        // Returning false lets Glide carry on with its own failure handling for the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        fragment.binding?.apply {
            // Slides in from one layout height above its resting spot: with a height of 200 px,
            // translationY animates from -200 to 0 over one second.
            inappNotifRl?.let { notifLayout ->
                ObjectAnimator.ofFloat(
                    notifLayout,
                    View.TRANSLATION_Y,
                    notifLayout.height * -1.0f,
                    0f
                ).apply {
                    duration = 1000
                    inAppNotifImage.visibility = View.VISIBLE
                    notifLayout.visibility = View.VISIBLE
                    start()
                }
            }
        }
        if (inAppVibrationsIsOn(fragment.pref)) {
            // Android 12 (API 31) and later get the vibrator through VibratorManager, and older
            // versions use the vibrator service directly.
            val v: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = fragment.activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                fragment.activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // One 500 ms pulse at the device's default strength.
            val effect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            v.vibrate(effect)
        }

        // The main-looper handler runs the slide-out on the UI thread, and binding is read again
        // at that point because the view may be gone by then.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                fragment.binding?.inappNotifRl?.let { notifLayout ->
                    ObjectAnimator.ofFloat(
                        notifLayout,
                        View.TRANSLATION_Y,
                        0f,
                        notifLayout.height * -1.0f
                    ).apply {
                        duration = 1000
                        addListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                    notifLayout.visibility = View.INVISIBLE
                                    // Clearing the flag only here keeps it set until the banner
                                    // has fully left the screen.
                                    fragment.notificationInProgress = false
                                }

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}
                            }
                        )
                        start()
                    }
                }
            },
            5000 // 5 second delay before animating notification off screen
        )
        // Returning false lets Glide still place the drawable into the target view.
        return false
    }
}
