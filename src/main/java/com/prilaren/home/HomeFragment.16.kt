package com.prilaren.home

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.prilaren.R
import com.prilaren.ads.ui.AdView
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.reminders.RemindersInteractor
import com.prilaren.databinding.FragmentHomeBinding
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.SuggestionType
import com.prilaren.dataobjects.User
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.helper.getNewOOPScreenAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.utils.getLocationString
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.kmToMi
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.home.coachmarkPermission.CoachMarkPermissionInteractor
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.moreInfo.aboutUser.AboutUserFragment
import com.prilaren.otto.events.ResetMatchesEvent
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.shareApp
import com.prilaren.ui.fragments.DoubleTakeFragInteractor
import com.prilaren.ui.fragments.SwipeFragment
import com.prilaren.ui.paywall.PaywallActivity
import javax.inject.Inject
import javax.inject.Named

// This file holds one section of the HomeFragment class. This section covers the out-of-profiles
// panel, the account suspension screen, location changes, and the paywall launches.
// Members declared elsewhere in the class and used here:
//   val premiumRepo: PremiumRepository
//   val presenter: HomePresenter
//   val pref: SharedPreferences
//   val homeViewModel: HomeViewModel
//   private fun setTopBarWhite()
//   fun showSwipeFragment()
//   private fun onUserPrefsChanged(event: UserPrefsChangedEvent)
//   private fun openChatList()
//   private fun resetIds()
//   private fun clearAndGetMatches()
//   fun prepScreenForAdMobAdExit()
//   fun makeGetSuspensionRequest()
class HomeFragment : Fragment(),
    SwipeFragment.InteractionListener,
    AboutUserFragment.InteractionListener,
    AdView, HomePresenter.View,
    FilterSuggestionListAdapter.Activity,
    SeeWhoLikesMeMoreOptionsInteractor,
    DoubleTakeFragInteractor,
    CommentModalInteractor,
    RemindersInteractor,
    CoachMarkPermissionInteractor {

    private var binding: FragmentHomeBinding? = null
    private var oopAdapter: FilterSuggestionListAdapter? = null

    @Inject
    @Named("user__id")
    lateinit var signedInUserId: String

    private var premiumModel: PremiumBalanceModel? = null
    private var user: User? = null

    private var shouldFetchPotentialMatches = false
    private lateinit var paywallResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var navController: NavController

    private fun hideSuspensionScreen() {
        // Skipped when the fragment is detached or the activity is not running; the UI work is
        // posted to the main thread.
        if (isAdded && activity?.let { isRunning(it) } == true) {
            activity?.runOnUiThread {
                // Acts only while the suspension screen is visible, so repeated calls do not reset
                // and refetch matches twice.
                if (binding?.suspendedScreen?.root?.visibility == View.VISIBLE) {

                    showSwipeFragment()
                    resetIds()
                    clearAndGetMatches()
                    binding?.suspendedScreen?.root?.visibility = View.GONE
                    setTopBarWhite()
                    presenter.enableUndoButtons()
                }
            }
        }
    }

    private fun showSubmitForReApprovalFailedAlert() {
        presenter.onError(R.string.suspension_reapproval_failed, null, null)
    }

    private fun showGetSuspensionFailedAlert() {
        if (isAdded && activity?.let { isRunning(it) } == true) {
            activity?.runOnUiThread {
                context?.let { context ->
                    val alertDialog = AlertDialog.Builder(context, R.style.MyDialogTheme)
                        .setTitle(resources.getString(R.string.suspended_take_action_title))
                        .setMessage(resources.getString(R.string.get_suspension_error_alert))
                        .setPositiveButton(R.string.actions_retry) { _: DialogInterface?, _: Int ->
                            makeGetSuspensionRequest()
                        }.setNegativeButton(R.string.actions_cancel, null)
                        .create()
                    // Re-checked inside the posted block because the activity may have started
                    // finishing since the outer check; showing a dialog then can throw.
                    val currentActivity: Activity? = activity
                    if (currentActivity != null && !currentActivity.isFinishing && isAdded) {
                        alertDialog.window?.let { window ->
                            window.setDefaultWindowInsets()
                        }
                        alertDialog.show()
                    }
                }
            }
        }
    }

    override fun handleWardhopSuccess(
        changeLocationModel: ChangeLocationModel,
        distance: Int,
    ) {
        // Updates the cached user in place so the screen reflects the new location before any
        // refetch; does nothing if the user is not loaded.
        this.user?.apply {
            country = changeLocationModel.country
            adminArea = changeLocationModel.admin_area
            countryCode = changeLocationModel.country_code
            location = changeLocationModel.location
            locality = changeLocationModel.locality
            lat = changeLocationModel.lat.toFloat()
            lng = changeLocationModel.lng.toFloat()
        }

        context?.let {
            Toast.makeText(
                it,
                getString(R.string.premium_travel_travel_success),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Cached premium data for the signed-in user is dropped after a successful location
        // change.
        premiumRepo.invalidateCacheForUser(signedInUserId)
        shouldFetchPotentialMatches = true
        resetIds()
        clearAndGetMatches()
        // Tracked only when a user is loaded.
        this.user?.let { Analytics.track("oop_ward_hopped") }
    }

    override fun handleWardhopFail() {
        context?.let {
            Toast.makeText(
                it,
                getString(R.string.premium_travel_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun triggerUserPrefChangedEvent(type: SuggestionType) {
        // Hiding is posted to the UI thread, while the prefs change below runs at once, so it may
        // start before the panel is hidden.
        if (activity != null) {
            activity?.runOnUiThread {
                hideNormalOutOfProfiles()
            }
        }
        shouldFetchPotentialMatches = true
        onUserPrefsChanged(
            UserPrefsChangedEvent(
                false,
                false,
                type
            )
        )
    }

    private fun openNormalOutOfProfiles() {
        // Same guard as the suspension screen; the panel is shown before preparing for the ad
        // exit.
        if (isAdded && activity?.let { isRunning(it) } == true) {
            activity?.runOnUiThread {
                showNormalOutOfProfiles()
                prepScreenForAdMobAdExit()
            }
        }
    }

    private fun showNormalOutOfProfiles() {
        // Show and hide must read the same flag so they toggle the same layout; the new screen
        // uses outOfProfilesRefreshed, the old one the included layout.
        val newOOPScreenAbTestEnabled = pref.getNewOOPScreenAbTestEnabled()
        if (newOOPScreenAbTestEnabled) {
            binding?.outOfProfilesRefreshed?.visibility = View.VISIBLE
            Analytics.track("out_of_profiles_shown")
            Analytics.track("out_of_profiles_shown", AnalyticsTrackerSelector.APPSFLYER)
            binding?.outOfProfilesInclude?.darkFadeLayout?.visibility = View.GONE
        } else {
            // Runs only when the old panel is hidden, so reopening it does not refetch suggestions
            // or log the event twice.
            if (binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility == View.GONE) {
                // Reuses suggestions cached in the view model; if there are none, the presenter is
                // asked to load them.
                val list = homeViewModel.oopSuggestions.value
                list?.let {
                    handleOopSuggestionList(list.toArrayList())
                } ?: presenter.getFilterSuggestionsList()
                binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.VISIBLE
                binding?.outOfProfilesInclude?.darkFadeLayout?.visibility = View.GONE
                Analytics.track("out_of_profiles_shown")
                Analytics.track("out_of_profiles_shown", AnalyticsTrackerSelector.APPSFLYER)
            }
        }
    }

    private fun hideNormalOutOfProfiles() {
        val newOOPScreenAbTestEnabled = pref.getNewOOPScreenAbTestEnabled()
        if (newOOPScreenAbTestEnabled) {
            binding?.outOfProfilesRefreshed?.visibility = View.GONE
            binding?.outOfProfilesInclude?.darkFadeLayout?.visibility = View.VISIBLE
        } else {
            // The root is hidden at once; the fade overlay and clearing the cached suggestions run
            // only if the activity is still running.
            binding?.outOfProfilesInclude?.noMoreProfilesLayoutRoot?.visibility = View.GONE
            if (isAdded && activity?.let { isRunning(it) } == true) {
                activity?.runOnUiThread {
                    binding?.outOfProfilesInclude?.darkFadeLayout?.visibility = View.VISIBLE
                    homeViewModel.setOOPSuggestions(null)
                }
            }
            // The adapter is cleared even when the activity is not running.
            oopAdapter?.clear()
        }
    }

    fun onResetMatchesEvent(event: ResetMatchesEvent) {
        if (event.is100) {
            presenter.onResurrect100(event.fromOop)
        } else {
            presenter.onResurrectAll(event.fromOop)
        }
    }

    override fun inviteFriend() {
        context?.let { shareApp(it) }
    }

    override fun openFilters() {
        navController.navigateSafe(
            HomeFragmentDirections.actionNavigationHomeToNavigationPreferences(true)
        )
    }

    private fun turnOnSearchByCountry() {
        presenter.setUser(
            presenter.user
                .copy(searchByCountry = true, searchByWorld = false)
        )
    }

    override fun handleOopSuggestionList(list: ArrayList<FilterSuggestion>) {
        list.let {
            // Cached in the view model so a later open of the panel reuses the list.
            homeViewModel.setOOPSuggestions(it)
            oopAdapter?.setList(it)
        }
    }

    override fun openChatListFromOop() {
        Analytics.track("oop_visit_matches")
        openChatList()
    }

    override fun triggerUserPrefChange(
        locationObj: LocationModal?,
        searchByCountry: Boolean,
        searchByWorld: Boolean,
        distance: Int,
        ageLow: Int,
        ageHigh: Int,
        type: SuggestionType,
    ) {
        // Cached suggestions and matches are cleared first so the panel and the match list cannot
        // show results from the old filters.
        homeViewModel.setOOPSuggestions(null)
        homeViewModel.setPotentialMatches(null)
        hideNormalOutOfProfiles()
        if (locationObj != null) {
            val locationString = getLocationString(locationObj)
            // Marks travel as used in the local copy; stays null if premium data was never loaded.
            this.premiumModel = this.premiumModel?.copy(didConsumeTravel = true)
            this.user?.lat = locationObj.lat
            this.user?.lng = locationObj.lng
            this.user?.location = locationString
            // A distance of -1 means search across the whole country instead of a radius around
            // the new location.
            if (distance == -1) {
                turnOnSearchByCountry()
                presenter.updateFilters(false, null)
            } else {
                // Distances above 500 are remembered separately; the filter itself is capped at 500
                if (distance > 500) {
                    pref.edit {
                        putInt(
                            "wardhop_special_distance_value",
                            distance
                        )
                    }
                } else {
                    pref.edit { putInt("wardhop_special_distance_value", -1) }
                }
                presenter.setUser(
                    presenter.user.copy(
                        searchByCountry = false,
                        searchByWorld = false,
                        distanceValue = if (distance > 500) 500 else distance
                    )
                )
                presenter.updateFilters(false, null)
            }
            val model = ChangeLocationModel(
                locationObj.lat,
                locationObj.lng,
                locationString,
                true,
                locationObj.locality,
                locationObj.adminArea,
                locationObj.countryFullName,
                locationObj.countryCode
            )
            // The location-change request goes out only when the user is loaded. Filters above are
            // updated either way.
            this.user?.let {
                presenter.wardhopFromOOPTile(it, model, distance)
            }
        } else {
            // Only the first matching option applies, in this order: country, world, distance,
            // age. If none match, the panel is hidden and nothing else changes.
            if (searchByCountry) {
                turnOnSearchByCountry()
                presenter.updateFilters(true, type)
            } else if (searchByWorld) {
                presenter.setUser(
                    presenter.user
                        .copy(searchByCountry = false, searchByWorld = true)
                )
                presenter.updateFilters(true, SuggestionType.SEARCH_BY_WORLD)
            } else if (distance > 0) {
                presenter.setUser(
                    presenter.user
                        .copy(
                            searchByCountry = false,
                            searchByWorld = false,
                            distanceValue = if (useMetric) distance.kmToMi() else distance,
                        )
                )
                presenter.updateFilters(true, type)
            } else if (ageLow > 0 && ageHigh > 0) {
                // Skipped unless both ages are positive; this branch is reached only when no
                // location, country, world or distance option was chosen.
                presenter.setUser(
                    presenter.user.copy(
                        ageLower = ageHigh,
                        ageUpper = ageLow
                    )
                )
                presenter.updateFilters(true, type)
            }
        }
    }

    override fun resetMatches(is100: Boolean) {
        homeViewModel.setOOPSuggestions(null)
        homeViewModel.setPotentialMatches(null)
        hideNormalOutOfProfiles()
        onResetMatchesEvent(ResetMatchesEvent(true, is100))
    }

    override fun openMutualDates() {
        navController.navigate(R.id.navigation_dates)
    }

    override fun openPaywall(slide: String, paywallEntrance: PaywallActivity.PaywallEntrance) {
        context?.let {
            val intent = Intent(it, PaywallActivity::class.java)
            intent.putExtra("starting_side", slide)
            intent.putExtra("paywall_entrance", paywallEntrance)
            // Requires paywallResultLauncher to be set first; launching before then throws
            // UninitializedPropertyAccessException.
            paywallResultLauncher.launch(intent)
        }
    }

    /**
     * Always opens with the internal_ad entrance and FLAG_ACTIVITY_NEW_TASK, through
     * startActivity, so no result comes back to paywallResultLauncher.
     */
    override fun showPaywall(startingSlide: String, adUnitId: String) {
        showPaywallMain(
            startingSlide, adUnitId,
            PaywallActivity.PaywallEntrance.internal_ad,
            true
        )
    }

    private fun showPaywallMain(
        startingSlide: String,
        adUnitId: String?,
        entrance: PaywallActivity.PaywallEntrance,
        flagNewTask: Boolean,
    ) {
        context?.let {
            Intent(it, PaywallActivity::class.java).apply {
                putExtra("starting_side", startingSlide)
                putExtra("paywall_entrance", entrance)
                // The ad unit extra is left out entirely when adUnitId is null.
                adUnitId?.let { s -> putExtra("ad_unit_id", s) }
                if (flagNewTask) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(this)
            }
        }
    }
}
