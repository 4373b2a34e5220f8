/*
 * Two fire-and-forget helpers run a promo repository call on the IO scheduler and hand the outcome
 * to UI callbacks on the UI scheduler. The repository result arrives as a Response, whose Success
 * branch carries a PremiumPromoResponse. Any other branch, or an exception thrown by the
 * repository call, takes an error path that records a free_premium_error Firebase event. The
 * caller supplies every UI effect as a lambda, so these functions keep no state and return
 * nothing.
 */
package com.prilaren.api.sharedEndpointCalls

import com.prilaren.api.repos.PromoRepository
import com.prilaren.dataobjects.PremiumPromoResponse
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

@Suppress("unused")
fun getMarketingPremiumPromoDuration(promoRepo: PromoRepository, eventName: String, hideLoader: () -> Unit, showComposeScreen: (Int) -> Unit) {
    // fromCallable defers the blocking repository call until subscription. subscribeOn moves that
    // call to IO, and observeOn brings the result back to UI so the lambdas may touch views.
    Single.fromCallable { promoRepo.getMarketingPremiumPromoDuration(eventName) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                    { queriedStatus ->
                        when (queriedStatus) {
                            is Response.Success -> {
                                val premiumPromoResponse: PremiumPromoResponse = queriedStatus.data
                                val premiumDaysGranted = premiumPromoResponse.premiumDaysGranted
                                // Only a nonzero day count reaches the UI callbacks; for example,
                                // 7 days granted calls hideLoader and then showComposeScreen(7).
                                if (premiumDaysGranted != 0) {
                                    hideLoader()
                                    showComposeScreen(premiumDaysGranted)
                                }
                            }
                            else -> {
                                Analytics.track("free_premium_error", AnalyticsTrackerSelector.FIREBASE)
                                hideLoader()
                            }
                        }
                    },
                    {
                        // Reached when the repository call throws instead of returning a Response.
                        Analytics.track("free_premium_error", AnalyticsTrackerSelector.FIREBASE)
                        hideLoader()
                        Timber.e("premiumPromo qualifiesForPremiumPromo Failed $it")
                    }
            )
}

@Suppress("unused")
fun applyMarketingPremiumPromo(promoRepo: PromoRepository, eventName: String, hideLoader: () -> Unit, showError: (ifRedeemed: Boolean) -> Unit, showComposeScreen: (String, Boolean, Int) -> Unit, id: String) {
    Single.fromCallable { promoRepo.applyMarketingPremiumPromo(eventName) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                    { queriedStatus ->
                        when (queriedStatus) {
                            is Response.Success -> {
                                val premiumPromoResponse: PremiumPromoResponse = queriedStatus.data
                                // A successful reply with redeemed false is handled like a
                                // failure: the screen is shown unredeemed with 0 days,
                                // showError(false) runs, and an error event is tracked.
                                if(!premiumPromoResponse.redeemed) {
                                    showComposeScreen(id, false, 0)
                                    showError(false)
                                    Analytics.track("free_premium_error", AnalyticsTrackerSelector.FIREBASE)
                                } else {
                                    Analytics.track("free_premium_confirmation", AnalyticsTrackerSelector.FIREBASE)
                                    // This is the only path that passes true and the granted day
                                    // count, for example showComposeScreen(id, true, 30) when the
                                    // reply grants 30 days.
                                    showComposeScreen(id, true, premiumPromoResponse.premiumDaysGranted)
                                }
                            }
                            is Response.Error.OtherError -> {
                                showComposeScreen(id, false, 0)
                                // HTTP 409 is the only status that passes true to showError; every
                                // other OtherError code passes false.
                                if(queriedStatus.code == 409)
                                    showError(true)
                                else
                                    showError(false)
                                Analytics.track("free_premium_error", AnalyticsTrackerSelector.FIREBASE)
                            }
                            else -> {
                                showComposeScreen(id, false, 0)
                                showError(false)
                                Analytics.track("free_premium_error", AnalyticsTrackerSelector.FIREBASE)
                            }
                        }
                        // Placed after the when so the loader is hidden for every Response branch,
                        // whether success or error.
                        hideLoader()
                    },
                    {
                        // The thrown-exception path repeats the unredeemed screen and
                        // showError(false), hiding the loader before the error is displayed.
                        showComposeScreen(id, false, 0)
                        hideLoader()
                        showError(false)
                        Analytics.track("free_premium_error", AnalyticsTrackerSelector.FIREBASE)
                        Timber.e("premiumPromo qualifiesForPremiumPromo Failed $it")
                    }
            )
}
