/*
 * Drives the onboarding height step: it loads the user's stored height on the IO scheduler,
 * follows wheel edits, and saves the height in inches through the user repository. All display
 * data lives in an immutable State that is replaced through copy. The state setter pushes each new
 * value to the View only while started is true. Because onStart pushes the current state once,
 * updates made before start are shown late rather than lost. The continue button follows the
 * formatted height string, and a save either moves the view on or puts an error dialog into State.
 */
package com.prilaren.newOnboardingV2.height

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.edit
import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.addUserField
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToMeters
import com.prilaren.helper.mutualcommonandnetworking.utils.ftInToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class HeightPresenter @Inject constructor(
  private val view: View,
  @param:Named("user__id") val userId: String,
  private val userRepo: UserRepository,
  private val res: ResourceProvider,
  private val heightPref: SharedPreferences
) {

  var state = State()
    set(value) {
      field = value
      if (started) view.updateState(value)
    }
  var user = User()
  var heightWasEdited = false
  var started = false

  init {
    // Loading begins in the constructor, before onStart; the response comes back on the UI
    // scheduler and is handed to setUser.
    Single.fromCallable {
      userRepo.getUserV2(userId)
    }.subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe { userResponse -> setUser(userResponse) }
  }

  fun setUser(userResponse: com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response<com.prilaren.dataobjects.User>) {
    if (userResponse is com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success) {
      user = userResponse.data.toPresenterUser()
      // A missing height counts as 0 inches before it is split into feet and inches.
      val inches = user.inches?.value ?: 0
      val pair = inToFtIn(inches)
      val ft = pair.first
      val inch = pair.second
      // shouldSetWheelInitValue asks the view to move the wheel to the loaded height, and
      // turnOffShouldSetWheelInitValue clears it again.
      state = state.copy(
          height = heightToImperialAndMetricString(ft, inch, user.cm, res),
          shouldSetWheelInitValue = true
      )
      handleContinueButtonEnabledStatus()
      // The loader is hidden only for a Success response; any other response leaves it visible.
      state = state.copy(loaderVisibility = GONE)
    }
  }

  fun getWheelList(): List<String> {
    return res.getStringArray(R.array.height_values).toList()
  }

  private fun com.prilaren.dataobjects.User.toPresenterUser(): User {
    // A missing centimetre value is stored as 0, which heightToImperialAndMetricString later
    // replaces with a value converted from feet and inches.
    return User(heightIn, heightCm ?: 0)
  }

  fun hideLoader() {
    if (state.loaderVisibility == VISIBLE) {
      state = state.copy(loaderVisibility = GONE)
    }
  }

  private fun showLoader() {
    state = state.copy(loaderVisibility = VISIBLE)
  }

  fun onStart() {
    started = true
    // This send is needed because the setter skipped the view while stopped.
    view.updateState(state)
    handleContinueButtonEnabledStatus()
  }

  fun onStop() {
    started = false
  }

  fun turnOffShouldSetWheelInitValue() {
    state = state.copy(shouldSetWheelInitValue = false)
  }

  fun doSave() {
    // On success the loader stays visible, and onContinue runs only if the screen is still started
    // when the response arrives.
    showLoader()
    saveHeight().subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({ response ->
      if (response is com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success) {
        if (started) {
          view.onContinue()
          Timber.i("New User Flow: Height continued to next screen")
        }
      } else if (response is com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Error) {
        Timber.e(response.message)
        hideLoader()
        onError(R.string.onboarding_height_save_failed, response.code.toString(), null)
      }
    }, { throwable ->
      Timber.e(throwable)
      hideLoader()
      onError(R.string.onboarding_height_save_failed, null, throwable.message)
    })
  }

  private fun saveHeight(): Single<Response<com.prilaren.dataobjects.User>> {
    Timber.e("updateUserV2 HeightPresenter save")
    return Single.fromCallable { userRepo.updateUserV2(userId, user.toJsonObject()) }
  }

  private fun User.toJsonObject(): com.google.gson.JsonObject {
    val json = com.google.gson.JsonObject()
    // Only inches go into the save payload; cm is not sent.
    inches?.let { json.addUserField("height_in", it) }
    return json
  }

  fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
    state = state.copy(dialog = view.getSupportModal(messageId, {
      // The dismiss callback clears the dialog so the view can drop it on its next update.
      state = state.copy(dialog = null)
    }, errorCode, errorMessage))
  }

  private fun handleContinueButtonEnabledStatus() {
    if (started) {
      if (hasValidData()) {
        view.enableContinueButton()
      } else {
        view.disableContinueButton()
      }
    }
  }

  fun onHeightChanged(feet: Int, inches: Int) {
    val newCm = ftInToCm(feet, inches)
    // Total inches come from feet and inches, for example 5 ft 10 in gives 5 * 12 + 10 = 70.
    val newInches = FilterableInt(true, false, feet * 12 + inches)
    user = user.copy(newInches, newCm)
    // The centimetre value is written to preferences under "height_cm" on every change, before any
    // save.
    heightPref.edit { putInt("height_cm", user.cm) }
    state = state.copy(height = heightToImperialAndMetricString(feet, inches, newCm, res), dialog = null)
    handleContinueButtonEnabledStatus()
    // The ordering, with the button status checked before heightWasEdited is set, keeps the button
    // in step with the new string.
    heightWasEdited = true
  }

  private fun heightToImperialAndMetricString(ft: Int, inch: Int, cm: Int, res: ResourceProvider): String {
    // A cm value of 0 or less falls back to converting feet and inches. Zero feet yields an empty
    // string, which hasValidData rejects.
    val validCm = if (cm <= 0) ftInToCm(ft, inch) else cm
    return if (ft > 0) {
      "${res.getString(R.string.height_imperial, ft, inch)} " +
          "(${res.getString(R.string.general_height_metric, cmToMeters(validCm))})"
    } else ""
  }

  private fun hasValidData(): Boolean {
    // The string is compared as text: an empty string fails, and so does any of the three listed
    // zero forms.
    return state.height.isNotEmpty() && state.height != "0" && state.height != "0 cm" && state.height != "0'0"
  }

  data class State(
    val loaderVisibility: Int = VISIBLE,
    val height: String = "",
    val shouldSetWheelInitValue: Boolean = false,
    val dialog: com.prilaren.helper.mutualcommonandnetworking.utils.Dialog? = null
  )

  /**
   * Holds the height in both units. Only inches is saved, while cm feeds the display and
   * preferences.
   */
  data class User(
    val inches: FilterableInt? = null,
    val cm: Int = 0
  )

  interface View {
    fun updateState(state: State)
    fun onContinue()
    fun disableContinueButton()
    fun enableContinueButton()
    fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog?
  }

}
