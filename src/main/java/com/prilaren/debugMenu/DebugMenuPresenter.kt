/*
 * Drives a debug menu screen: it loads the current user's profile, lets age, gender and location
 * be edited and saved back, and exposes many developer switches and overrides stored in
 * SharedPreferences. Construction starts a background fetch whose result fills the immutable
 * State, records the loaded values as originals and builds the row list handed to the View. Every
 * State assignment is pushed to the View only between onStart and onStop, and any assignment made
 * while stopped is delivered at the next onStart. Saving sends only the fields that differ from
 * the originals and then moves the originals forward. Dialogs live in State.dialog, and each
 * dialog callback clears that field again.
 */
package com.prilaren.debugMenu

import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.content.edit
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.JsonObject
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.CommonButtonItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.dataobjects.emptyComposeRowSmall
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addDate
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addFloat
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addInt
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.util.FileLoggingTree
import com.prilaren.helper.mutualcommonandnetworking.utils.capitalized
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.getUploadLogsBody
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Presenter for the debug menu, injected with its View, the current user id, the user and premium
 * repositories, resources and the shared preferences. It implements AgePickerDelegate, so a chosen
 * age arrives through onAgeChanged. Because the init block starts a network call, the View must
 * already be usable when the presenter is built; the list arrives through setListToViewModel
 * whether or not onStart has run.
 */
