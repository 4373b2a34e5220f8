package com.prilaren.home

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.Version
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.isInCanada
import com.prilaren.helper.mutualcommonandnetworking.utils.isInUS
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.PauseAccountModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.service.LocationHandler
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

// This file shows part 12 of 18 of the HomeFragment class. This part handles location
// retrieval and its outcomes, showing the GPS retry dialog, pause and unpause handling,
// prompts, version checks and the forced-update dialog. It uses these members declared in
// other parts:
//   val userRepo: UserRepository
//   val presenter: HomePresenter
//   val pref: SharedPreferences
//   val simpleUserInteracor: SimpleUserInteractor
//   var loadedPotentialsWhileAwaitingLocation: Boolean
//   var sameLocationCount: Int
//   val locationPermissionActivityResultLauncher: ActivityResultLauncher<Intent>
//   val homeViewModel: HomeViewModel
//   fun checkIfSpeedDatingTabShouldShow()
//   fun showPauseLayout()
//   fun onUserPrefsChanged(event: UserPrefsChangedEvent)
//   fun clearAndGetMatches()
//   fun fetchMoreMatches()
//   fun openZeroLatLngActivity()
//   fun turnOnSearchByCountry()
class HomeFragment : Fragment(), SwipeFragment.InteractionListener, AboutUserFragment.InteractionListener,
        AdView, HomePresenter.View, FilterSuggestionListAdapter.Activity, SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor, CommentModalInteractor, RemindersInteractor, CoachMarkPermissionInteractor {

    private var binding: FragmentHomeBinding? = null
    /**
     * Limits the retry dialog to one per fragment instance. Once set, the next failure or zero fix
     * skips the dialog, and nothing here sets it back to false.
     */
    private var getLocationRetried = false
    /**
     * Set when a valid new location arrives before user is loaded, so the fix is recorded rather
     * than acted on.
     */
    private var newLocationReceivedButNotConsumed = false
    private var premiumModel: PremiumBalanceModel? = null
    private var swipeFragment: SwipeFragment? = null
    private var usedIds: HashSet<String>? = null
    private var user: User? = null
    @Inject @JvmField @field:Named("user__id") var signedInUserId: String? = null
    private var queuedMatches = ArrayList<PotentialMatch>()

    private fun makeLocationApiCall() {
        Timber.i("infinityLoader: Making location api call")
        val editor = pref.edit()
        // Cleared before every attempt, so a refusal stored from an earlier attempt doesn't carry
        // over.
        editor.putBoolean("permissionrejected", false)
        editor.apply()


        var timerIsRunning = false
        // A three-second fallback. It only starts when the status is AwaitingLocation and nothing
        // is cached. If no NewLocation cancels it first, the zero-location screen opens. The tick
        // interval does nothing.
        val timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                openZeroLatLngActivity()
            }
        }
        val handler = LocationHandler()
        activity?.let { fragmentActivity ->
            handler.getAddress(fragmentActivity) { status ->
                val isNewLocation = status is LocationHandler.LocationStatus.NewLocation
                if (isNewLocation || status is LocationHandler.LocationStatus.SameLocation){
                    val gpsLocation = userRepo.getCurrentGPSLocationFromCache()

                    //if the user has wardhop on then go with wardhop, otherwise go with gps location
                    val wardhopLocation = userRepo.getWardhopLocationFromCache()

                    // A populated wardhop location wins over GPS. The speed dating check only runs
                    // when the chosen location is in the US or Canada.
                    if (wardhopLocation != null && wardhopLocation.isPopulated()) run {
                        if (isInUS(wardhopLocation) || isInCanada(wardhopLocation)){
                            checkIfSpeedDatingTabShouldShow()
                        }
                    } else if (isInUS(gpsLocation) || isInCanada(gpsLocation)) {
                        checkIfSpeedDatingTabShouldShow()
                    }
                }

                // Failures are only handled while the fragment is attached and its activity is
                // running. Otherwise the status is dropped.
                if (status is LocationHandler.LocationStatus.LocationFailed) {
                    if (isAdded) {
                        if(isRunning(fragmentActivity)){
                            val locationRetrievalPermission = ActivityCompat.checkSelfPermission(
                                fragmentActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )

                            // Without fine location permission, the permission screen opens
                            // instead of a retry, and getLocationRetried is left untouched.
                            if (locationRetrievalPermission != PackageManager.PERMISSION_GRANTED) {
                                //Permission is not granted, ask the user for it.
                                Timber.i("infinityLoader: Failed Location because location permission not granted")
                                if(!fragmentActivity.isDestroyed && isAdded){
                                    context?.let { context ->
                                        locationPermissionActivityResultLauncher.launch(
                                            Intent(context, LocationPermissionActivity::class.java))
                                    }
                                }

                            } else {
                                //Permission is granted and location retrieval failed, so we should offer to try again.
                                Timber.i("infinityLoader: Failed Location even though location permission has been granted")

                                // First failure with permission granted offers one retry dialog. A
                                // second failure goes straight to the zero-location screen.
                                if (!getLocationRetried) {
                                    getLocationRetried = true
                                    showGpsPullTryAgainDialog()
                                } else {
                                    openZeroLatLngActivity()
                                }
                            }
                        }
                    }
                } else if (isNewLocation){
                    // Only a new location cancels the fallback timer. A same location or a failure
                    // leaves it running.
                    if (timerIsRunning) {
                        timer.cancel()
                    }

                    val newLocationStatus = status as LocationHandler.LocationStatus.NewLocation


                    // An exact 0,0 fix counts as no fix. After the retry is used up, this branch
                    // raises a prefs change instead of opening the zero-location screen as the
                    // same-location branch does.
                    if (newLocationStatus.lat == 0.0f && newLocationStatus.lng == 0.0f) {
                        Timber.i("infinityLoader: 0 lat and lng received from New Location")
                        if (!getLocationRetried) {
                            getLocationRetried = true

                            showGpsPullTryAgainDialog()
                        } else {
                            onUserPrefsChanged(UserPrefsChangedEvent(true,
                                    false,
                                    null))
                        }
                    } else {
                        Timber.i("infinityLoader: new valid location received")
                        // All three steps need the loaded user. Without it, only the flag is set.
                        user?.let {
                            Timber.i("infinityLoader: user not null")
                            showNewUsersMutualDatesIfAppropriate(it)
                            onNewLocation()
                            setSearchByCountryIfNewUserIsOutsideUS(it)
                        } ?: run {
                            Timber.i("infinityLoader: newLocationReceivedButNotConsumed")
                            newLocationReceivedButNotConsumed = true
                        }
                    }
                } else if (status is LocationHandler.LocationStatus.SameLocation) {
                    val sameLocationStatus = status as LocationHandler.LocationStatus.SameLocation

                    if (sameLocationStatus.lat == 0.0f && sameLocationStatus.lng == 0.0f) {
                        Timber.i("infinityLoader: 0 lat and lng received from Same Location")
                        if (!getLocationRetried) {
                            getLocationRetried = true

                            showGpsPullTryAgainDialog()
                        } else {
                            openZeroLatLngActivity()
                        }
                    } else {
                        Timber.i("infinityLoader: same location clear and get matches about to be called")

                        // If matches were already loaded from cache while awaiting location, a
                        // same-location result doesn't reload them. Example: with the flag set and
                        // the count at 0, calls 1 to 4 are skipped. Call 5 clears the flag, and
                        // call 6 reloads. The count itself is never reset here.
                        if(!loadedPotentialsWhileAwaitingLocation){
                            clearAndGetMatches()
                        } else {
                            sameLocationCount++;
                            Timber.i("infinityLoader: same location clear and get matches was not called")
                            if(sameLocationCount > 4){
                                loadedPotentialsWhileAwaitingLocation = false

                                Timber.i("infinityLoader: same location reset bool")
                            }
                        }
                    }
                }else if(status is LocationHandler.LocationStatus.AwaitingLocation){
                    val gpsLocation = userRepo.getCurrentGPSLocationFromCache()

                    //if the user has wardhop on then go with wardhop, otherwise go with gps location
                    val wardhopLocation = userRepo.getWardhopLocationFromCache()

                    // A cached GPS or wardhop location lets matches load before a fresh fix
                    // arrives. They load only if the view model has none, so a same-location
                    // result that follows doesn't reload them.
                    if (gpsLocation.isPopulated() || (wardhopLocation != null && wardhopLocation.isPopulated())){
                        Timber.i("infinityLoader: awaiting location, location is populated in cache")
                        val homeViewModelPotentialMatches = homeViewModel.potentialMatches.value
                        if (homeViewModelPotentialMatches == null || homeViewModelPotentialMatches.isEmpty()){
                            Timber.i("infinityLoader: awaiting location, there are no potential matches on the view model")
                            //there are no matches yet
                            clearAndGetMatches()
                            loadedPotentialsWhileAwaitingLocation = true;
                        } else {
                            Timber.i("infinityLoader: awaiting location, there are potential matches on the view model")
                        }
                    }
                    else {
                        timer.start()
                        timerIsRunning = true
                        Timber.i("infinityLoader: awaiting location, location is not populated in cache")
                    }
                } else {
                    // Any other status falls back to a full reload.
                    Timber.i("infinityLoader: else clearandget matches")
                    clearAndGetMatches()
                }
            }
        }


    }

    private fun showNewUsersMutualDatesIfAppropriate(it: User) {
        // Only accounts still NEW or PENDING get the event. All other accounts return early.
        if (
            (it.acctStatusId != AccountStatusEnum.NEW.num) &&
            (it.acctStatusId != AccountStatusEnum.PENDING.num)
            ){
            return
        }
        OttoBus.getInstance().post(NewLocationEvent())
    }

    fun onNewLocation() {
        Timber.i("infinityLoader: onNewLocation")
        // A null premiumModel counts as no wardhop. Without wardhop, the location change goes
        // through the prefs-changed path, and the date options are reset and fetched again.
        if (premiumModel?.wardHop == true){
            Timber.i("infinityLoader: onNewLocation, clearAndGetMatches about to be called")
            clearAndGetMatches()
        } else {
            Timber.i("infinityLoader: onNewLocation, user prefs changed about to be called")
            onUserPrefsChanged(UserPrefsChangedEvent(false,
                    true,
                    null))
            presenter.resetDates()
            presenter.getDateOptions()
        }
    }

    private fun setSearchByCountryIfNewUserIsOutsideUS(it: User) {
        if ((it.acctStatusId != AccountStatusEnum.NEW.num) && (it.acctStatusId != AccountStatusEnum.PENDING.num)){
            return
        }
        // Runs once after onboarding, for NEW or PENDING accounts whose cached GPS country code
        // isn't "US". The flag is only written inside the updateFilters callback.
        val searchByCountryShouldBeSet = !pref.getBoolean(
            "search_by_country_set_after_onboarding", false)
                && simpleUserInteracor.getCurrentGPSLocationFromCache().countryCode != "US"
        if(  searchByCountryShouldBeSet){
            turnOnSearchByCountry()
            presenter.updateFilters(false, null) {
                val editor = pref.edit()
                editor.putBoolean("search_by_country_set_after_onboarding", true)
                editor.apply()
            }
        }
    }

    private fun showGpsPullTryAgainDialog(){
        if (isAdded){
            activity?.let { hostActivity ->
                if (!hostActivity.isFinishing){
                    context?.let { context ->
                        val builder = AlertDialog.Builder(context, com.prilaren.R.style.MyDialogTheme).create()
                        builder.setTitle(getString(com.prilaren.R.string.zero_lat_lng_alert_title))
                        builder.setMessage(getString(com.prilaren.R.string.zero_lat_lng_alert_message))
                        builder.setCancelable(false)
                        builder.setCanceledOnTouchOutside(false)
                        builder.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            getString(com.prilaren.R.string.try_again),
                            DialogInterface.OnClickListener { dialog, which ->
                                Timber.i("infinityLoader- showGpsPullTryAgainDialog else: make location api call about to be made")
                                // getLocationRetried is already true by now, so if this attempt
                                // also fails, no second dialog appears.
                                makeLocationApiCall()
                            })
                        builder.setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            getString(com.prilaren.R.string.actions_cancel),
                            DialogInterface.OnClickListener { dialog, which ->
                                openZeroLatLngActivity()
                            })
                        // Attachment is checked again right before showing, because the dialog is
                        // built inside nested null checks.
                        if (isAdded && activity?.isFinishing == false){
                            val window = builder.window
                            window?.let { setDefaultWindowInsets(it)}
                            builder.show()
                            Timber.i("Zero lat lng entrance dialog was shown")
                        } else {
                            Timber.i("zero lat lng entrance dialog needed to show, but main is finishing so it can't be shown")
                        }
                    }
                }
            }
        }
    }


    override fun handlePauseUnpauseAccountFail(pauseModel: PauseAccountModel) {
        displayPauseUnPauseError(pauseModel.paused)
    }

    override fun handlePauseUnpauseAccountSuccess(pauseModel: PauseAccountModel) {
        if (pauseModel.paused) {
            if (isAdded){
                activity?.let {currentActivity ->
                    if (isRunning(currentActivity)) {
                        // Queued matches, used ids and the view model's used ids are all cleared,
                        // so no stale profiles remain behind the pause layout.
                        activity?.runOnUiThread {
                            swipeFragment?.clear()
                            queuedMatches.clear()
                            usedIds?.clear()
                            homeViewModel.setPotentialMatchesUsedIds(null)
                            showPauseLayout()
                            presenter.disableUndoButtons()
                        }
                    }
                }
            }
        } else {
            // Runs before the attachment check, so matches are requested even if the unpause UI
            // can't be updated.
            fetchMoreMatches()
            if (isAdded){
                activity?.let {currentActivity ->
                    if (isRunning(currentActivity)) {
                        activity?.runOnUiThread {
                            binding?.unpauseLayout?.visibility = View.GONE
                            binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.GONE
                            presenter.enableUndoButtons()
                        }
                    }
                }
            }
        }
    }

    private fun pauseUnpauseAccount(pauseValue: Boolean) {
        val pauseAccountModel = PauseAccountModel(pauseValue)
        presenter.pauseUnPauseAccount(pauseAccountModel)

    }

    private fun displayPauseUnPauseError(pause: Boolean) {
        if (pause) {
            presenter.onError(com.prilaren.R.string.error_pause_failed, null, null)
        } else {
            // Only the unpause failure passes a log message. The pause failure passes null.
            presenter.onError(com.prilaren.R.string.error_unpause_failed, null,
                    "Unpause account failed")
        }
    }

    override fun handleGetPromptsSuccess(promptList: List<Prompt>) {
        // Stored in the companion object, so the list is shared by every HomeFragment instance and
        // outlives this one.
        questions = promptList
    }

    private fun getPrompts(){
        presenter.getPrompts()
    }

    override fun handleNullVersion(version: Version) {
        // This only logs which field is null. No dialog or state change follows.
        if (version.oldestValidVersion == null) Timber.e("Version getOldestVersion is null")
        if (version.version == null) Timber.e("Version getVersion is null")

    }

    private fun checkUserAppVersion(userFromDb: User) {
        // The stored value is compared as a string. On a mismatch it is overwritten and sent to
        // the server on the io scheduler, and the result is ignored.
        if ("1700408" != userFromDb.appVersion) {
            Observable.fromCallable {
                userFromDb.setAppVersion(1700408L)
                val jobj = JsonObject()

                // Falls back to an empty string if appVersion is still null after the set.
                addString(jobj, "app_version", userFromDb.appVersion ?: "")

                Timber.e("updateUserV2 HomeFragment checkUserAppVersion")

                userRepo.updateUserV2(signedInUserId, jobj)
            }.subscribeOn(Schedulers.io())
                    .subscribe()
        }
    }

    override fun forceUpdate() {
        // With no context there is no builder, and every call below does nothing.
        val dialog = context?.let { ctx ->
            AlertDialog.Builder(ctx, com.prilaren.R.style.MyDialogTheme)
        }
        dialog?.setTitle(getString(com.prilaren.R.string.update_required_title))
        dialog?.setMessage(getString(com.prilaren.R.string.update_message))
        // The market scheme opens the store listing for this app's package. The dialog can't be
        // cancelled, so this button is the only way out.
        dialog?.setPositiveButton(getString(com.prilaren.R.string.update_now)) { dialog, _ ->
            startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity?.packageName)))
            dialog.dismiss()
        }
        dialog?.setCancelable(false)
        // Shown only while the activity exists, isn't finishing, and the fragment is attached.
        if (activity != null && !activity!!.isFinishing && isAdded) {
            dialog?.let { showAlertDialogWithDefaultInsets(it) }
        }
    }

    companion object {
        private var questions: List<Prompt>? = null
    }

}
