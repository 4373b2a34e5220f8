/*
 * Runs the push-notification onboarding step for a Compose screen. Its fields are filled by
 * Injection.inject in init, and only then is the saved user id read from SharedPreferences. Device
 * registration runs on the IO scheduler. Its result, whether success, an unsuccessful Response or
 * an error, goes to the caller's handlers and then advances the OnboardingViewModel held in
 * onboardingViewModel, if one is set. Skipping shows a confirmation dialog through a LiveData that
 * carries a single Compose MutableState.
 */
package com.prilaren.newOnboardingV2.pushNotification

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.R
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.newOnboardingV2.OnboardingViewModel

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class PushNotificationViewModel: ViewModel() {
    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var miscRepo: MiscellaneousRepository

    @Inject
    lateinit var pref: SharedPreferences

    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    /**
     * One MutableState is reused for every dialog; addDialog changes only its value, so Compose
     * readers of that holder recompose.
     */
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)

    var userId = ""

    /**
     * Must be assigned before updateFCMToken completes, otherwise registration finishes without
     * advancing onboarding.
     */
    var onboardingViewModel: OnboardingViewModel? = null

    init {
        Injection.inject(this)
        // Injection must run first because pref is a lateinit field; a missing key yields an empty
        // string.
        userId = pref.getString("user__id", "") ?: ""
    }

    fun onContinue(onboardingViewModel: OnboardingViewModel) {
        onboardingViewModel.onContinue()
    }

    fun onSkip(onboardingViewModel: OnboardingViewModel
    ) {
        // Only the positive button continues onboarding; the back and dismiss callbacks do nothing
        // here.
        addDialog(
            AlertDialog(
                res.getString(R.string.titles_are_you_sure),
                res.getString(R.string.notifications_skip_warning),
                negativeCallback = {
                },
                negativeText = res.getString(R.string.actions_back),
                positiveText = res.getString(R.string.dont_allow),
                positiveCallback = {
                    onContinue(onboardingViewModel)
                },
                dismissCallback = {
                }
            )
        )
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
                    successHandler.invoke(userDevice.token)
                    onboardingViewModel?.let { onContinue(it) }
                } else {
                    failHandler.invoke(IllegalStateException("Auth device response was not successful"))
                    onboardingViewModel?.let { onContinue(it) }
                }
            }, {
                failHandler.invoke(it)
                onboardingViewModel?.let { onContinue(it) }
            })
    }

    val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem

    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        // postValue may be called from any thread and delivers later on the main thread; it posts
        // the same holder each time, so passing null hides the dialog by clearing its value.
        dialogItem.postValue(dialogItemImpl)
    }
}
