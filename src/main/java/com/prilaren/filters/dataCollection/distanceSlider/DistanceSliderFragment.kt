/*
 * Shows a Compose distance-filter screen inside a host activity that acts as
 * ApplyFiltersDataCollectionInteractor, and writes the chosen distance back to that host when the
 * screen is closed. onAttach captures the host as the interactor. onCreateView then reads the
 * speed-dating flag from the arguments, asks the interactor for the matching view model, and
 * registers a back-press handler plus a title and an icon. Closing through that handler logs the
 * search mode, posts a preferences-changed event, clamps the range, passes it to the interactor
 * and closes the filters. The activity-scoped view models are shared with other screens of the
 * host and passed to the composable.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectingViewModel
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.otto.OttoBus
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import javax.inject.Inject

class DistanceSliderFragment : Fragment() {

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Read from the navigation arguments in setArguments. It picks which view model the interactor
     * returns and whether the speed-dating view models reach the screen. It stays false when the
     * fragment has no arguments.
     */
    private var isInSpeedDating = false

    /**
     * Represent the Fragment main behavior
     */
    internal lateinit var interactor: ApplyFiltersDataCollectionInteractor


    /**
     * Filled from the interactor. It stays null when the host is not an interactor, and then
     * closing writes nothing back.
     */
    var vm: DistanceFilterViewModelInterface? = null

    private var saveUserFun: (() -> Unit)? = null

    @Inject
    lateinit var config: OnboardingConfig

    /** Controls the navigation */
    private var navController: NavController? = null

    /**
     * Scoped to the host activity, so these instances are shared with any other fragment of that
     * activity.
     */
    private val seeWhoLikesMeViewModel : SeeWhoLikesMeViewModel by activityViewModels()
    private val speedDatingViewModel : SpeedDatingViewModel by activityViewModels()
    private val speedDatingDoubleThumbedBottomSheetViewModel : SpeedDatingDoubleThumbedBottomSheetViewModel by activityViewModels()
    private val dataCollectingViewModel : ApplyFiltersDataCollectingViewModel by activityViewModels()

    var searchRange: ObservableField<String> = ObservableField()

    /** Enables premium when the paywall finishes with a successful result */
    private val paywallResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                seeWhoLikesMeViewModel.setPremiumEnabled(true)
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setup and before the content is set, so that isInSpeedDating and vm are
        // already filled when Preview builds the screen.
        setArguments()
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Composable
    private fun Preview() {
        // Each callback checks the interactor first, because onAttach sets it only when the host
        // implements the interface. Without that check, touching the uninitialized lateinit would
        // throw. The speed-dating view models are passed only in speed-dating mode and are null
        // otherwise.
        DistanceSliderScreen(vm, setPeekHeight = {
            if(::interactor.isInitialized){
                interactor.setPeekHeight(it)
            }
        }, onPremiumPurchaseSuccess = {
            if(::interactor.isInitialized){
                interactor.onPremiumPurchaseSuccess()
            }
        }, openWardhop = {
            if(::interactor.isInitialized){
                interactor.openWardhop()
            }
        }, isOnSpeedDatingLandingScreen = false, dataCollectingViewModel = dataCollectingViewModel,
            speedDatingViewModel = if(isInSpeedDating) speedDatingViewModel else null,
            speedDatingDoubleThumbedBottomSheetViewModel = if(isInSpeedDating) speedDatingDoubleThumbedBottomSheetViewModel else null,
            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel)
    }

    /**
     * Setup the navigation and the user data
     */
    private fun setup() {
        // findNavController throws IllegalStateException when the fragment is not hosted in a
        // navigation graph.
        navController = findNavController()
        setUserData()

    }


    /**
     * Set the needed arguments in this fragment
     */
    private fun setArguments() {
        arguments?.let {
            // When there are no arguments, this block is skipped, so neither the flag nor vm is
            // set here.
            isInSpeedDating = DistanceSliderFragmentArgs.fromBundle(it).isInSpeedDating
            getViewModel()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves interactor uninitialized. Every
        // later use checks isInitialized.
        when (context) {
            is ApplyFiltersDataCollectionInteractor -> {
                interactor = context
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the view model again on each resume, so vm matches whatever the interactor
        // currently returns for the flag.
        getViewModel()


    }

    private fun getViewModel(){
        if(::interactor.isInitialized) {
            vm = interactor.getViewModel(isInSpeedDating)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clearing the bundle before the super call drops any entries already put into it during
        // this save pass.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Preferences", null)
        }
    }

    private fun handleGettingDataPropagated(){
        if(::interactor.isInitialized) {
            vm?.let {
                // This flag gates the whole write-back. It is reset to false afterwards, so a
                // second close without a new change sends nothing.
                if (it.shouldPropagateBack) {
                    OttoBus.getInstance().post(UserPrefsChangedEvent(false, false))


                    val filters = it.filtersItemImpl?.value
                    val searchRange = filters?.searchRange ?: 0
                    // Clamps the range to 10..1000. For example, 5 becomes 10, 2000 becomes 1000
                    // and 50 stays 50. Null filters give 0, so the result is 10.
                    val finalDist = when {
                        searchRange < 10 -> {
                            10
                        }

                        searchRange > 1000 -> 1000
                        else -> {
                            filters?.searchRange
                        }
                    }

                    // Only distance-related values are sent. The third argument is null, the list is
                    // empty, and missing booleans default to false.
                    interactor.onApplyFiltersDataChanged(
                        AdvancedFilteringDataTypes.DISTANCE_PREF,
                        finalDist,
                        null,
                        boolean1 = filters?.distanceOff ?: false,
                        boolean2 = filters?.searchByCountry ?: false,
                        intArray = emptyList(),
                        dots = filters?.searchByState ?: false
                    )

                    vm?.let { viewModel ->
                        viewModel.shouldPropagateBack = false
                    }

                    // Close the sub feature
                    interactor.closeApplyFilters()
                }
            }
        }
    }


    internal fun onClosed() {
        handleGettingDataPropagated()
    }


    fun setUserData() {
        // When the fragment has no activity, nothing is registered. runOnUiThread runs the block
        // at once if it is already on the UI thread.
        activity?.runOnUiThread {
            saveUserFun = {

            }



            if (::interactor.isInitialized) {
                // Replaces the host's back-press behavior while this screen is shown. Search by
                // country is logged first when both flags are set. Nothing is logged when both are
                // false.
                interactor.onApplyFiltersDataCollectionBackPressedAlternative = {
                    // Track the chosen search mode, then close
                    vm?.let {
                        if (it.filtersItemImpl?.value?.searchByCountry == true) {
                            Analytics.track("search_by_country", AnalyticsTrackerSelector.FIREBASE)
                        } else if (it.filtersItemImpl?.value?.distanceOff == true) {
                            Analytics.track("search_by_world", AnalyticsTrackerSelector.FIREBASE)
                        }
                    }

                    onClosed()
                }

                // Title and icon are set only when the interactor exists, in the same guarded
                // block as the back handler.
                interactor.setApplyFiltersTitleAsset(R.string.filters_search_range)
                interactor.setApplyFiltersIconAsset(R.drawable.ic_profile_icon_willing_to_relocate_30)
            }
        }
    }
}
