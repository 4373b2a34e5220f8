/*
 * Builds the promotion screen's state from a feature-flag fetch that starts when the presenter is
 * created. The fetch runs on the IO scheduler and is observed on the UI scheduler. On success,
 * onboardingPaywallA chooses the title and path A. A non-success response or an error falls back
 * to the default title with path A off. In every case the loader is hidden and startAnimation is
 * raised. State reaches the view only between onStart and onStop, and onStart re-sends the latest
 * state.
 */
package com.prilaren.newOnboardingV2.mutualUpPromotion

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class MutualUpPromotionPresenter @Inject constructor(private val view: View, private val userRepo: UserRepository, private val res: ResourceProvider) {

    /**
     * Gates the state setter so the view is not updated while stopped.
     */
    var started = false


    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val titleString: String = "",
        val startAnimation: Boolean = false,
        val pathA: Boolean = false
    )

    interface View {
        fun updateState(state: State)
    }

    /**
     * The default shows the loader with an empty title until the fetch finishes.
     */
    var state = State()
        set(value) {
            field = value
            if(started) {
                view.updateState(value)
            }
        }

    init {
        getFeatureFlags()
    }

    fun getFeatureFlags() {
        Single.fromCallable { userRepo.getFeatureFlags() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                // Any response that is not Success is handled like a thrown error.
                if (it is Response.Success) {
                    state = state.copy(
                        loaderVisibility = android.view.View.GONE,
                        titleString = res.getString(if (it.data.onboardingPaywallA) R.string.shoot_your_best_shot else R.string.onboarding_premium_title),
                        pathA = it.data.onboardingPaywallA,
                        startAnimation = true
                    )
                } else {
                    handleGetFeatureFlagFail()
                }
            }, {
                handleGetFeatureFlagFail()
                Timber.e(it)
            })
    }

    private fun handleGetFeatureFlagFail() {
        state = state.copy(
            loaderVisibility = android.view.View.GONE,
            titleString = res.getString(R.string.onboarding_premium_title),
            startAnimation = true,
            pathA = false
        )
    }

    fun getPaywallEntranceType() =
        if (state.pathA) PaywallActivity.PaywallEntrance.onboarding_best_shot else PaywallActivity.PaywallEntrance.onboarding_start_strong

    fun turnOffStartAnimation() {
        state = state.copy(startAnimation = false)
    }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }
}
