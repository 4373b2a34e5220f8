/*
 * Shows a native ad on a vertical swipe screen and holds it there until a short countdown ends.
 * bind stores the item and inflates a fresh ad layout into the container, optionally starting
 * hidden. blur hides the content behind the dimmer and stops the countdown. deblur fades the
 * content in and starts a two-second countdown that fills a progress bar, then lets the fragment
 * scroll and brightens the swipe hint. bind, blur and each new start all cancel the current
 * countdown first.
 */
package com.prilaren.ads.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.formats.AdChoicesView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.prilaren.R
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.ui.view.VerticalSwipeView

import java.io.Serializable

class AdMobAdViewHolder(private var context: Context, private var swipeFragment: SwipeFragment, view: View) : SwipeFragment.ViewHolder<AdMobAdSwipeItem>(view) {
    override var swipeContent: VerticalSwipeView = view.findViewById<View>(R.id.swipe_content) as VerticalSwipeView
    private val content: View = view.findViewById<View>(R.id.content)
    private val dimmer: View = view.findViewById<View>(R.id.dimmer)
    private val container: FrameLayout = view.findViewById<View>(R.id.native_ad_container) as FrameLayout

    private lateinit var ad: UnifiedNativeAd
    private lateinit var swipeItem: AdMobAdSwipeItem
    private lateinit var adView: ConstraintLayout
    private var swipeUpToContinue: TextView? = null
    private var timer: ProgressBar? = null
    private var adMobCountDown: CountDownTimer? = null
    /**
     * The context is cast to Activity when the holder is built, so it must be created with an
     * Activity context or construction throws.
     */
    private val activity = context as Activity

    override fun bind(
        swipeItem: AdMobAdSwipeItem,
        readyCallback: ((viewHolder: SwipeFragment.ViewHolder<in AdMobAdSwipeItem>) -> Unit)?
    ) {
        // Cancelling here stops a countdown left from the item this holder showed before, so its
        // onFinish cannot fire after rebinding.
        adMobCountDown?.cancel()
        adMobCountDown = null
        ad = swipeItem.ad
        this.swipeItem = swipeItem

        // With a ready callback the item starts hidden, fully dimmed with transparent content,
        // until deblur fades it in; the callback itself is not invoked here.
        if (readyCallback != null) {
            dimmer.alpha = 1f
            content.alpha = 0f
        }

        inflateAd(ad)
    }

    override fun blur() {
        adMobCountDown?.cancel()
        adMobCountDown = null
        dimmer.alpha = 1f
        content.alpha = 0f
    }

    override fun deblur() {
        swipeFragment.prepScreenForAdMobAdEntrance()
        // The value runs from 0 to 1 over deblurDuration, so the content fades in as the dimmer
        // fades out, and the two alphas always add up to 1.
        val anim = ValueAnimator.ofFloat(0f, 1f).setDuration(deblurDuration)

        anim.addUpdateListener { animation ->
            (animation.animatedValue as Float).let {
                content.alpha = it
                dimmer.alpha = 1 - it
            }
        }
        anim.start()
        startAdMobTimer(2)
    }

