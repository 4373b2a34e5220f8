/*
 * Displays one ad card in the swipe stack and controls how it is revealed. bind prepares a covered
 * card, and on API 28 and later it loads a blurred copy of the first photo before reporting ready,
 * then fetches the sharp photo. blur and deblur move the card between the covered state and the
 * visible one using the dimmer, the container and the two image views. shouldDeblur is set during
 * loading and tells those methods whether a blurred layer exists. For reward ads, deblur starts a
 * fifteen-second countdown whose finish records the reward and lets the user swipe on. The close
 * button cancels any unfinished countdown and swipes the card away.
 */
package com.prilaren.ads.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaren.R
import com.prilaren.ads.AdInteractor
import com.prilaren.ads.model.Ad
import com.prilaren.ads.model.AdAction
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.ui.view.VerticalSwipeView

/**
 * bind must run before deblur or loadDeBlurredPhoto, because both read the lateinit ad.
 */
class AdViewHolder constructor(
    view: View,
    private val adInteractor: AdInteractor,
    private val mainInteractor: SwipeFragment.InteractionListener,
    private var swipeFragment: SwipeFragment
) : com.prilaren.ui.fragments.SwipeFragment.ViewHolder<AdSwipeItem>(view) {

    override var swipeContent: VerticalSwipeView = view.findViewById(R.id.swipeContainer)
    private val container: View = view.findViewById(R.id.container)
    val content: AppCompatImageView = view.findViewById(R.id.content)
    private val button: AppCompatButton = view.findViewById(R.id.button)
    private val dimmer: View = view.findViewById(R.id.dimmer)
    var blurImage: AppCompatImageView = view.findViewById(R.id.blurImage)
    private var closeButton: AppCompatImageView = view.findViewById(R.id.close)
    private var swipeUpToContinue: TextView = view.findViewById(R.id.swipe_up_to_continue)
    private var timerBar: ProgressBar = view.findViewById(R.id.ad_mob_timer)
    private var timerContainer: ConstraintLayout = view.findViewById(R.id.timer_header)

    /**
     * Pending reward countdown, or null once it has finished or been cancelled.
     */
    private var timer: CountDownTimer? = null

    private lateinit var ad: Ad

    /**
     * True only when a blurred layer was requested (the API 28+ path). blur and deblur then
     * crossfade between blurImage and content instead of showing content directly.
     */
    private var shouldDeblur = false

    var swipeItem: AdSwipeItem? = null

    /**
     * Views are set up only when readyCallback is non-null; with null, the item is stored and
     * nothing else changes. The callback fires once the card can be shown: at once when there are
     * no photos or below API 28, otherwise after the blurred photo arrives.
     */
    override fun bind(swipeItem: AdSwipeItem, readyCallback: ((SwipeFragment.ViewHolder<in AdSwipeItem>) -> Unit)?) {
        this.swipeItem = swipeItem
        ad = swipeItem.ad
        readyCallback?.let {
            // The card starts fully covered so that deblur can fade it in from zero.
            dimmer.alpha = 1F
            container.alpha = 0F
            content.alpha = 0F

            when (ad.action) {
                AdAction.BUTTON, AdAction.DEEPLINK, AdAction.MUTUAL_DATES -> {
                    button.visibility = View.VISIBLE
                    button.text = ad.ctaText
                    ViewCompat.setBackgroundTintList(
                        button,
                        ContextCompat.getColorStateList(
                            view.context,
                            R.color.primary_color
                        )
                    )
                    // rewardReceived is read when the button is tapped, so a tap after the
                    // countdown has finished reports the reward as received.
                    button.setOnClickListener { adInteractor.adClicked(ad, swipeItem.rewardReceived) }
                }
                else -> button.visibility = View.GONE
            }

            // Reward ads dim the swipe-up hint until startAdMobTimer finishes and fades it back to
            // full alpha.
            if (swipeItem.isRewardAd) {
                swipeUpToContinue.alpha = .15f
                timerContainer.visibility = View.VISIBLE
            } else {
                swipeUpToContinue.alpha = 1f
                timerContainer.visibility = View.GONE
            }

            if (ad.photos.isNullOrEmpty()) {
                it.invoke(this)
            } else {
                startDownloadingPhoto(it)
            }

            // Stops an unfinished countdown so it cannot grant the reward after the card is
            // dismissed. Once the reward is received, onFinish has already set timer to null.
            closeButton.setOnClickListener {
                if (!swipeItem.rewardReceived) {
                    timer?.cancel()
                    timer = null
                }
                swipeFragment.autoSwipeDown()
            }
        }
    }

    private fun startDownloadingPhoto(readyCallback: ((SwipeFragment.ViewHolder<in AdSwipeItem>) -> Unit)) {
        // On API 28 and later the covered card shows a blurred first photo. Older versions skip
        // the blur layer and leave the sharp photo under the dimmer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            shouldDeblur = true
            Glide.with(view.context)
                .asBitmap()
                .load(ad.photos!![0].url)
                .apply(RequestOptions.centerCropTransform())
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(50)
                    )
                )
                .into(object : BitmapImageViewTarget(blurImage) {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                        // Glide clears only the image and not the background set below, so the
                        // background is cleared here to keep a recycled card from showing the
                        // previous ad's blur.
                        blurImage.background = null
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        super.onResourceReady(resource, transition)
                        blurImage.background = BitmapDrawable(view.context.resources, resource)
                        // Ready is reported only after the blurred layer is in place. The sharp
                        // photo is fetched next so the later crossfade has a target.
                        readyCallback.invoke(this@AdViewHolder)
                        loadDeBlurredPhoto()
                    }
                })
        } else {
            shouldDeblur = false
            readyCallback.invoke(this@AdViewHolder)
            loadDeBlurredPhoto()
        }
    }

    /**
     * Returns the card to the covered state. With a blur layer, the sharp content is hidden behind
     * it; without one, the sharp content stays visible under the full dimmer.
     */
    override fun blur() {
        dimmer.alpha = 1F
        container.alpha = 0f

        if (shouldDeblur) {
            content.alpha = 0F
            blurImage.alpha = 1F
        } else {
            content.alpha = 1F
            blurImage.alpha = 0F
        }
    }

    override fun deblur() {
        // Marks the ad as visible only when an item has been bound.
        if (swipeItem != null) {
            swipeFragment?.markAddIsVisible()
        }
        // Reward ads need the screen prepared before the fade begins.
        if (swipeItem?.isRewardAd == true) {
            swipeFragment?.prepScreenForAdMobAdEntrance()
        }

        // Over deblurDuration the value v runs from 0 to 1. The container gets alpha v and the
        // dimmer 1 - v, and with a blur layer blurImage gets 1 - v and content gets v. For
        // example, at v = 0.25 the dimmer is 0.75 and the container 0.25.
        ValueAnimator.ofFloat(0F, 1F)
            .setDuration(deblurDuration)
            .apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    container.alpha = value
                    dimmer.alpha = 1 - value
                    if (shouldDeblur) {
                        blurImage.alpha = 1 - value
                        content.alpha = value
                    }
                }

                addListener(object : AnimatorListenerAdapter() {
                    // The view is reported when the animator ends, not when the fade starts.
                    override fun onAnimationEnd(animation: Animator) {
                        adInteractor.adViewed(ad)
                    }
                })
            }
            .also {
                // The undo button is hidden just before the fade starts.
                mainInteractor.hideUndoButton()
                it.start()
            }

        // The reward countdown starts together with the fade, without waiting for it to end.
        if (swipeItem?.isRewardAd == true) {
            startAdMobTimer()
        }
    }

    fun loadDeBlurredPhoto() {
        // The suffix check is case-sensitive. A URL ending in .gif loads as an animated
        // GifDrawable, and anything else loads as a still bitmap. Both branches dereference the
        // first photo and its URL with !!.
        if (ad.photos!![0].url!!.endsWith(".gif")) {
            Glide.with(view.context)
                .asGif()
                .load(ad.photos!![0].url)
                .into(object : ImageViewTarget<GifDrawable>(content) {
                    // The background is cleared for the same recycling reason as with the blur
                    // layer.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                        content.background = null
                    }

                    // setResource places the drawable by hand. Reward ads fit the whole image on a
                    // solid colour; other ads crop to fill and reuse the same drawable as the
                    // background.
                    override fun setResource(resource: GifDrawable?) {
                        if (swipeItem != null && swipeItem!!.isRewardAd) {
                            content.scaleType = ImageView.ScaleType.FIT_CENTER
                            content.setBackgroundColor(ContextCompat.getColor(view.context, R.color.textContrast))
                        } else {
                            content.scaleType = ImageView.ScaleType.CENTER_CROP
                            content.background = resource
                        }
                        content.setImageDrawable(resource)
                    }
                })
        } else {
            Glide.with(view.context)
                .asBitmap()
                .load(ad.photos!![0].url)
                .into(object : BitmapImageViewTarget(content) {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                        content.background = null
                    }

                    // Same layout rule as the GIF branch: reward ads use FIT_CENTER on a solid
                    // colour, and other ads use CENTER_CROP with the bitmap also set as the
                    // background.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)
                        if (swipeItem != null && swipeItem!!.isRewardAd) {
                            content.scaleType = ImageView.ScaleType.FIT_CENTER
                            content.setBackgroundColor(ContextCompat.getColor(view.context, R.color.textContrast))
                        } else {
                            content.scaleType = ImageView.ScaleType.CENTER_CROP
                            content.background = BitmapDrawable(view.context.resources, resource)
                        }
                    }
                })
        }
    }

    private fun startAdMobTimer() {
        // Progress counts ticks. 15000 ms at 150 ms per tick gives about 100 ticks of one step
        // each, and onFinish sets the bar to 100 so it ends full even if a tick is skipped.
        timerBar.progress = 0
        timer = object : CountDownTimer(15000, 150) {
            override fun onFinish() {
                swipeItem?.let {
                    // The bound item is passed to the fragment to record the reward.
                    swipeFragment?.setRewardReceived(it)
                }
                timerBar.progress = 100
                swipeUpToContinue.animate()
                    .alpha(1f)
                    .setDuration(500L)
                    .setInterpolator(DecelerateInterpolator())
                // Scrolling is switched on only after the reward is granted. Clearing timer
                // afterwards leaves a later close tap nothing to cancel.
                swipeFragment.setScrollable(true)
                timer = null
            }

            override fun onTick(millisUntilFinished: Long) {
                timerBar.progress = timerBar.progress + 1
            }
        }
        timer?.start()
    }
}
