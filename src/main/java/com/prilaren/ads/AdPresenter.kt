/*
 * Decides when ads and admirer teasers appear during swiping and handles what the user does with
 * an ad. Every swipe goes through incSwipeCount, which counts toward the speed threshold and may
 * fetch a teaser in the background. Ads come from AdRepository and are passed to AdView. A
 * swipe-up or click routes the ad by its AdAction to a paywall, deep link, link or dates screen,
 * and views and clicks are recorded in the repository. Speed, the running count and the teaser's
 * last-shown time are kept in SharedPreferences and survive restarts, while the session flags last
 * only as long as this instance.
 */
package com.prilaren.ads

import android.content.SharedPreferences
import androidx.core.content.edit
import com.prilaren.R
import com.prilaren.ads.model.Ad
import com.prilaren.ads.model.AdAction
import com.prilaren.ads.model.AdPhoto
import com.prilaren.ads.model.AdProvider
import com.prilaren.ads.ui.AdView
import com.prilaren.getProfileSwipeItem
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXDaysAgoOrMore
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class AdPresenter @Inject constructor(
    private val view: AdView,
    private val prefs: SharedPreferences,
    private val res: ResourceProvider,
    private val adRepo: AdRepository,
    @param:Named(KEY_USER_ID) private val userId: String,
    private val userRepo: UserRepository
) : AdInteractor, AdProvider {

    /**
     * Number of swipes between ads, 30 by default; every assignment is also written to
     * preferences.
     */
    var speed = prefs.getInt(KEY_AD_SPEED, DEFAULT_SPEED)
        set(value) {
            field = value
            prefs.edit().putInt(KEY_AD_SPEED, value).apply()
        }

    /**
     * Written on every change, so the count toward the next ad carries over across restarts.
     */
    private var swipeCount = prefs.getInt(KEY_AD_SWIPE_COUNT, 0)
        set(value) {
            field = value
            prefs.edit().putInt(KEY_AD_SWIPE_COUNT, value).apply()
        }
    var adsEnabled = true
    var hasPremium = false
    /**
     * Set only after a successful teaser response, even one with no admirer, which stops further
     * requests for this instance.
     */
    private var hasShownTeaserThisSession = false
    /**
     * Prevents a second teaser request from starting while one is in flight, since swipes can
     * arrive faster than the reply.
     */
    private var isRequestingTeaser = false

    fun incSwipeCount() {
        swipeCount += 1
        // Unpaid users are offered one admirer teaser a session, at most once a week.
        if (!hasPremium && !hasShownTeaserThisSession && !isRequestingTeaser && isTeaserEligible()) getSeeWhoLikesMeTeaser()
        // Example: with speed 30, the 30th swipe shows an ad and resets the count to 0. If the
        // repository has no ad, the count stays at 30 and the next swipe tries again.
        if (adsEnabled && swipeCount >= speed) {
            // Reset swipe count
            adRepo.getNextAd()?.let {
                view.showAdNext(it, false)
                swipeCount = 0
            }
        }
    }

    /**
     * The reward is handled and the click recorded before routing, for every action. DEEPLINK
     * opens the deep link only when both URLs exist, falls back to the CTA URL alone, and does
     * nothing when only the app link is set. Any other action opens the CTA URL if there is one.
     */
    fun adSwipedUp(ad: Ad, rewardReceived: Boolean) {
        if (rewardReceived) {
            view.handleRewardReceived()
        }
        adRepo.adClicked(ad.id)
        if (ad.action == AdAction.MUTUAL_UP) {
            mutualUpAdActedOn(ad)
        } else if (ad.action == AdAction.DEEPLINK) {
            if (ad.ctaUrl != null && ad.applinkUrl != null) {
                view.showDeepLink(ad.ctaUrl, ad.applinkUrl)
            } else if (ad.ctaUrl != null) {
                view.showAdAction(ad.ctaUrl)
            }
        } else if (ad.action == AdAction.MUTUAL_DATES) {
            if (ad.mutualDatesApplink != null) {
                view.openSpecificDate(ad.mutualDatesApplink)
            } else {
                view.openMutualDates()
            }
        } else {
            ad.ctaUrl?.let {
                view.showAdAction(it)
            }
        }
    }

    override fun adClicked(ad: Ad, rewardReceived: Boolean) {
        // Clicks and swipe-ups share one path, so both record the click and route the action the
        // same way.
        adSwipedUp(ad, rewardReceived)
    }

    /**
     * A swipe-down records nothing and only passes on a reward.
     */
    fun adSwipeDown(rewardReceived: Boolean) {
        if (rewardReceived) {
            view.handleRewardReceived()
        }
    }

    override fun adViewed(ad: Ad) {
        adRepo.adViewed(ad.id)
    }

    private fun mutualUpAdActedOn(ad: Ad) {
        // Premium users get no paywall. Ad names outside the five listed give an empty title, and
        // the ad id is passed as text.
        if (!hasPremium) {
            val title = when (ad.name) {
                "notes" -> res.getString(R.string.premium_daily_notes_daily_notes_title)
                "no_ads" -> res.getString(R.string.no_ads_no_ads_title)
                "double_take" -> res.getString(R.string.unlimited_undo_unlimited_undo_title)
                "ninja" -> res.getString(R.string.premium_settings_ninja)
                "ward_hop" -> res.getString(R.string.premium_travel_premium_travel)
                else -> ""
            }
            view.showPaywall(title, ad.id.toString())
        }
    }

    override fun showRewardAd() {
        // When the repository has no ad, a fixed MUTUAL_UP ad is shown instead, so a reward
        // request always puts an ad on screen.
        val ad = adRepo.getNextAd()
        if (ad != null) {
            view.showAdNext(ad, isRewardAd = true)
        } else {
            //display a hardcoded Ad
            Timber.i("devtag no ads available so showing the hardcoded ad")
            view.showAdNext(
                ad = Ad(
                    id = 459,
                    name = "See Who Likes Me: Girl 3",
                    company = "Mutual",
                    description = "Peek over top",
                    action = AdAction.MUTUAL_UP,
                    ctaText = null,
                    ctaUrl = "https://links.example/uFQ1",
                    applinkUrl = null,
                    mutualDatesApplink = null,
                    photos = listOf(AdPhoto(0, 459, "https://ads.example/see-who-likes-me-girl-3.jpg"))
                ), isRewardAd = true
            )
        }
    }

    private fun getSeeWhoLikesMeTeaser() {
        isRequestingTeaser = true
        // The repository call runs on the IO scheduler and the result is handled on the UI
        // scheduler, so the flags and the view are updated there.
        Single.fromCallable {
            userRepo.getSeeWhoLikesMeTeaser(userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        val lastShown = response.data.lastShown
                        hasShownTeaserThisSession = true
                        isRequestingTeaser = false
                        // The server's lastShown value is stored unchanged; isTeaserEligible
                        // parses it later to keep the weekly gap.
                        prefs.edit {
                            putString(KEY_TEASER_LAST_SHOWN, lastShown)
                        }
                        response.data.admirer?.let { admirer ->
                            val profileSwipeItem = getProfileSwipeItem(
                                match = admirer,
                                signedInUserHasLiked = null,
                                hasLiked = true,
                                isAdmirerTeaser = true
                            )
                            view.showSeeWhoLikesMeTeaserNext(profileSwipeItem)
                        }
                    }
                    else -> {
                        // A non-success response clears only the in-flight flag, so a later swipe
                        // can ask again.
                        isRequestingTeaser = false
                    }
                }
            }, {
                // Errors likewise only clear the in-flight flag and are logged.
                isRequestingTeaser = false
                Timber.e(it)
            })
    }

    /**
     * A missing stored time, or one getDateFromString cannot parse, counts as eligible; otherwise
     * the result is wasXDaysAgoOrMore(7) on the stored date.
     */
    private fun isTeaserEligible(): Boolean {
        val lastShown = prefs.getString(KEY_TEASER_LAST_SHOWN, "")
        return if (lastShown.isNullOrEmpty()) {
            true
        } else {
            val lastShownDate = getDateFromString(lastShown)
            if (lastShownDate == null) {
                true
            } else {
                lastShownDate.wasXDaysAgoOrMore(7)
            }
        }
    }

    companion object {

        private const val DEFAULT_SPEED = 30
        private const val KEY_USER_ID = "user__id"
        private const val KEY_AD_SPEED = "ad_speed"
        private const val KEY_AD_SWIPE_COUNT = "swipe_count"
        private const val KEY_TEASER_LAST_SHOWN =
            "admirer_teaser_last_shown_time_stamp"
    }
}
