/*
 * Holds login-screen UI state. Each value is kept twice: once as a Compose MutableState holding
 * the current value, and once as a LiveData that re-posts that same state object whenever an add
 * method runs. Every add method first writes the new value into the Compose state and then calls
 * postValue. postValue can be called from any thread and delivers to observers on the main thread.
 * Observers get the same MutableState instance each time, so Compose code reading it sees the
 * latest value directly. Field injection in init must finish before pref is read.
 */
package com.prilaren.login

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.LoginBottomSheetState
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.LoginMethod
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import javax.inject.Inject
import timber.log.Timber

class LoginViewModel : ViewModel() {

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    var eventName: String? = null
    var canceledPhoneAuth = false
    var isTryingToAuthenticate = false
    var userId = ""

    init {
        // Must run before the next line, because reading the lateinit pref before injection throws
        // UninitializedPropertyAccessException.
        Injection.inject(this)
        // Read once at construction, so later writes to the stored key are not seen here; a
        // missing key or null result becomes an empty string.
        userId = pref.getString("user__id", "") ?: ""
    }

    fun setTryingToAuthenticate() {
        isTryingToAuthenticate = true
    }

    //region Loader
    fun showLoader() { addLoaderIsVisible(true) }
    /**
     * Both loader helpers only forward to addLoaderIsVisible, so they share its state and
     * LiveData.
     */
    fun hideLoader() { addLoaderIsVisible(false) }
    //endregion

    //region

    private val premiumGrantedItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts false, but the LiveData holds no value until addPremiumGranted is first called.
     */
    private val premiumGrantedItemImpl = mutableStateOf(false)

    fun getPremiumGranted(): LiveData<MutableState<Boolean>> {
        return premiumGrantedItem
    }
    fun addPremiumGranted(item: Boolean) {
        premiumGrantedItemImpl.value = item
        // If several posts arrive before the main thread runs, LiveData delivers only the last
        // one; since that is the same object, which already holds the newest value, no update is
        // lost to readers of the state.
        premiumGrantedItem.postValue(premiumGrantedItemImpl)
    }
    //endregion

    //region

    private val premiumDurationItem = MutableLiveData<MutableState<Int>>()
    /**
     * Starts at 0 until addPremiumDuration sets a duration.
     */
    private val premiumDurationItemImpl = mutableIntStateOf(0)

    fun getPremiumDuration(): LiveData<MutableState<Int>> {
        return premiumDurationItem
    }
    fun addPremiumDuration(duration: Int) {
        premiumDurationItemImpl.intValue = duration
        premiumDurationItem.postValue(premiumDurationItemImpl)
    }
    //endregion

    //region
    private val bottomSheetStateItem = MutableLiveData<MutableState<LoginBottomSheetState>>()
    private val bottomSheetStateItemImpl = mutableStateOf(LoginBottomSheetState.CHOOSE_METHOD)

    fun getBottomSheetState(): LiveData<MutableState<LoginBottomSheetState>> {
        return bottomSheetStateItem
    }
    fun addBottomSheetState(item: LoginBottomSheetState, source: String) {
        // Logs the caller-supplied source tag with the new state, so it shows which caller changed
        // the sheet.
        Timber.d("appsFlyerDebugging source $source state $item")
        bottomSheetStateItemImpl.value = item
        bottomSheetStateItem.postValue(bottomSheetStateItemImpl)
    }
    //endregion

    //region
    /**
     * [loginMethodItem] is the type of authentication the user is trying to use
     */
    private val loginMethodItem = MutableLiveData<MutableState<LoginMethod?>>()
    /**
     * Null means no login method has been chosen yet.
     */
    private val loginMethodItemImpl = mutableStateOf<LoginMethod?>(null)

    fun getLoginMethod(): LiveData<MutableState<LoginMethod?>> {
        return loginMethodItem
    }
    /**
     * Passing null clears the chosen method through the same state and post path.
     */
    fun addLoginMethod(item: LoginMethod?) {
        loginMethodItemImpl.value = item
        loginMethodItem.postValue(loginMethodItemImpl)
    }
    //endregion

    //region
    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val loaderIsVisibleItemImpl = mutableStateOf(false)

    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> {
        return loaderIsVisibleItem
    }
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }
    //endregion

    //region
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)

    fun getDialog(): LiveData<MutableState<AlertDialog?>> {
        return dialogItem
    }
    /**
     * Passing null clears the dialog; observers still receive the state object, now holding null.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }
    //endregion
}