    private fun inflateAd(ad: UnifiedNativeAd) {

        // Each call inflates a new layout, and swipeUpToContinue and timer are reassigned to views
        // inside it, so the countdown updates the layout that is currently shown.
        adView = LayoutInflater.from(context).inflate(
            R.layout.swipe_item_audience_network_ad_content,
            container,
            false
        ) as ConstraintLayout


        swipeUpToContinue = adView.findViewById<View>(R.id.swipe_up_to_continue) as TextView
        timer = adView.findViewById<View>(R.id.ad_mob_timer) as ProgressBar

        val adUnifiedView = adView.findViewById<View>(R.id.content_container) as UnifiedNativeAdView
        val adIconView = adView.findViewById<View>(R.id.native_ad_icon) as ImageView
        val adTitleView = adView.findViewById<View>(R.id.native_ad_title) as TextView
        val adBodyView = adView.findViewById<View>(R.id.advertiser_copy) as TextView
        val adMediaView = adView.findViewById<View>(R.id.native_ad_media) as MediaView
        val adAdvertiserView = adView.findViewById<View>(R.id.native_ad_sponsored_label) as TextView
        val adCallToAction = adView.findViewById<View>(R.id.native_ad_call_to_action) as Button
        val adAdChoicesView = adView.findViewById<View>(R.id.ad_choices) as AdChoicesView

        val skipAdsContainer =  adView.findViewById<View>(R.id.skip_ads_with_mutual_up_container) as ConstraintLayout

        // Every asset view is registered with the UnifiedNativeAdView before setNativeAd is
        // called, which the SDK needs to track clicks and impressions on those views.
        adUnifiedView.mediaView = adMediaView
        adMediaView.setMediaContent(ad.mediaContent)
        adMediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)


        if (ad.adChoicesInfo != null) {
            adUnifiedView.adChoicesView = adAdChoicesView
        }

        adUnifiedView.headlineView = adTitleView
        // A missing asset hides its view with GONE; because the layout is freshly inflated on each
        // bind, no view stays hidden from a previous ad.
        ad.headline?.let {
            adTitleView.text = it
        } ?: run {
            adTitleView.visibility = View.GONE
        }

        adUnifiedView.bodyView = adBodyView
        ad.body?.let {
            adBodyView.text = it
        } ?: run {
            adBodyView.visibility = View.GONE
        }

        adUnifiedView.advertiserView = adAdvertiserView
        ad.advertiser?.let {
            adAdvertiserView.text = it
        } ?: run {
            adAdvertiserView.visibility = View.GONE
        }

        adUnifiedView.iconView = adIconView
        ad.icon?.let {
            adIconView.setImageDrawable(it.drawable)
        } ?: run {
            adIconView.visibility = View.GONE
        }

        adUnifiedView.callToActionView = adCallToAction
        ad.callToAction?.let {
            adCallToAction.text = it
        } ?: run {
            adCallToAction.visibility = View.GONE
        }

        // A tap opens the paywall with the no-ads string as the starting side and the
        // ad_mob_no_ads entrance.
        skipAdsContainer.setOnClickListener {
            val intent = Intent(activity, PaywallActivity::class.java).apply {
                putExtra("starting_side", context.resources.getString(R.string.no_Ads))
                putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.ad_mob_no_ads as Serializable)

            }
            context.startActivity(intent)
        }


        // Clearing the container first leaves only one ad layout in it across rebinds.
        container.removeAllViews()
        adUnifiedView.setNativeAd(ad)

        container.addView(adView)

        // The hint starts faint, and onFinish brings it to full opacity.
        swipeUpToContinue?.alpha = .15f
    }

    /**
     * With timeSeconds 2 the timer runs for 2000 ms and ticks every 20 ms, so about 100 ticks.
     * onFinish sets progress to exactly 100 in case the ticks fall short.
     */
    private fun startAdMobTimer(timeSeconds: Int){
        adMobCountDown?.cancel()
        timer?.progress = 0
        // Progress advances by one per tick, reaching the bar's end after the given seconds
        adMobCountDown = object : CountDownTimer(1000 * timeSeconds.toLong(), (10 * timeSeconds).toLong()){
            override fun onTick(millisUntilFinished: Long) {
                timer?.let {
                    it.progress ++
                }

            }

            override fun onFinish() {
                timer?.let{ it.progress = 100}
                swipeUpToContinue?.let {
                    it.animate()
                        .alpha(1f)
                        .setDuration(500L)
                        .setInterpolator(DecelerateInterpolator())
                }

                // Scrolling is enabled only when the countdown completes; a blur or rebind cancels
                // the countdown, so this step is skipped.
                swipeFragment.setScrollable(true)
                adMobCountDown = null
            }
        }
        adMobCountDown?.start()
    }
}