class DebugMenuPresenter @Inject constructor(
  internal val view: View,
  @param:Named("user__id") val userId: String,
  private val userRepo: UserRepository,
  private val res: ResourceProvider,
  private val premiumRepo: PremiumRepository,
  private val pref: SharedPreferences
) : AgePickerDelegate {
  /**
   * Working copy of the profile being edited. The age picker writes age and birthdate here, and
   * saveUserDetails merges the gender and location fields from state into it just before sending.
   */
  private var user = User()
  /**
   * The four original* values snapshot the profile as loaded by setUser or as last saved by
   * doSave; userInfoEdited and toJsonObject compare against them to decide what has changed. Age
   * is kept as text so it can be compared with state.age directly.
   */
  private var originalAge = ""
  private var originalLocation = ""
  private var originalGender = ""
  private var originalBirthdate: Date? = null
  private var repoUser: com.prilaren.dataobjects.User? = null
  /**
   * Gate for pushing state to the View; only onStart and onStop change it, and doSave also checks
   * it before committing a successful save.
   */
  var started = false

  /**
   * Immutable snapshot of everything the screen shows. It is only replaced through copy and the
   * state setter, so each change is a fresh object sent to the View. loaderIsVisible starts true,
   * so the loader shows until setUser or an error hides it.
   */
  data class State(
    val loaderIsVisible: Boolean = true,
    val userId: String = "",
    val age: String = "",
    val location: String = "",
    val lat: Float = 0f,
    val lng: Float = 0f,
    val locality: String = "",
    val admin_area: String = "",
    val country: String = "",
    val country_code: String = "",
    val gender: String = "",
    val fcmToken: String = "",
    val abTestToken: String = "",
    val isMale: Boolean = false,
    val isOnPremiumModified: Boolean = false,
    val isOnLeanplumEnabled: Boolean = true,
    val isOnPaywallAEnabled: Boolean = false,
    val isOnTurnOffNoInternetSwitch: Boolean = false,
    val isOnAdOnlyModeSwitch: Boolean = false,
    val isOnUserIdsInSwipingViewsSwitch: Boolean = false,
    val isOnAirplaneInMainSwitch: Boolean = false,
    val showAgeDialog: Boolean = false,
    val dialog: Dialog? = null,
    // Set when the value beside them is new for DebugMenuActivity's list; the activity hands the
    // value to its adapter and turns the flag off (turnOffSet*).
    val shouldSetUserId: Boolean = false,
    val shouldSetAgeInAdapter: Boolean = false,
    val shouldSetGenderInAdapter: Boolean = false,
    val shouldSetFCMToken: Boolean = false,
    val shouldSetLocationInAdapter: Boolean = false,
    val shouldSetAdOnlyModeSwitch: Boolean = false,
    val shouldSetTurnOffNoInternetSwitch: Boolean = false,
    val shouldSetUserIdsInSwipingViewSwitch: Boolean = false,
    val shouldSetAirplaneInMainSwitch: Boolean = false,
  ) {
    /**
     * Maps the flag to Android's View.VISIBLE or View.GONE for layouts that bind visibility
     * directly.
     */
    val loaderVisibility get() = if (loaderIsVisible) android.view.View.VISIBLE else android.view.View.GONE
  }

  /**
   * Presenter-side profile model. Unknown age, lat and lng become 0 and the text fields stay
   * nullable; toPresenterUser builds it from the repository model and toJsonObject turns it into
   * the update body.
   */
  data class User(
    val gender: String? = null,
    val age: Int = 0,
    val birthdate: Date? = null,
    val location: String? = null,
    val lat: Float = 0f,
    val lng: Float = 0f,
    val locality: String? = null,
    val admin_area: String? = null,
    val country: String? = null,
    val country_code: String? = null,
  )

  var state = State()
      set(value) {
        field = value

        /**
         * While stopped the new value is kept but not sent; onStart later pushes whatever is
         * current, so intermediate states are skipped rather than queued.
         */
        if (started) {
          view.updateState(value)
        }
      }

  /**
   * Loading begins at construction, before onStart. The result is observed on the UI scheduler, so
   * it lands later and is either pushed right away or held until onStart.
   */
  init {
    makeNetworkCallAndSetUser()
  }

  /**
   * True when any edited value differs from its original. For example, originals of age "30" and
   * gender "female" with state.age "31" give true. Birthdate is taken from user rather than state
   * because only onAgeChanged changes it. doSave reads this before it overwrites the originals.
   */
  val userInfoEdited get() = originalAge != state.age || originalGender != state.gender || originalLocation != state.location || originalBirthdate != user.birthdate

  /**
   * Operations the presenter needs from its host screen: navigation, clipboard copies, handing
   * over the list and state, and the actions behind the list rows. The row lambdas built in
   * constructList call most of these.
   */
  interface View {
    /**
     * May be null; constructList then falls through every language check and shows the system
     * language option.
     */
    val languageSharedPref: SharedPreferences?
    fun openMoreOptions(options: String, selectedOption: Int)
    fun updateState(state: State)
    fun finish()
    fun copyUrlsToClipBoard(stringToBeCopied: String)
    fun setListToViewModel(list: List<ComposeCommonComponentListItem>)
    fun postUserPrefsChangeOttoEvent()
    fun openVerifyIdentity()
    fun onCopyUserId(userId: String)
    fun onCopyFCMToken(token: String)
    fun onCopyABTestToken(token: String)
    fun onAgeClicked()
    fun openZeroLatLngActivity()
    fun onLeanplumEnabledClicked(isOn: Boolean)
    fun onPaywallBEnabledClicked(isOn: Boolean)
    fun onTurnOffNoInternetClicked(isOn: Boolean)
    fun onAdOnlyModeClicked(isOn: Boolean)
    fun onUserIdsInSwipingViewsClicked(isOn: Boolean)
    fun onAirplaneInMainClicked(isOn: Boolean)
    fun onResetAllMatches()
    fun onReset100Matches()
    fun openFreeTrial()
    fun onResetAllPotentialMatchesConfirmed()
    fun onReset100PotentialMatchesConfirmed()
    fun onUploadLogs()
    fun onClearCookie()
    fun isDarkMode(): Boolean
    fun onViewProfile(userId: String)
  }

  /**
   * Both loader helpers go through the state setter, so the change reaches the View only while
   * started.
   */
  private fun hideLoader() {
    state = state.copy(loaderIsVisible = false)
  }

  private fun showLoader() {
    state = state.copy(loaderIsVisible = true)
  }

  /**
   * started is set before the push so that any assignment made during or after this call also
   * flows through the setter. The explicit push catches the View up on changes made while it was
   * stopped.
   */
  fun onStart() {
    started = true
    view.updateState(state)
  }

  /**
   * Later state changes are held rather than sent, and a save that completes while stopped does
   * not commit its originals (see doSave).
   */
  fun onStop() {
    started = false
  }

  /**
   * Rebuilds the whole row list from the current state and preferences and hands it over. Callers
   * invoke it after any change that affects a row's label or checked value.
   */
  fun updateList() {
    view.setListToViewModel(constructList())
  }

  /**
   * With shouldClose true (the retry path), the loader shows and the screen finishes on success.
   * With false (age and gender edits), the save runs quietly and the screen stays open. The Single
   * is created lazily, so the state merge happens on the IO scheduler at subscription, and the
   * result is handled on the UI scheduler.
   */
  fun doSave(shouldClose: Boolean = true) {
    if (shouldClose) {
      showLoader()
    }
    saveUserDetails().subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({
      // Only Success and Error are acted on; any other Response subtype is ignored, which leaves
      // the loader as it was.
      when (it) {
        is Response.Success -> {
          // If the screen stopped before the result arrived, nothing is committed, so the
          // originals keep their old values and the next save sends the same fields again.
          if (started) {
            // The event is posted before the originals are overwritten, because userInfoEdited
            // compares against them and would read false afterwards.
            if (userInfoEdited) {
              view.postUserPrefsChangeOttoEvent()
            }
            // Moving the originals forward means the next save's body contains only changes made
            // after this one.
            originalLocation = state.location
            originalAge = state.age
            originalGender = state.gender
            originalBirthdate = user.birthdate
            if (shouldClose) {
              view.finish()
            }
          }
        }

        is Response.Error -> {
          // A server-reported failure shows the retry dialog with its code and message. Retrying
          // from that dialog calls doSave with its default, so a later success also closes the
          // screen.
          Timber.e(it.message)
          hideLoader()
          onUserDetailsNotSavedErrorCode(it.code, it.message)
        }
          else -> {}
      }


    }, {
      // This branch receives throwables from the chain, such as an exception thrown inside the
      // callable. It gets the dialog without an error code.
      Timber.e(it)
      hideLoader()
      onUserDetailsNotSavedDialogNeeded()
    })
  }

  /**
   * Returns a cold Single: nothing runs until subscribe. At that point gender and location data
   * are copied from state into user, and the partial JSON body goes to updateUserV2. Age and
   * birthdate are not copied here because onAgeChanged has already placed them in user.
   */
  private fun saveUserDetails(): Single<Response<com.prilaren.dataobjects.User>> {
    Timber.e("updateUserV2 DebugMenuPresenter")
    val single: Single<Response<com.prilaren.dataobjects.User>> =
      Single.fromCallable {
        user = user.copy(
          gender = state.gender,
          location = state.location,
          lat = state.lat,
          lng = state.lng,
          locality = state.locality,
          admin_area = state.admin_area,
          country = state.country,
          country_code = state.country_code,

          )
        // Returns a Response instead of throwing for server errors, so doSave handles those in its
        // Error branch.
        userRepo.updateUserV2(
          userId, user.toJsonObject()
        )
      }
    return single
  }

  /**
   * Builds a partial update body holding only the groups that changed. For example, if only gender
   * went from "female" to "male", the result is {"gender":"male","gender_id":1}. Any gender other
   * than exactly "male" gets gender_id 2, and an unchanged profile yields an empty object.
   */
  private fun User.toJsonObject(): JsonObject {
    val temp = JsonObject()
    // This compares the presenter's user property, which is also the receiver in the only shown
    // call from saveUserDetails.
    if (originalGender != user.gender) {
      gender?.let { g ->
        temp.addString("gender", g)
        temp.addInt("gender_id", if (g == "male") 1 else 2)
      }
    }
    // A changed location text sends lat and lng unconditionally, even when they are 0. Locality
    // and country are sent only when non-null. admin_area and country_code are merged into user
    // but not added to the body here.
    if (originalLocation != state.location) {
      location?.let { l -> temp.addString("location", l) }
      temp.addFloat("lat", lat)
      temp.addFloat("lng", lng)
      locality?.let { l -> temp.addString("locality", l) }
      country?.let { l -> temp.addString("country", l) }
    }
    // A changed birthdate that is now null adds nothing, so a birthdate cannot be cleared through
    // this body.
    if (originalBirthdate != user.birthdate) {
      birthdate?.let { temp.addDate("birthdate", it) }
    }
    // Age changes are detected by text, so "30" against "31" adds {"age":31} from user.age, which
    // onAgeChanged set.
    if (originalAge != state.age) {
      temp.addInt("age", age)
    }
    return temp
  }

  /**
   * Uploads only when the log directory exists and holds at least one entry. listFiles returns
   * null for a non-directory or an I/O error, and that counts as empty, leading to the no-logs
   * dialog without a network call. Every branch hides the loader shown at the start.
   */
  fun uploadLogs() {
    showLoader()
    val file = File(FileLoggingTree.logDir)
    if (file.exists() && file.listFiles()?.isNotEmpty() == true) {
      Single.fromCallable {
        // The Success payload carries the list of uploaded file URLs that the dialog later offers
        // to copy.
        userRepo.uploadLogs(getUploadLogsBody(), true)
      }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe(
          {
            when (it) {
              is Response.Success -> {
                hideLoader()
                onLogsUploadedSuccessfully(it.data.url)
              }

              is Response.Error -> {
                hideLoader()
                onLogsFailedToUpload()
              }
                else -> {}
            }
          }, {
            Timber.e(it)
            hideLoader()
            onLogsFailedToUpload()
          }
        )
    } else {
      hideLoader()
      onNoLogs()
    }

  }

  /**
   * Case-insensitive match against the US-locale male string, so the result does not depend on the
   * device language. A null gender gives false.
   */
  private fun isMale(gender: String?) =
    gender?.equals(res.getString(R.string.gender_male, Locale.US), ignoreCase = true) == true

  /**
   * Reads preferences afresh on every call, so writes made by row callbacks show up as soon as
   * updateList runs after them. Each lambda captures this call's local values (option indexes and
   * text variables), so a rebuilt list gets fresh captures.
   */
  private fun constructList(): List<ComposeCommonComponentListItem> {
    // Shows the stored gender with its first letter upper-cased; an empty gender stays empty.
    fun genderCorrect(): String {
      return capitalized(state.gender)
    }

    // -1f marks an unset frequency, and the edit row then starts empty; the row's done action
    // writes -1f back when cleared.
    val reminderFrequency = pref.getFloat("reminder_frequency", -1f)
    // The first enabled flag wins, checked in the order English (1), Spanish (2), Portuguese (3).
    // If none is set, or the View has no preferences, the system option (0) is used. The index is
    // passed to openMoreOptions as the preselected choice.
    val (
      language,
      languageIndex,
    ) = if (view.languageSharedPref?.getBoolean("enable_english", false) == true) {
      res.getString(R.string.debug_menu_language_english) to 1
    } else if (view.languageSharedPref?.getBoolean("enable_spanish", false) == true) {
      res.getString(R.string.debug_menu_language_spanish) to 2
    } else if (view.languageSharedPref?.getBoolean("enable_portuguese", false) == true) {
      res.getString(R.string.debug_menu_language_portuguese) to 3
    } else {
      res.getString(R.string.debug_menu_language_system) to 0
    }
    // Index 1 is forced on, 2 is forced off and 0 means the server decides. onEnablePremium,
    // onDisablePremium and onTurnOffPremiumModification each leave at most one of the two flags
    // true, and enabled is checked first.
    val (premiumStatus, premiumIndex) = if (pref
        .getBoolean(
          "premium_enabled_from_debug_menu",
          false
        )
    ) {
      res.getString(R.string.debug_menu_premium_premium_on) to 1
    } else if (pref
        .getBoolean(
          "premium_disabled_from_debug_menu",
          false
        )
    ) {
      res.getString(R.string.debug_menu_premium_premium_off) to 2
    } else {
      res.getString(R.string.debug_menu_premium_server) to 0
    }
    // The button is labelled with the mode it would switch to: light when dark mode is on now.
    val darkMode =
      if (view.isDarkMode()) R.string.debug_menu_light_mode else R.string.debug_menu_dark_mode

    // Simulated error pickers use their own index order: 400 is 0, 500 is 1 and no error is 2. If
    // both keys were true, 400 would win. The same pattern repeats for each endpoint below, with
    // keys enable_<name>_400 and enable_<name>_500.
    val (chatListError, chatListErrorIndex) = if (pref.getBoolean("enable_chat_list_400", false)) {
      res.getString(R.string.debug_menu_error_400) to 0
    } else if (pref.getBoolean("enable_chat_list_500", false)) {
      res.getString(R.string.debug_menu_error_500) to 1
    } else {
      res.getString(R.string.debug_menu_error_no_error) to 2
    }
    val (potentialMatchError, potentialMatchErrorIndex) = if (pref.getBoolean("enable_potential_match_400", false)) {
      res.getString(R.string.debug_menu_error_400) to 0
    } else if (pref.getBoolean("enable_potential_match_500", false)) {
      res.getString(R.string.debug_menu_error_500) to 1
    } else {
      res.getString(R.string.debug_menu_error_no_error) to 2
    }
    val (admirersListError, admirersListErrorIndex) = if (pref.getBoolean("enable_admirers_list_400", false)) {
      res.getString(R.string.debug_menu_error_400) to 0
    } else if (pref.getBoolean("enable_admirers_list_500", false)) {
      res.getString(R.string.debug_menu_error_500) to 1
    } else {
      res.getString(R.string.debug_menu_error_no_error) to 2
    }
    val (newMatchesError, newMatchesErrorIndex) = if (pref.getBoolean("enable_new_matches_400", false)) {
      res.getString(R.string.debug_menu_error_400) to 0
    } else if (pref.getBoolean("enable_new_matches_500", false)) {
      res.getString(R.string.debug_menu_error_500) to 1
    } else {
      res.getString(R.string.debug_menu_error_no_error) to 2
    }
    val (sendMessageError, sendMessageErrorIndex) = if (pref.getBoolean("enable_send_message_400", false)) {
      res.getString(R.string.debug_menu_error_400) to 0
    } else if (pref.getBoolean("enable_send_message_500", false)) {
      res.getString(R.string.debug_menu_error_500) to 1
    } else {
      res.getString(R.string.debug_menu_error_no_error) to 2
    }
    val (getProfileError, getProfileErrorIndex) = if (pref.getBoolean("enable_get_profile_400", false)) {
      res.getString(R.string.debug_menu_error_400) to 0
    } else if (pref.getBoolean("enable_get_profile_500", false)) {
      res.getString(R.string.debug_menu_error_500) to 1
    } else {
      res.getString(R.string.debug_menu_error_no_error) to 2
    }
    val (updateProfileError, updateProfileErrorIndex) = if (pref.getBoolean("enable_update_profile_400", false)) {
      res.getString(R.string.debug_menu_error_400) to 0
    } else if (pref.getBoolean("enable_update_profile_500", false)) {
      res.getString(R.string.debug_menu_error_500) to 1
    } else {
      res.getString(R.string.debug_menu_error_no_error) to 2
    }
    // The A/B override pickers use baseline 1, variant 2 and remote 0. With no override, the label
    // also shows the live remote config boolean, for example the remote-value text followed by
    // "Enabled true". Each test below follows this shape with its own preference keys and remote
    // config key.
    val (fullAdmirerCount, fullAdmirerCountIndex) = if (pref.getBoolean("enable_full_admirer_count_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_full_admirer_count_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("display_full_admirer_tab_count")}" to 0
    }
    val (missedLike, missedLikeIndex) = if (pref.getBoolean("enable_missed_like_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_missed_like_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("is_missed_like_enabled")}" to 0
    }
    val (admirerFilters, admirerFiltersIndex) = if (pref.getBoolean("enable_admirer_filters_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_admirer_filters_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("is_admirer_filters_enabled")}" to 0
    }
    val (photoFeedback, photoFeedbackIndex) = if (pref.getBoolean("enable_photo_feedback_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_photo_feedback_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("photo_feedback_enabled")}" to 0
    }
    val (getStreamChat, getStreamChatIndex) = if (pref.getBoolean("enable_get_stream_chat_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_get_stream_chat_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("is_android_getstream_chat_enabled")}" to 0
    }
    val (reducedSwlmBlur, reducedSwlmBlurIndex) = if (pref.getBoolean("enable_reduced_swlm_blur_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_reduced_swlm_blur_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("reduced_swlm_blur")}" to 0
    }
    val (newAccountScreen, newAccountScreenIndex) = if (pref.getBoolean("enable_new_account_screen_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_new_account_screen_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("account_free_trial_banner")}" to 0
    }
    val (newOopScreen, newOopScreenIndex) = if (pref.getBoolean("enable_new_oop_screen_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_new_oop_screen_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("new_oop_enabled")}" to 0
    }
    val (traitsDisplayed, traitsDisplayedIndex) = if (pref.getBoolean("enable_traits_displayed_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean("enable_traits_displayed_variant", false)) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("are_traits_displayed")}" to 0
    }
    val (swlmUpgradeShimmer, swlmUpgradeShimmerIndex) = if (pref.getBoolean("enable_swlm_upgrade_shimmer_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean(
        "enable_swlm_upgrade_shimmer_variant",
        false
      )
    ) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("android_swlm_upgrade_shimmer")}" to 0
    }
    val (profileIncompleteEnable, profileIncompleteEnableIndex) = if (pref.getBoolean("enable_profile_incomplete_enabled_baseline", false)) {
      res.getString(R.string.debug_menu_ab_base_line) to 1
    } else if (pref.getBoolean(
        "enable_profile_incomplete_enabled_variant",
        false
      )
    ) {
      res.getString(R.string.debug_menu_ab_variant) to 2
    } else {
      "${res.getString(R.string.debug_menu_ab_remote_value)} Enabled ${DynamicConfig.getBoolean("profile_incomplete_enabled")}" to 0
    }
    // The text typed in the two edit rows, handed on when the keyboard's done is pressed.
    var reminderFrequencyText = if (reminderFrequency != -1f) reminderFrequency.toString() else ""
    var profileUserIdText = ""
    // Rows appear on screen in the order listed, with dividers and small spacers grouping the
    // sections. Rows showing state values (age, location, switches) reflect state at build time,
    // so the list must be rebuilt after those values change.
    val list = listOf(
      /**Top Row**/ ActionItem(
        titleId = R.string.debug_menu_environment,
        subtitle = "production"
      ),
      ActionItem(
        titleId = R.string.debug_menu_app_version,
        subtitle = "1.70.4.8"
      ),
      ActionItem(
        titleId = R.string.debug_menu_api_version,
        subtitle = Build.VERSION.SDK_INT.toString()
      ),
      EditTextItem(
        titleId = R.string.debug_menu_user_id,
        description = userId,
        iconId = R.drawable.ic_copy,
        actionButtonTextId = R.string.debug_menu_copy,
        isClickable = false,
        onClick = { view.onCopyUserId(userId) }
      ),
      EditTextItem(
        titleId = R.string.debug_menu_fcm_tokem,
        description = pref.getString(
          "fcm_token", "No Device Token Currently"
        ) ?: "No Device Token Currently",
        iconId = R.drawable.ic_copy,
        actionButtonTextId = R.string.debug_menu_copy,
        isClickable = false,
        onClick = { view.onCopyFCMToken(pref.getString("fcm_token", "No Device Token Currently") ?: "No Device Token Currently") }
      ),
      EditTextItem(
        titleId = R.string.debug_menu_ab_test_token,
        description = state.abTestToken,
        iconId = R.drawable.ic_copy,
        actionButtonTextId = R.string.debug_menu_copy,
        isClickable = false,
        onClick = { view.onCopyABTestToken(state.abTestToken) }
      ),
      dividerComposeRowNormal,
      emptyComposeRowSmall,
      EditTextItem(
        titleId = R.string.traits_age,
        isClickable = false,
        actionButtonTextId = R.string.actions_update,
        description = state.age,
        onClick = { view.onAgeClicked() }
      ),
      EditTextItem(
        titleId = R.string.location,
        isClickable = false,
        actionButtonTextId = R.string.actions_update,
        description = state.location,
        onClick = { view.openZeroLatLngActivity() }
      ),
      ActionItem(
        titleId = R.string.traits_gender,
        subtitle = genderCorrect(),
        action2Onclick = { view.openMoreOptions("gender", if (state.gender == "male") 0 else 1) }
      ),
      ActionItem(
        titleId = R.string.traits_language,
        subtitle = language,
        action2Onclick = { view.openMoreOptions("language", languageIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_premium_premium_status,
        subtitle = premiumStatus,
        action2Onclick = { view.openMoreOptions("premium", premiumIndex) }
      ),
      dividerComposeRowNormal,
      emptyComposeRowSmall,
      SwitchItem(
        titleId = R.string.debug_menu_force_swlm_oop,
        isChecked = pref.getBoolean("force_swlm_oop", false),
        checkChangedCompletion = { isOn ->
          pref.edit {
            // This switch lives only in preferences, not in State. Its checked value is read back
            // from the preference when updateList rebuilds the row.
            putBoolean("force_swlm_oop", isOn)
          }
          updateList()
        }
      ),
      SwitchItem(
        titleId = R.string.debug_menu_user_ids_in_swipe_views,
        isChecked = state.isOnUserIdsInSwipingViewsSwitch,
        checkChangedCompletion = { isOn ->
          view.onUserIdsInSwipingViewsClicked(isOn)
          updateList()
        }
      ),
      SwitchItem(
        titleId = R.string.debug_menu_no_internet_screen,
        isChecked = state.isOnTurnOffNoInternetSwitch,
        checkChangedCompletion = { isOn ->
          view.onTurnOffNoInternetClicked(isOn)
          updateList()
        }
      ),
      SwitchItem(
        titleId = R.string.debug_menu_ad_only_mode,
        isChecked = state.isOnAdOnlyModeSwitch,
        checkChangedCompletion = { isOn ->
          view.onAdOnlyModeClicked(isOn)
          updateList()
        }
      ),
      SwitchItem(
        titleId = R.string.debug_menu_paywall_a_enabled,
        isChecked = state.isOnPaywallAEnabled,
        checkChangedCompletion = { isOn ->
          view.onPaywallBEnabledClicked(isOn)
          updateList()
        }
      ),
      SwitchItem(
        titleId = R.string.debug_menu_simulate_wardhop,
        isChecked = state.isOnAirplaneInMainSwitch,
        checkChangedCompletion = { isOn ->
          view.onAirplaneInMainClicked(isOn)
          updateList()
        }
      ),
      SwitchItem(
        titleId = R.string.debug_menu_leanplum_enabled,
        isChecked = state.isOnLeanplumEnabled,
        checkChangedCompletion = { isOn ->
          view.onLeanplumEnabledClicked(isOn)
          updateList()
        }
      ),
      dividerComposeRowNormal,
      emptyComposeRowSmall,
      CommonButtonItem(titleId = R.string.debug_menu_clear_cookie, onClick = {
        MutualApplication.cookieJar?.clear()
        view.onClearCookie()
      }),
      CommonButtonItem(titleId = R.string.debug_menu_upload_logs, onClick = {
        view.onUploadLogs()
      }),
      CommonButtonItem(titleId = R.string.debug_menu_pose_picker, onClick = {
        view.openVerifyIdentity()
      }),
      CommonButtonItem(titleId = R.string.debug_menu_reset_100_potentials, onClick = {
        view.onReset100Matches()
      }),
      CommonButtonItem(titleId = R.string.debug_menu_reset_all_potentials, onClick = {
        view.onResetAllMatches()
      }),
      CommonButtonItem(titleId = darkMode, onClick = {
        if (view.isDarkMode()) {
          // The current mode decides the direction. AppCompat applies a new default night mode to
          // the app's AppCompat activities, and the choice is also stored under "dark_mode" so it
          // can be restored; updateList then flips the button label.
          AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
          )
          pref.edit {
            putBoolean("dark_mode", false)
          }
        } else {
          AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_YES
          )
          pref.edit { putBoolean("dark_mode", true) }
        }
        updateList()
      }),
      CommonButtonItem(titleId = R.string.debug_menu_free_trial, onClick = {
        view.openFreeTrial()
      }),
      emptyComposeRowSmall,
      dividerComposeRowNormal,
      emptyComposeRowSmall,
      ActionItem(
        titleId = R.string.debug_menu_error_chat_list_error,
        subtitle = chatListError,
        action2Onclick = { view.openMoreOptions("chat_list_error", chatListErrorIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_error_potential_match_error,
        subtitle = potentialMatchError,
        action2Onclick = {
          view.openMoreOptions("potential_match_error", potentialMatchErrorIndex)
        }
      ),
      ActionItem(
        titleId = R.string.debug_menu_error_admirers_list_error,
        subtitle = admirersListError,
        action2Onclick = {
          view.openMoreOptions("admirers_list_error", admirersListErrorIndex)
        }
      ),
      ActionItem(
        titleId = R.string.debug_menu_error_new_matches_error,
        subtitle = newMatchesError,
        action2Onclick = {
          view.openMoreOptions("new_matches_error", newMatchesErrorIndex)
        }
      ),
      ActionItem(
        titleId = R.string.debug_menu_error_send_message_error,
        subtitle = sendMessageError,
        action2Onclick = {
          view.openMoreOptions("send_message_error", sendMessageErrorIndex)
        }
      ),
      ActionItem(
        titleId = R.string.debug_menu_error_get_profile_error,
        subtitle = getProfileError,
        action2Onclick = {
          view.openMoreOptions("get_profile_error", getProfileErrorIndex)
        }
      ),
      ActionItem(
        titleId = R.string.debug_menu_error_update_profile_error,
        subtitle = updateProfileError,
        action2Onclick = {
          view.openMoreOptions("update_profile_error", updateProfileErrorIndex)
        }
      ),
      /**End Row**/
      /**Start Middle Section**/
      dividerComposeRowNormal,
      emptyComposeRowSmall,
      ActionItem(
        titleId = R.string.debug_menu_ab_full_admirer_count,
        subtitle = fullAdmirerCount,
        action2Onclick = { view.openMoreOptions("full_admirer_count_ab_test", fullAdmirerCountIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_admirer_filters,
        subtitle = admirerFilters,
        action2Onclick = { view.openMoreOptions("admirer_filters_ab_test", admirerFiltersIndex) },
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_missed_like,
        subtitle = missedLike,
        action2Onclick = { view.openMoreOptions("missed_like_ab_test", missedLikeIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_photo_feedback,
        subtitle = photoFeedback,
        action2Onclick = { view.openMoreOptions("photo_feedback_ab_test", photoFeedbackIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_get_stream_chat,
        subtitle = getStreamChat,
        action2Onclick = { view.openMoreOptions("get_stream_chat_ab_test", getStreamChatIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_reduced_swlm_blur,
        subtitle = reducedSwlmBlur,
        action2Onclick = { view.openMoreOptions("reduced_swlm_blur_ab_test", reducedSwlmBlurIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_new_account_screen,
        subtitle = newAccountScreen,
        action2Onclick = { view.openMoreOptions("new_account_screen_ab_test", newAccountScreenIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_new_oop_screen,
        subtitle = newOopScreen,
        action2Onclick = { view.openMoreOptions("new_oop_screen_ab_test", newOopScreenIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_traits_displayed,
        subtitle = traitsDisplayed,
        action2Onclick = { view.openMoreOptions("traits_displayed_ab_test", traitsDisplayedIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_swlm_upgrade_shimmer,
        subtitle = swlmUpgradeShimmer,
        action2Onclick = { view.openMoreOptions("swlm_upgrade_shimmer_ab_test", swlmUpgradeShimmerIndex) }
      ),
      ActionItem(
        titleId = R.string.debug_menu_ab_profile_incomplete_enabled,
        subtitle = profileIncompleteEnable,
        action2Onclick = { view.openMoreOptions("profile_incomplete_enabled_ab_test", profileIncompleteEnableIndex) }
      ),
      dividerComposeRowNormal,
      emptyComposeRowSmall,
      EditTextItem(
        titleId = R.string.debug_menu_reminders_frequency,
        hintId = R.string.debug_menu_frequency,
        description = reminderFrequencyText,
        editTextChange = { reminderFrequencyText = it },
        editTextAction = {
          val value = reminderFrequencyText
          if (value.isNotEmpty()) {
            // Text that does not parse as a float is ignored and the previous stored value is
            // kept; for example, "2.5" stores 2.5f and "abc" stores nothing.
            value.toFloatOrNull()?.let { f -> pref.edit { putFloat("reminder_frequency", f) } }
          } else {
            // Empty text restores the -1f sentinel that marks no frequency.
            pref.edit { putFloat("reminder_frequency", -1f) }
          }
        },
      ),
      EditTextItem(
        titleId = R.string.debug_menu_preview_profile,
        description = null,
        hintId = R.string.debug_menu_user_id,
        actionButtonTextId = R.string.debug_menu_open_profile,
        editTextChange = { profileUserIdText = it },
        editTextAction = {
          view.onViewProfile(
            profileUserIdText
          )
        },
      ),
      /**End Middle Section**/
    )
    // The list is returned rather than stored; updateList is its only consumer in this class.
    return list
  }

  /**
   * Updates the displayed gender and flags it for the adapter, then starts a save that does not
   * close the screen. The success dialog is set right away, before the save completes; if the save
   * then fails, its error dialog replaces this one.
   */
  fun onGenderChanged(
    gender: String,
    isMale: Boolean
  ) {
    state = state.copy(gender = gender, isMale = isMale, dialog = null, shouldSetGenderInAdapter = true)
    doSave(false)
    updateList()
    onGenderChangedSuccess()
  }

  /**
   * The chosen gender is taken from the US-locale string and lower-cased in the US locale, so the
   * stored value is the same on any device language. That same value is compared with "male" when
   * toJsonObject picks gender_id.
   */
  fun onGenderClicked(isMale: Boolean) {
    if (isMale) {
      val gender = res.getString(R.string.gender_male, Locale.US).lowercase(Locale.US)
      onGenderChanged(gender, isMale)
    } else {
      val gender = res.getString(R.string.gender_female, Locale.US).lowercase(Locale.US)
      onGenderChanged(gender, isMale)
    }
  }

  /**
   * Matches a server gender against the US-locale male and female strings, ignoring case, and
   * returns the device-locale string lower-cased. Anything else, including null, gives null, which
   * later shows as an empty gender.
   */
  private fun translateGenderFromEnglish(gender: String?): String? {
    return if (gender.equals(res.getString(R.string.gender_male, Locale.US), ignoreCase = true)) {
      res.getString(R.string.gender_male).lowercase(Locale.US)
    } else {
      if (gender.equals(
          res.getString(R.string.gender_female, Locale.US),
          ignoreCase = true
        )
      ) {
        return res.getString(R.string.gender_female).lowercase(Locale.US)
      } else {
        null
      }
    }
  }

  /**
   * Fetches the profile on the IO scheduler and delivers it on the UI scheduler. A thrown
   * exception is turned into an OtherError with its message, or an empty one, so setUser always
   * runs and the loader is always hidden.
   */
  fun makeNetworkCallAndSetUser() {
    Single.fromCallable {
      userRepo.getUserV2(userId)
    }.subscribeOn(AppSchedulers.IO)
      .observeOn(AppSchedulers.UI)
      .subscribe({ setUser(it) }, {
        Timber.e(it)
        setUser(Response.Error.OtherError(it.message ?: ""))
      })
  }

  /**
   * On success the originals are recorded before state is built from the same user, so
   * userInfoEdited reads false right after loading. Every shouldSet flag is raised so the activity
   * pushes each value into its adapter. On failure the profile fields keep their defaults, only
   * the preference-backed values are filled, and the age, gender and location flags are not
   * raised.
   */
  fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
    if (userResponse is Response.Success) {
      this.user = userResponse.data.toPresenterUser()
      repoUser = userResponse.data
      originalAge = this.user.age.toString()
      originalGender = this.user.gender ?: ""
      originalLocation = this.user.location ?: ""
      originalBirthdate = this.user.birthdate
      state = state.copy(
        loaderIsVisible = false,
        userId = userId,
        age = if (this.user.age == 0) "0" else this.user.age.toString(),
        location = this.user.location ?: "",
        lat = this.user.lat,
        lng = this.user.lng,
        locality = this.user.locality ?: "",
        admin_area = this.user.admin_area ?: "",
        country = this.user.country ?: "",
        country_code = this.user.country_code ?: "",
        gender = this.user.gender ?: "",
        isMale = isMale(this.user.gender),
        fcmToken = pref.getString(
          "fcm_token", "No Device Token Currently"
        ) ?: "No Device Token Currently",
        isOnPremiumModified = pref
          .getBoolean(
            "premium_modified_from_debug_menu",
            false
          ),
        isOnLeanplumEnabled = pref
          .getBoolean("leanplum_enabled_from_debug_menu", true),
        isOnPaywallAEnabled = pref
          .getBoolean("paywall_a_enabled_from_debug_menu", false),
        isOnTurnOffNoInternetSwitch = pref
          .getBoolean("isOnTurnOffNoInternetSwitch", false),
        isOnAdOnlyModeSwitch = pref
          .getBoolean("isOnAdOnlyModeSwitch", false),
        isOnUserIdsInSwipingViewsSwitch = pref
          .getBoolean("isOnUserIdsInSwipingViewsSwitch", false),
        isOnAirplaneInMainSwitch = pref
          .getBoolean("isOnAirplaneInMainSwitch", false),
        shouldSetUserId = true, shouldSetAgeInAdapter = true, shouldSetGenderInAdapter = true,
        shouldSetFCMToken = true, shouldSetLocationInAdapter = true, shouldSetAdOnlyModeSwitch = true,
        shouldSetTurnOffNoInternetSwitch = true, shouldSetUserIdsInSwipingViewSwitch = true,
        shouldSetAirplaneInMainSwitch = true
      )
    } else {
      state = state.copy(
        loaderIsVisible = false,
        userId = userId,
        fcmToken = pref.getString(
          "fcm_token", "No Device Token Currently"
        ) ?: "No Device Token Currently",
        isOnPremiumModified = pref
          .getBoolean("premium_modified_from_debug_menu", false),
        isOnLeanplumEnabled = pref
          .getBoolean("leanplum_enabled_from_debug_menu", true),
        isOnPaywallAEnabled = pref
          .getBoolean("paywall_a_enabled_from_debug_menu", false),
        isOnTurnOffNoInternetSwitch = pref
          .getBoolean("isOnTurnOffNoInternetSwitch", false),
        isOnAdOnlyModeSwitch = pref
          .getBoolean("isOnAdOnlyModeSwitch", false),
        isOnUserIdsInSwipingViewsSwitch = pref
          .getBoolean("isOnUserIdsInSwipingViewsSwitch", false),
        isOnAirplaneInMainSwitch = pref
          .getBoolean("isOnAirplaneInMainSwitch", false),
        shouldSetUserId = true, shouldSetFCMToken = true, shouldSetAdOnlyModeSwitch = true,
        shouldSetTurnOffNoInternetSwitch = true, shouldSetUserIdsInSwipingViewSwitch = true,
        shouldSetAirplaneInMainSwitch = true
      )
    }

    // The list is built once without the A/B test token, which arrives later. getToken(true)
    // forces a fresh Firebase Installations auth token. On failure the placeholder text becomes
    // the token, and that is what the copy row would copy.
    updateList()
    FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener { task ->
      if (task.isSuccessful) {
        state = state.copy(abTestToken = task.result?.token ?: "")
      } else {
        state = state.copy(abTestToken = "Unable to get token")
      }
      updateList()
    }
  }

  /**
   * Converts the repository model: a null age, lat or lng becomes 0, the gender is translated to
   * the device-locale form, and camel-case area and country-code fields map to this class's
   * snake-case fields.
   */
  private fun com.prilaren.dataobjects.User.toPresenterUser(): User {
    return User(
      gender = translateGenderFromEnglish(gender),
      age = age ?: 0,
      birthdate = birthdate,
      location = location,
      lat = lat ?: 0f,
      lng = lng ?: 0f,
      locality = locality,
      admin_area = adminArea,
      country = country,
      country_code = countryCode,
    )
  }

  /**
   * Sets the forced-on flag, clears the forced-off flag and marks premium as modified, then calls
   * invalidateCacheForUser for this user. The list is not rebuilt here, so the premium row keeps
   * its old label until updateList runs.
   */
  fun onEnablePremium() {
    pref.edit {
      putBoolean("premium_enabled_from_debug_menu", true)
      putBoolean("premium_disabled_from_debug_menu", false)
      putBoolean("premium_modified_from_debug_menu", true)
    }
    premiumRepo.invalidateCacheForUser(userId)
  }

  /**
   * Mirror of onEnablePremium: the forced-off flag wins the premium row's second check, giving
   * index 2.
   */
  fun onDisablePremium() {
    pref.edit {
      putBoolean("premium_enabled_from_debug_menu", false)
      putBoolean("premium_disabled_from_debug_menu", true)
      putBoolean("premium_modified_from_debug_menu", true)
    }
    premiumRepo.invalidateCacheForUser(userId)
  }

  /**
   * Clearing all three flags makes the premium row fall back to the server option, index 0.
   */
  fun onTurnOffPremiumModification() {
    pref.edit {
      putBoolean("premium_enabled_from_debug_menu", false)
      putBoolean("premium_disabled_from_debug_menu", false)
      putBoolean("premium_modified_from_debug_menu", false)
    }
    premiumRepo.invalidateCacheForUser(userId)
  }


  /**
   * The flag stays true until turnOffShowAgePicker clears it, so the View can open the picker once
   * per request.
   */
  fun onAgeClicked() {
    state = state.copy(
      showAgeDialog = true
    )
  }

  /**
   * Puts both the new age and the birthdate into user, shows the age and flags it for the adapter,
   * then saves without closing. For example, with an original age of "30" and a pick of 31, the
   * body holds {"age":31} plus the birthdate if the birthdate changed.
   */
  override fun onAgeChanged(age: Int, date: Date) {
    val localUser = user.copy(
      age = age,
      birthdate = date,
    )
    user = localUser
    state = state.copy(age = age.toString(), shouldSetAgeInAdapter = true)
    doSave(false)
    updateList()
  }

  override fun showAbove100Alert() {
  }

  override fun showBelow18Alert() {
  }

  override fun onConfirmAgeChange(date: Date, completion: () -> Unit) {
  }

  /**
   * Updates the switch state and persists it under the key that setUser reads back; unlike the
   * switches below, it raises no adapter flag.
   */
  fun onLeanplumEnabledClicked(isOn: Boolean) {
    state = state.copy(
      isOnLeanplumEnabled = isOn
    )
    pref.edit {
      putBoolean("leanplum_enabled_from_debug_menu", isOn)
    }
  }

  /**
   * Writes the switch into isOnPaywallAEnabled and the paywall_a preference key, the same key
   * setUser reads when loading.
   */
  fun onPaywallBEnabledClicked(isOn: Boolean) {
    state = state.copy(isOnPaywallAEnabled = isOn)
    pref.edit {
      putBoolean("paywall_a_enabled_from_debug_menu", isOn)
    }
  }


  /**
   * This and the three handlers that follow store the switch in state, raise its shouldSet flag
   * for the adapter, and persist it under the key name that setUser reads back.
   */
  fun onTurnOffNoInternetClicked(isOn: Boolean) {
    state = state.copy(isOnTurnOffNoInternetSwitch = isOn, shouldSetTurnOffNoInternetSwitch = true)
    pref.edit {
      putBoolean(
        "isOnTurnOffNoInternetSwitch",
        isOn
      )
    }
  }

  fun onUserIdsInSwipingViewsClicked(isOn: Boolean) {
    state = state.copy(isOnUserIdsInSwipingViewsSwitch = isOn, shouldSetUserIdsInSwipingViewSwitch = true)
    pref.edit {
      putBoolean("isOnUserIdsInSwipingViewsSwitch", isOn)
    }
  }

  fun onAirplaneInMainClicked(isOn: Boolean) {
    state = state.copy(isOnAirplaneInMainSwitch = isOn, shouldSetAirplaneInMainSwitch = true)
    pref.edit {
      putBoolean(
        "isOnAirplaneInMainSwitch",
        isOn
      )
    }
  }

  fun onAdOnlyModeClicked(isOn: Boolean) {
    state = state.copy(isOnAdOnlyModeSwitch = isOn, shouldSetAdOnlyModeSwitch = true)
    pref.edit {
      putBoolean(
        "isOnAdOnlyModeSwitch",
        isOn
      )
    }
  }

  /**
   * The teaser timestamp preference is blanked before the request and stays blank whatever the
   * server answers. clearUserSettings then runs on the IO scheduler, and a success or failure
   * dialog replaces the loader.
   */
  fun onResetTeaser() {
    pref.edit {
      putString("admirer_teaser_last_shown_time_stamp", "")
    }

    showLoader()

    Single.fromCallable {
      userRepo.clearUserSettings(userId)
    }.subscribeOn(AppSchedulers.IO)
      .observeOn(AppSchedulers.UI)
      .subscribe(
        {
          when (it) {
            is Response.Success -> {
              hideLoader()
              onResetTeaserSuccess()
            }

            is Response.Error -> {
              hideLoader()
              onResetTeaserFail()
            }
              else -> {}
          }
        },
        {
          Timber.e(it)
          hideLoader()
          onResetTeaserFail()
        }
      )
  }

  /**
   * Clears the request raised by onAgeClicked once the View has opened the picker.
   */
  fun turnOffShowAgePicker() {
    state = state.copy(
      showAgeDialog = false
    )
  }

  /**
   * Each turnOffSet* clears one one-shot flag after the activity has applied its value, and each
   * call is a separate state push.
   */
  fun turnOffSetUserId() { state = state.copy(shouldSetUserId = false) }
  fun turnOffSetAge() { state = state.copy(shouldSetAgeInAdapter = false) }
  fun turnOffSetGender() { state = state.copy(shouldSetGenderInAdapter = false) }
  fun turnOffSetFCMToken() { state = state.copy(shouldSetFCMToken = false) }
  fun turnOffSetLocation() { state = state.copy(shouldSetLocationInAdapter = false) }
  fun turnOffSetAdOnlyModeSwitch() { state = state.copy(shouldSetAdOnlyModeSwitch = false) }
  fun turnOffSetTurnOffNoInternetSwitch() { state = state.copy(shouldSetTurnOffNoInternetSwitch = false) }
  fun turnOffSetUserIdsInSwipingViewSwitch() { state = state.copy(shouldSetUserIdsInSwipingViewSwitch = false) }
  fun turnOffSetAirplaneInMainSwitch() { state = state.copy(shouldSetAirplaneInMainSwitch = false) }

  /**
   * The positive button clears the dialog before calling the View, so a dialog the View raises in
   * response is not overwritten by the clear. Negative and dismiss only close the dialog.
   */
  fun onConfirmReset100Matches() {
    state = state.copy(
      dialog = AlertDialog(
        title = "Reset 100?",
        message = "Are you sure you want to reset 100 of your potential matches?",
        positiveText = res.getString(R.string.ok),
        positiveCallback = {
          state = state.copy(dialog = null)
          view.onReset100PotentialMatchesConfirmed()
        },
        negativeText = "No",
        negativeCallback = {
          state = state.copy(dialog = null)
        },
        dismissCallback = {
          state = state.copy(dialog = null)
        }
      )
    )
  }


  /**
   * Same flow as onConfirmReset100Matches, but the confirmation goes to
   * onResetAllPotentialMatchesConfirmed.
   */
  fun onConfirmResetAllMatches() {
    state = state.copy(
      dialog = AlertDialog(
        title = "Reset All?",
        message = "Are you sure you want to reset ALL of your potential matches?",
        positiveText = res.getString(R.string.ok),
        positiveCallback = {
          state = state.copy(dialog = null)
          view.onResetAllPotentialMatchesConfirmed()
        },
        negativeText = "No",
        negativeCallback = {
          state = state.copy(dialog = null)
        },
        dismissCallback = {
          state = state.copy(dialog = null)
        }
      )
    )
  }

  /**
   * Informational dialog; both OK and dismiss clear State.dialog. Most of the single-button
   * dialogs below follow this shape.
   */
  private fun onResetTeaserSuccess() {
    state = state.copy(dialog = AlertDialog(
      title = "Teaser Reset",
      message = "Your teaser has been reset. You should be able to trigger it if you close and relaunch the app.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  /**
   * The list is rebuilt first so the language row shows the new choice, then the relaunch notice
   * is shown.
   */
  fun onLanguageChange() {
    updateList()
    state = state.copy(dialog = AlertDialog(
      title = "Language Changed",
      message = "You'll need to relaunch the app for this to take affect",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  fun onAdmirersListError() {
    state = state.copy(dialog = AlertDialog(
      title = "Error Enabled",
      message = "If you've already visited the swlm screen, you'll need to relaunch the app to get this error.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  fun onUserIdIsEmpty() {
    state = state.copy(dialog = AlertDialog(
      title = "User Id Must Not Be Empty",
      message = "Please enter a valid user id.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  private fun onGenderChangedSuccess() {
    state = state.copy(dialog = AlertDialog(
      title = "Gender Changed",
      message = "You may have to relaunch the app multiple times to get the gender change to take affect",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  private fun onResetTeaserFail() {
    state = state.copy(dialog = AlertDialog(
      title = "Teaser Failed to Reset",
      message = "Something went wrong and your teaser failed to reset, please try again.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  /**
   * Reached from the upload-success dialog when the server returned no URLs.
   */
  internal fun onNoUrls() {
    state = state.copy(dialog = AlertDialog(
      title = "No Logs",
      message = "We have failed to get the urls for the logs.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  /**
   * Choosing yes copies the URLs one per line, so two URLs become "first\nsecond". An empty list
   * shows the no-URL dialog instead.
   */
  private fun onLogsUploadedSuccessfully(urlArrayList: ArrayList<String>) {
    state = state.copy(dialog = AlertDialog(
      title = "Your Logs Have Upload",
      message = "Your log(s) have been uploaded successfully. Would you like to copy the S3 urls for your log files to the clipboard for later viewing?",
      positiveText = res.getString(R.string.actions_yes),
      positiveCallback = {
        state = state.copy(dialog = null)
        if (urlArrayList.isEmpty()) {
          onNoUrls()
        } else {
          view.copyUrlsToClipBoard(urlArrayList.joinToString("\n"))
        }
      },
      negativeText = res.getString(R.string.actions_no),
      negativeCallback = { state = state.copy(dialog = null) }, dismissCallback =
      { state = state.copy(dialog = null) }
    ))
  }

  private fun onLogsFailedToUpload() {
    state = state.copy(dialog = AlertDialog(
      title = "Logs Failed to Upload",
      message = "Your logs have failed to upload. Please try again.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  private fun onNoLogs() {
    state = state.copy(dialog = AlertDialog(
      title = "No Logs",
      message = "You have no logs to upload currently.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  /**
   * Three choices: retry (doSave with closing, so success finishes the screen), cancel (finishes
   * the screen without clearing the dialog) and continue editing (just closes the dialog). The
   * formatted error_message line adds the code and message, and a null message shows as "null".
   */
  private fun onUserDetailsNotSavedErrorCode(errorCode: Int, errorMessage: String?) {
    state = state.copy(dialog = AlertDialog(
      title = "Didn't Save",
      message = "Your changes have not saved. Would you like to retry or continue making changes?\n\n${
        res
          .getString(
            R.string.error_message,
            errorCode,
            errorMessage.toString()
          )
      }",
      positiveText = res.getString(R.string.retry_save),
      positiveCallback = {
        state = state.copy(dialog = null)
        doSave()
      },
      negativeText = res.getString(R.string.actions_cancel),
      negativeCallback = { view.finish() },
      neutralText = res.getString(R.string.continue_changes),
      neutralCallback = { state = state.copy(dialog = null) },
      dismissCallback = {
        state = state.copy(dialog = null)
      }
    ))
  }

  /**
   * The same three choices as the coded variant, used when the save chain threw and no error code
   * exists.
   */
  private fun onUserDetailsNotSavedDialogNeeded() {
    val continueChanges = res.getString(R.string.continue_changes)
    val retrySave = res.getString(R.string.retry_save)
    val cancel = res.getString(R.string.actions_cancel)
    state = state.copy(dialog = AlertDialog(
      title = "Didn't Save",
      message = "Your changes have not saved. Would you like to retry or continue making changes?",
      positiveText = retrySave,
      positiveCallback = {
        state = state.copy(dialog = null)
        doSave()
      },
      negativeText = cancel,
      negativeCallback = { view.finish() },
      neutralText = continueChanges,
      neutralCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  /**
   * Only shows the confirmation; the cookie jar itself is cleared by the list row before the View
   * is called.
   */
  fun onClearCookie() {
    state = state.copy(dialog = AlertDialog(
      title = "Success!",
      message = "Your cookie has been cleared.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  /**
   * Confirmation shown after the View has copied the device token.
   */
  fun onCopyFCMTokenSuccess() {
    state = state.copy(dialog = AlertDialog(
      title = "Device  Token Copied",
      message = "Your device token has been copied to your clip board.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  /**
   * Confirmation shown after the View has copied the A/B test token.
   */
  fun onCopyABTestTokenSuccess() {
    state = state.copy(dialog = AlertDialog(
      title = "AB Test Token Copied",
      message = "Your AB Test Token has been copied to your clip board.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

  /**
   * Confirmation shown after the View has copied the user id.
   */
  fun onCopyUserIdSuccess() {
    state = state.copy(dialog = AlertDialog(
      title = "User Id Copied",
      message = "Your user id has been copied to your clip board.",
      positiveText = res.getString(R.string.ok),
      positiveCallback = { state = state.copy(dialog = null) },
      dismissCallback = { state = state.copy(dialog = null) }
    ))
  }

}
