/*
 * Drives an onboarding email screen. It loads the current user on the IO scheduler at
 * construction, mirrors the email into an immutable State, and pushes each State change to the
 * View only while started. onStart replays the latest state and button status, so changes made
 * while stopped are not lost. Saving shows the loader, writes the edited email through the
 * repository, then either moves on or shows a retry dialog whose callbacks clear the dialog and
 * may call doSave again.
 */
package com.prilaren.newOnboardingV2.email

import android.content.SharedPreferences
import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.UserInfoValidation
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class EmailPresenter @Inject constructor(
  private val view: View,
  @Named("user_id") private val userId : Long,
  private val userRepo: UserRepository,
  private val res: ResourceProvider,
  private val pref: SharedPreferences) {

  interface View {
    fun updateState(state: State)
    fun enableContinueButton()
    fun disableContinueButton()
    fun onContinue()
  }

  var started: Boolean = false
  private var repoUser: com.prilaren.dataobjects.User? = null
  private var user: User = User()
  var state: State = State()
    set(value) {
      field = value
      if (started) view.updateState(field)
    }

  init {
    // The result is handled on the UI scheduler. A non-Success response leaves state as it is, so
    // the loader stays at its initial visible value.
    Single.fromCallable { userRepo.getUser(userId) }
      .subscribeOn(AppSchedulers.IO)
      .observeOn(AppSchedulers.UI)
      .subscribe { response -> setUser(response) }
  }

  fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
    // Other responses are ignored, which leaves repoUser null, so a later save yields OtherError
    // instead of calling updateUser.
    if (userResponse is Response.Success<com.prilaren.dataobjects.User>) {
      user = toPresenterUser(userResponse.data)
      repoUser = userResponse.data
      state = state.copy(
        loaderVisibility = android.view.View.GONE,
        email = user.email ?: "")
      handleContinueButtonEnabledStatus()
    }
  }

  private fun toPresenterUser(dataUser: com.prilaren.dataobjects.User): User {
    return User(dataUser.email)
  }

  /**
   * Mutates and returns the passed repo user itself; a null presenter email keeps its existing
   * email.
   */
  private fun toRepoUser(presenterUser: User, user: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {
    presenterUser.email?.let { user.email = it }
    return user
  }

  data class User(
    val email: String? = null
  )

  /**
   * loaderVisibility defaults to 0, which equals View.VISIBLE, so the loader shows until a
   * successful load sets it to GONE.
   */
  data class State(
    val loaderVisibility: Int = 0,
    val email: String = "",
    val progress: Int = 0,
    val dialog: Dialog? = null
  )

  fun hideLoader() {
    /**
     * Guarded so that calling it when the loader is already hidden triggers no extra view update.
     */
    if (state.loaderVisibility == android.view.View.VISIBLE) {
      state = state.copy(loaderVisibility = android.view.View.GONE)
    }
  }

  private fun showLoader() {
    state = state.copy(loaderVisibility = android.view.View.VISIBLE)
  }

  fun onStart() {
    started = true
    view.updateState(state)
    handleContinueButtonEnabledStatus()
  }

  fun onStop() {
    started = false
  }

  /**
   * On Success the screen advances only if started; if stopped, the loader stays visible and
   * nothing navigates. An Error shows a dialog with its code, and a thrown exception shows the
   * generic dialog.
   */
  fun doSave() {
    showLoader()
    saveEmail()
      .subscribeOn(AppSchedulers.IO)
      .observeOn(AppSchedulers.UI)
      .subscribe({ saveResponse ->
        if (saveResponse is Response.Success) {
          if (started) {
            view.onContinue()
            Timber.i("New User Flow: Email continued to next screen")
          }
        } else if (saveResponse is Response.Error) {
          Timber.e(saveResponse.message)
          hideLoader()
          onEmailNotSavedErrorCode(saveResponse.code)
        } }, { throwable ->
          Timber.e(throwable)
          hideLoader()
          onEmailNotSavedDialogNeeded() })
  }

  private fun saveEmail(): Single<Response<Any>> {
    return Single.fromCallable {
      // Copies the typed email into user before it is written onto the repo user.
      user = user.copy(email = state.email)

      val currentRepoUser = repoUser
      if (currentRepoUser != null) {
        // Both toRepoUser calls write into the same cached repoUser, so it already holds the new
        // email even if the update fails.
        val updatedUser = toRepoUser(user, currentRepoUser).getSerializableCopy(toRepoUser(user, currentRepoUser))
        userRepo.updateUser(updatedUser)
      } else {
        // Returned rather than thrown, so doSave takes the Error branch and shows its code.
        Response.Error.OtherError("Unable to update user because repo user is null")
      }
    }
  }

  /**
   * Unlike onEmailNotSavedDialogNeeded, the message appends the error code and the internet hint.
   */
  private fun onEmailNotSavedErrorCode(errorCode: Int) {
    val dialog = AlertDialog(
      title = res.getString(R.string.email_not_saved_title),
      message = res.getString(R.string.email_not_saved_message) + "\n\n"
        + res.getString(R.string.error_message, errorCode, res.getString(R.string.enable_internet_text)),
      positiveText = res.getString(R.string.retry_save),
      positiveCallback = {
        state = state.copy(dialog = null)
        doSave()
      },
      negativeText = res.getString(R.string.continue_changes),
      negativeCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    )
    state = state.copy(dialog = dialog)
  }

  private fun onEmailNotSavedDialogNeeded() {
    state = state.copy(dialog = AlertDialog(
      title = res.getString(R.string.email_not_saved_title),
      message = res.getString(R.string.email_not_saved_message),
      positiveText = res.getString(R.string.retry_save),
      positiveCallback = {
        state = state.copy(dialog = null)
        doSave()
      },
      negativeText = res.getString(R.string.continue_changes),
      negativeCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  private fun handleContinueButtonEnabledStatus() {
    // Does nothing while stopped; onStart calls this again.
    if(started) {
      if (hasValidData()) {
        view.enableContinueButton()
      } else {
        view.disableContinueButton()
      }
    }
  }

  fun onEmailChanged(email: String) {
    state = state.copy(email = email)
    handleContinueButtonEnabledStatus()
  }

  private fun hasValidData(): Boolean {
    return UserInfoValidation.isValidEmail(state.email)
  }

}
