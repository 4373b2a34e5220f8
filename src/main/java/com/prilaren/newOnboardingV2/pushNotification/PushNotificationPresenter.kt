/*
 * Drives the push-notification onboarding step through a passive View. Every change to the
 * immutable State is pushed to the view, but only between onStart and onStop. onStart replays the
 * latest State, so nothing set while stopped is lost. updateFCMToken registers the device on the
 * IO scheduler and then, on the UI scheduler, reports the result to the caller's handlers before
 * moving the view on. onSkip puts a confirmation dialog into State, and that dialog's callbacks
 * clear it again.
 */
package com.prilaren.newOnboardingV2.pushNotification

import android.content.SharedPreferences

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

class PushNotificationPresenter @Inject constructor(
    private val view: View,
    private val res: ResourceProvider,
    @Named("user__id")
    val userId: String,
    val miscRepo: MiscellaneousRepository,
    val pref: SharedPreferences
) {
    var started = false
    /**
     * Replace State with copy instead of mutating it, because only an assignment runs this setter
     * and reaches the view.
     */
    var state = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun updateFCMToken(
        userDevice: UserDevice,
        successHandler: (String) -> Unit,
        failHandler: (Throwable) -> Unit
    ) {
        Single.fromCallable {
            miscRepo.authDevice(userDevice)
        }
            .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({
                if (it is Response.Success) {
                    // A null token skips successHandler but still continues.
                    userDevice.token?.let(successHandler)
                    if (started) view.onContinue()
                } else {
                    failHandler.invoke(IllegalStateException("Auth device response was not successful"))
                    if (started) view.onContinue()
                }
            }, {
                failHandler.invoke(it)
                if (started) view.onContinue()
            })
    }

    fun onSkip() {
        // The positive "don't allow" button continues and clears the dialog; back and dismiss only
        // clear it, which re-renders the view only while started.
        state = state.copy(
            dialog = AlertDialog(
                res.getString(R.string.titles_are_you_sure),
                res.getString(R.string.notifications_skip_warning),
                negativeCallback = {
                    state = state.copy(dialog = null)
                },
                negativeText = res.getString(R.string.actions_back),
                positiveText = res.getString(R.string.dont_allow),
                positiveCallback = {
                    view.onContinue()
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    data class State(
        val loaderVisibility: Int = android.view.View.GONE,
        val dialog: Dialog? = null
    )

    interface View {
        fun updateState(state: State)
        fun onContinue()
    }
}
