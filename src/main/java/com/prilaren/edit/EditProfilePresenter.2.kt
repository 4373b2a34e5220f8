package com.prilaren.edit

import android.app.Activity
import android.content.SharedPreferences
import com.prilaren.R
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.repo.Response
import com.prilaren.service.LocationHandler
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import com.prilaren.util.getSmallestUrl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Screen logic for profile editing. It also receives age-picker and Instagram OAuth callbacks, and
 * view navigation calls are made only while started is true.
 */
class EditProfilePresenter(
  private val view: View,
  private val userRepo: UserRepository,
  private val res: ResourceProvider,
  private val pref: SharedPreferences
) : AgePickerDelegate, InstagramApp.OAuthAuthenticationListener {

  lateinit var user: User
  private lateinit var state: State
  private var failedLocationCount = 0
  private var photoUploadList: MutableList<Int> = mutableListOf()
  private var started = false

  interface View {
    fun updateState(state: State)
    fun navigateToHome()
    fun finish()
    fun startTagPick()
    fun handleGetAboutMeSuccess()
    fun handleFailedPromptList()
    fun handleGetAboutMeFail()
    fun handleSameLocation()
    fun handleFailedLocation()
    fun handleGetTagsSuccess()
    fun handleGetTagsFail()
    fun startFacebookPhotoPick()
    fun startInstagramPhotoPick()
    fun startCameraRollPhotoPick()
  }

  interface Dialog

  fun onStart() {
    started = true
    // Re-sends the current state so the view redraws after returning. state must already be
    // assigned, or the lateinit access throws.
    view.updateState(state)
  }

  fun onStop() {
    started = false
  }

  // EVENTS
  fun onPhotoDeleteClicked(photoUrl: String) {
    // replace the deleted photo with a placeholder in the shown photo list

    val photosTemp = state.photos.toMutableList()
    // Keeps the list length fixed: deleting b from [a, b, c] gives [a, c, no_photo]. An unknown
    // URL leaves the list unchanged.
    val ind = photosTemp.indexOf(photoUrl)
    if (ind != -1) {
      photosTemp.removeAt(ind)
      photosTemp.add("no_photo")
    }

    // The shown list changes even when no matching photo is found in user.photos below.
    setState(state.copy(photos = photosTemp))

    // get photo from user.photos (by coming from photoUrl and getting smallest url from photo)
    val photo = user.photos.find {
      // Matches on the smallest URL because that is the form the shown list holds.
      it.getSmallestUrl() == photoUrl
    }
    if (photo != null && user.photos.indexOf(photo) != -1) {
      val tempList = user.photos.toMutableList()
      tempList.remove(photo)

      user = user.copy(photos = tempList)
      updatePhotoOrdering()
    } else {
      // With no matching photo, no delete request is sent.
      return
    }

    // photo id should not be null
    val photoId = photo.id?.toLong()!!
    // Runs on GlobalScope, so the request outlives this presenter. The profile is marked edited
    // only on Response.Success, and a failure keeps the local removal.
    GlobalScope.launch {
      if (userRepo.deletePhoto(photoId) is Response.Success) {
        setProfileEdited(true)
      }
    }
  }

  fun onPhotoAddClicked() {
    // Every choice closes the sheet afterwards. Camera-roll and Facebook picks start only while
    // started, but the Instagram check runs regardless.
    setState(state.copy(dialog = AddPhotoBottomSheet(photoUploadList, {
      when (it) {
        R.string.add_photos_camera_roll -> if (started) view.startCameraRollPhotoPick()
        R.string.add_photos_facebook_button -> if (started) view.startFacebookPhotoPick()
        R.string.add_photos_instagram_button -> checkInstagramIntegration()
      }
      setState(state.copy(dialog = null))
    }, {
      setState(state.copy(dialog = null))
    })))
  }

  fun onNameClicked() {
    setState(state.copy(
      dialog = AlertDialog(
        title = res.getString(R.string.alert_fbedit_name_title),
        message = res.getString(R.string.alert_fbedit_name_message),
        positiveLabel = res.getString(R.string.alert_buttonText_facebookInfo),
        positiveAction = { onNameClickedAction(this) },
        negativeLabel = res.getString(R.string.alert_buttonText_dismiss),
        negativeAction = null,
        onDismiss = { setState(state.copy(dialog = null)) }
      )
    ))
  }

  fun onAgeClicked() {
    // Once age_updated is set, the birthday cannot be changed again and only an info dialog is
    // shown.
    if (pref.getBoolean("age_updated", false)) {
      setState(state.copy(dialog = AlertDialog(
        message = res.getString(R.string.alert_birthday_already_changed),
        positiveLabel = res.getString(R.string.ok),
        positiveAction = { setState(state.copy(dialog = null)) },
        onDismiss = { setState(state.copy(dialog = null)) }
      )
      ))
    } else setState(state.copy(showAgePicker = true))
    setState(state.copy(showAgePicker = false, dialog = null))
  }

  fun onLocationClicked() {
    setState(state.copy(
      dialog = AlertDialog(
        title = res.getString(R.string.location),
        message = res.getString(R.string.repull_gps),
        positiveLabel = res.getString(R.string.yes),
        positiveAction = {
          setState(state.copy(progressBarVisibility = android.view.View.VISIBLE, dialog = null))
          makeLocationApiRequest()
        },
        negativeLabel = res.getString(R.string.no),
        negativeAction = { setState(state.copy(dialog = null)) },
        onDismiss = { setState(state.copy(dialog = null)) }
      )
    ))
  }

  // PRIVATE
  private fun makeLocationApiRequest() {
    val locationApiHandler = LocationHandler()
    getAddress(locationApiHandler)
  }

  private fun getAddress(locationApiHandler: LocationHandler) {
    // view must be an Activity, or this cast throws ClassCastException.
    locationApiHandler.getAddress(view as Activity) {
      when (it) {
        is LocationHandler.LocationStatus.LocationFailed -> {
          // Failures 1 to 4 retry, and the 5th gives up, so there are 5 attempts in all.
          failedLocationCount++
          // retry a few times before giving up
          if (failedLocationCount < 5) getAddress(locationApiHandler)
          else {
            // Reset so the next request gets the full set of attempts again.
            failedLocationCount = 0
            // Failed Location
            handleFailedLocation()
          }
        }
        is LocationHandler.LocationStatus.NewLocation -> {
          // New Location
          setNewLocation()
        }
        else -> {
          // Same Location
          handleSameLocation()
        }
      }
    }
  }

  private fun handleFailedLocation() {
    // While stopped, the view and the progress bar are left untouched.
    if (started) {
      view.handleFailedLocation()
      setState(state.copy(progressBarVisibility = android.view.View.GONE, dialog = null))
    }
  }

  private fun handleSameLocation() {
    if (started) {
      view.handleSameLocation()
      setState(state.copy(progressBarVisibility = android.view.View.GONE, dialog = null))
    }
  }

  // EXT
  private fun User.toRepoUser(user: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {
    firstName?.let { user.firstName = it }
    lastName?.let { user.lastName = it }
    gender?.let { user.gender = translateGenderToEnglish(it) }
    p_ward_hop?.let { user.p_ward_hop = it }
    user.location = location
    locality?.let { user.locality = it }
    user.adminArea = admin_area
    country?.let { user.country = it }
    country_code?.let { user.countryCode = it }
    school?.let { user.school = it }
    work?.let { user.work = it }
    missionLocation?.let { user.missionLocation = it }
    hometown?.let { user.hometown = it }
    birthdate?.let { user.birthdate = it }
    acctStatus?.let { user.acctStatus = it }
    user.prefSearchRadius = prefSearchRadius
    user.distanceOff = distanceOff
    user.datingInterest = datingInterest
    user.age = age
    user.lat = lat
    user.lng = lng
    user.locality = locality
    user.adminArea = admin_area
    user.country = country
    user.countryCode = country_code
    // Copies into a new list so later changes to the returned object's list do not alter this
    // user.
    user.photos = photos.toMutableList()
    user.heightFt = feet
    user.heightIn = inches
    user.heightCm = cm
    user.promptId = promptId
    return user
  }
}
