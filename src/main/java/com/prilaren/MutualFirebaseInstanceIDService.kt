/*
 * Registers this device with the backend for push messages whenever Firebase Cloud Messaging
 * issues a new token, but only while a user is stored locally. Control runs from onNewToken
 * through sendRegistrationToServer to the companion updateToken, which builds a UserDevice and
 * hands it to an upload function. Here that function is update, which calls miscRepo.authDevice
 * off the main thread and reports back on the UI scheduler. On success the token is written to
 * shared preferences under "fcm_token"; any failure is only logged.
 */
package com.prilaren

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessagingService
import com.prilaren.di.Injection
import com.prilaren.helper.Utilities
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class MutualFirebaseInstanceIDService : FirebaseMessagingService() {
    init {
        // Injection runs during construction, so the lateinit fields below are set before
        // onNewToken can read them.
        Injection.inject(this)
    }

    @Inject
    lateinit var miscRepo: MiscellaneousRepository

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Called when FCM issues a new registration token.
     */

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.v("FCM refresh token: %s", token)

        sendRegistrationToServer(token)
    }

    /**
     * Uploads the token for the currently stored user, if there is one.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        // getUser returning null skips the whole upload, so with no stored user the token is
        // neither sent nor saved.
        Utilities.getSharedInstance().getUser(applicationContext)?.let { user ->
            updateToken(user.id, token, pref, this::update)
        }
    }

    companion object {
        @JvmStatic
        fun updateToken(userId: String, token: String, pref: SharedPreferences, apiCall: (device: UserDevice, successHandler: (t: String) -> Unit, failHandler: (e: Throwable) -> Unit) -> Unit) {
            Timber.v("Uploading FCM token")
            val device = UserDevice()
            device.userId = userId
            device.token = token
            device.platform = "android_fcm"
            device.application = C.APPLICATION
            // The first lambda is the success handler and persists the token it receives; the
            // trailing lambda is the failure handler and only logs, leaving any earlier saved
            // token in place.
            apiCall.invoke(device, { t ->
                pref.edit {
                    putString("fcm_token", t)
                }
            }) { e -> Timber.e(e, "Auth Device Failed. Throwable Message: %s", e.localizedMessage) }
        }
    }

    fun update(
        userDevice: UserDevice,
        successHandler: (String) -> Unit,
        failHandler: (e: Throwable) -> Unit
    ) {
        // fromCallable defers authDevice until subscription, runs it on the IO scheduler and
        // delivers the result on UI.
        Single.fromCallable { miscRepo.authDevice(userDevice) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    // The token passed on is the one that was sent in userDevice, not a value read
                    // from the response.
                    successHandler(userDevice.token)
                } else {
                    // A non-Success response goes to failHandler, so nothing is saved and it is
                    // logged.
                    failHandler(IllegalStateException("Auth device response was not successful"))
                }
            }, { failHandler(it) })
    }
}
