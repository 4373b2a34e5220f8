/*
 * Runs the push notification step of onboarding. It sends the device token to the server through
 * the injected repository, or lets the user decline after a confirmation dialog. Both paths end in
 * onContinue, which hands control back to the shared onboarding view model. Dialogs reach the UI
 * by posting one reused Compose state holder through LiveData.
 */
package com.prilaren.onboarding.pushNotification

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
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
import com.prilaren.onboarding.OnboardingViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class PushNotificationViewModel : ViewModel() {

    @Inject
    lateinit var miscRepo: MiscellaneousRepository

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var res: ResourceProvider

    /**
     * The caller sets this before calling updateFCMToken. While it is null, a finished token
     * update reports to the handlers but does not advance onboarding.
     */
    var onboardingViewModel: OnboardingViewModel? = null

    var userId: String = ""

    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(null)

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    init {
        // Injection must come first: pref is lateinit, and reading it before injection throws
        // UninitializedPropertyAccessException. A missing stored id becomes an empty string.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }

    fun updateFCMToken(
        userDevice: UserDevice,
        successHandler: (String) -> Unit,
        failHandler: (Throwable) -> Unit,
    ) {
        // authDevice runs on the IO scheduler and the handlers run on the UI scheduler. A Success
        // response reports the token that was sent and then advances. Any other response, like a
        // thrown error, goes to failHandler and still advances, so a failed upload does not stop
        // onboarding.
        disposables.add(Single.fromCallable {
            miscRepo.authDevice(userDevice)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    when (it) {
                        is Response.Success -> {
                            successHandler(userDevice.token)
                            onboardingViewModel?.let { viewModel -> onContinue(viewModel) }
                        }
                        else -> {
                            failHandler(IllegalStateException("Auth device response was not successful"))
                            onboardingViewModel?.let { viewModel -> onContinue(viewModel) }
                        }
                    }
                },
                {
                    failHandler(it)
                    onboardingViewModel?.let { viewModel -> onContinue(viewModel) }
                }
            ))
    }

    fun onContinue(onboardingViewModel: OnboardingViewModel){
        onboardingViewModel.onContinue()
    }

    fun onSkip(onboardingViewModel: OnboardingViewModel) {
        // The back and dismiss handlers change nothing. Only the second action stores the refusal
        // flag and continues.
        addDialog(
            AlertDialog(
                title = res.getString(R.string.titles_are_you_sure),
                message = res.getString(R.string.notifications_skip_warning),
                negativeText = res.getString(R.string.actions_back),
                negativeCallback = {},
                positiveText = res.getString(R.string.dont_allow),
                positiveCallback = {
                    // Remember that the user declined push notifications
                    pref.edit {
                        putBoolean("rejected_push_notications", true)
                    }
                    onContinue(onboardingViewModel)
                },
                dismissCallback = {}
            )
        )
    }

    fun getDialog(): LiveData<MutableState<AlertDialog?>> {
        return dialogItem
    }

    fun addDialog(item: AlertDialog?) {
        // The same MutableState instance is set and posted every time. Compose readers of that
        // state see each new dialog through the state change. postValue also lets addDialog be
        // called off the main thread.
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

}
