/*
 * Lets the user pick a search radius on a seek bar, open the ward-hop entry (or its paywall) and
 * toggle a deal-breaker switch, while a presenter holds the filter state and calls back through
 * its View interface. Seek bar positions and miles are converted both ways: low positions scale by
 * step, and bands near the top stand for search by country or distance off, stored in the criteria
 * as 2185 or 2435. Dragging updates the shown text through the observable searchRange. Releasing
 * sets the presenter's flags and radius and asks it to update filters. A custom distance read from
 * SharedPreferences overrides the slider value until the thumb moves off position 1650. On close,
 * the values are either saved or only passed on to the host interactor, which then closes the
 * filter screen.
 */
package com.prilaren.preferences.dataCollection.distanceSlider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.prilaren.C
import com.prilaren.R
import com.prilaren.databinding.FragmentDistanceSliderBinding
import com.prilaren.dataobjects.SearchCriteria
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dialogFragments.LearnMoreAboutDealBreakersDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.paywall.PaywallActivity

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class DistanceSliderFragment : Fragment(), DistanceSliderPresenter.View {
  @Inject lateinit var config: OnboardingConfig
  @Inject lateinit var presenter: DistanceSliderPresenter
  @Inject lateinit var pref: SharedPreferences
  private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()
  /**
   * Set only when the host context implements the interactor, so every use first checks
   * isInitialized.
   */
  lateinit var interactor: ApplyFiltersDataCollectionInteractor
  private var distanceOff = false
  /**
   * Stays null until setUserData runs, so onClosed only shows the loader before then.
   */
  private var saveUserFun: (() -> Unit)? = null
  /**
   * Cleared in onDestroyView, which is why every access goes through a safe call.
   */
  var binding: FragmentDistanceSliderBinding? = null
  private var navController: NavController? = null
  /**
   * Registered while the fragment is constructed, as activity result launchers must be. A
   * RESULT_OK from the paywall marks premium as enabled and asks the presenter to fetch premium
   * again.
   */
  private var paywallResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) {
      seeWhoLikesMeViewModel.setPremiumEnabled(true)
      presenter.getPremium()
    }
  }


  // Seek bar scale values supplied by the search radius helper
  private var maxMiles = 0f
  /**
   * Used only for positions above 1000, where a position p that is not a band value maps to p
   * minus this offset.
   */
  private var distanceOffset = 0f
  /**
   * Multiplier from miles to seek bar position for radii up to 51 miles, and the divisor for the
   * reverse conversion.
   */
  private var step = 0
  /**
   * Positions from this value up to 1000 all convert back to 1000 / step miles.
   */
  private var fiftyMilesBottomRange = 0f
  /**
   * stored custom distance, -1 when none is set
   */
  private var specialDistanceValue = -1

  /**
   * Bound to the layout through binding.fragment and rewritten only by setDistanceTexts.
   */
  var searchRange = ObservableField<String>()
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Injection runs before inflating because setup reads pref and presenter at once.
    AndroidSupportInjection.inject(this)

    binding = FragmentDistanceSliderBinding.inflate(inflater, container, false)
    setup()
    return binding?.root
  }

  private fun setup() {

    binding?.dealBreakerInclude?.rootView?.visibility = View.GONE
    binding?.divider?.visibility = View.GONE
    navController = findNavController()
    // A stored value of -1, which is also the default, means no custom distance is in use.
    specialDistanceValue = pref.getInt("wardhop_special_distance_value", -1)
    C.searchRadius.helper.setDistanceVariables { step, maxMiles, distanceOffset, fiftyMilesBottomRange ->
      this.maxMiles = maxMiles
      this.distanceOffset = distanceOffset
      this.step = step
      this.fiftyMilesBottomRange = fiftyMilesBottomRange


    }
    setupLayout()
    setupTouchListeners()
    setupClickListeners()
    // Exposes this fragment to the layout so it can observe searchRange.
    binding?.fragment = this
  }


  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is ApplyFiltersDataCollectionInteractor) {
      interactor = context
    }
  }

  /**
   * Empties the bundle before passing it to super, so nothing already put into it is saved.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    outState.clear()
    super.onSaveInstanceState(outState)
  }


  override fun onStart() {
    super.onStart()
    activity?.let { Analytics.setCurrentScreen(it, "Preferences", null) }
    presenter.onStart()
  }

  override fun onStop() {
    super.onStop()
    presenter.onStop()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onResume() {
    super.onResume()

    binding?.drawerFilter?.viewTreeObserver?.run {
      if (isAlive) {
        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            // The listener removes itself first, so it runs once per onResume. Peek height is the
            // drawer's share of getHeight plus 0.15: a 600 px drawer against 2000 gives 0.3 + 0.15
            // = 0.45.
            binding?.let { bind ->
              bind.drawerFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
              context?.let { context ->
                val peekHeight = (bind.drawerFilter.height.toFloat() / getHeight(context).toFloat()) + .15f
                if (this@DistanceSliderFragment::interactor.isInitialized) {
                  this@DistanceSliderFragment.interactor.setPeekHeight(peekHeight.toDouble())
                }
              }
            }
          }
        })
      }
    }
  }

  private fun setupLayout() {
    context?.let { context ->

      binding?.wardhopInclude?.fieldLabel?.setTextColor(
          ContextCompat.getColor(
              context,
              R.color.textPrimary
          )
      )
      binding?.dealBreakerInclude?.fieldLabel?.setTextColor(
          ContextCompat.getColor(
              context,
              R.color.textPrimary
          )
      )
    }
  }

  /**
   * Blocks parent interception from the first move until the finger lifts, so a scrolling ancestor
   * does not take over a horizontal drag.
   */
  private fun setupTouchListeners() {
    binding?.seekbarSearchRange?.setOnTouchListener { seekBar, motionEvent ->
      when (motionEvent.action) {
        MotionEvent.ACTION_MOVE ->
          seekBar.parent.requestDisallowInterceptTouchEvent(true)

        MotionEvent.ACTION_DOWN -> {
        }

        MotionEvent.ACTION_MASK -> {
        }
        MotionEvent.ACTION_UP ->
          seekBar.parent.requestDisallowInterceptTouchEvent(false)
      }// Return false so that another view, or an ancestor of that view
      // registers the current gesture during the touch event.
      false
    }
  }

  private fun setupClickListeners() {
    binding?.wardhopInclude?.rootView?.setOnClickListener {
      // Premium users go straight to ward hop. Everyone else gets the paywall, whose result is
      // handled by paywallResultLauncher.
      if (presenter.premiumModel?.enabled == true) {
        if (::interactor.isInitialized) interactor.openWardhop()
      } else {
        context?.let { context ->
          val intent = Intent(context, PaywallActivity::class.java)
          intent.putExtra(
              "starting_side",
              resources.getString(R.string.premium_travel_premium_travel)
          )
          intent.putExtra(
              "paywall_entrance",
              PaywallActivity.PaywallEntrance.filters_wardhop
          )
          paywallResultLauncher.launch(intent)
        }
      }
    }

    binding?.dealBreakerInclude?.helpButton?.setOnClickListener {
      val dialogFragment = LearnMoreAboutDealBreakersDialogFragment.newInstance()
      dialogFragment.show(childFragmentManager, "deal_breaker")
    }
  }

  private fun showAlert(alertDialog: AlertDialog) {
    context?.let {
      val builder = getAlertDialogBuilder(it, alertDialog)
      // Skips showing the dialog while the activity is finishing or not running.
      if (activity?.isFinishing == false && activity?.isRunning() == true) {
        (builder).showAlertDialogWithDefaultInsets()
      }
    }
  }

  /**
   * Chooses the label in three ways. Band values (1975 or more) give a country or worldwide label
   * unless setDefaultRangeText is true. An active custom distance shows the presenter's
   * searchRange text. Otherwise miles are clamped to 10..1000 and formatted with km, so 5 shows as
   * 10 and 1200 as 1000.
   */
  private fun setDistanceTexts(miles: Int, setDefaultRangeText: Boolean) {
    // 1975 exactly gives the within-country text and anything above it the worldwide text,
    // matching the snapped values from onProgressChanged.
    val actualMiles = if (miles >= 1975 && !setDefaultRangeText) {
      if (miles > 1975) getString(R.string.anywhere_in_the_world) else getString(R.string.within_country)
    } else if (specialDistanceValue != -1) {
      presenter.state.searchRange
    } else {
      val miles = if (miles < 10) {
        10
      } else if (miles > 1000) {
        1000
      } else {
        miles
      }
      getString(
          R.string.distance_string_imperial_android,
          miles,
          miToKm(miles)
      )

    }

    searchRange.set(
        actualMiles
    )
    searchRange.notifyChange()
  }

  // Converts a search radius in miles to a seek bar position
  private fun getAdjustedMiles(miles: Int, searchByCountry: Boolean): Int {
    // Radii up to 51 scale by step: with step 20, 25 miles gives position 500. Larger radii give
    // 2185 when searching by country, otherwise miles - 50 + 1000, so 100 miles gives 1050.
    return if (miles.toFloat() <= 51f) {
      miles * step
    } else if (searchByCountry) {
      2185
    } else {
      miles - 50 + 1000
    }
  }

  // Converts a seek bar position back to a search radius in miles
  private fun getActualMiles(
      miles: Int,
      searchByCountryMiles: Int,
      distanceOffMiles: Int
  ): Int {
    // Positions up to 1000 divide by step with integer truncation, so 510 with step 20 gives 25.
    // From fiftyMilesBottomRange up they all give 1000 / step. The two band values pass through
    // unchanged, and any other higher position subtracts distanceOffset.
    return if (miles.toFloat() <= 1000) {
      if (miles.toFloat() >= fiftyMilesBottomRange)
        (1000f / step).toInt()
      else
        miles / step
    } else if (miles == searchByCountryMiles || miles == distanceOffMiles) {
      miles
    } else {
      (1000 - distanceOffset + (miles - 1000f)).toInt()
    }
  }


  internal fun saveUserSettings() {
    binding?.let { bind ->
      bind.criteria?.let {
        // The stored position is raised to at least 10 before conversion. 2185 and 2435 are the
        // values onProgressChanged stores for the country and distance-off bands, so those pass
        // through unchanged.
        val miles =
          getActualMiles(
              if (it.searchRange >= 10) it.searchRange else 10, 2185, 2435
          )
        // An active custom distance replaces the slider value before the presenter updates filters
        // and the data is handed on.
        presenter.onImperialDistanceFilterChanged(if (isUsingCustomDistanceOver500Miles()) specialDistanceValue else miles)
        presenter.updateFilters()
        handleGettingDataPropagated()
      }
    }
  }

  /**
   * Does nothing without an interactor. With one, it always clears the propagate flag and closes
   * the filter screen, but sends the event and data only when the presenter asked for it.
   */
  private fun handleGettingDataPropagated() {
    if (::interactor.isInitialized) {
      if (presenter.shouldPropagateBack) {
        OttoBus.instance.post(UserPrefsChangedEvent(false, false))
        interactor.onApplyFiltersDataChanged(
            AdvancedFilteringDataTypes.DISTANCE_PREF,

            if (presenter.state.searchRadiusMi in 10..1000) presenter.state.searchRadiusMi else {
              if (presenter.state.searchRadiusMi < 10) 10 else 1000
            },
            null,
            presenter.state.isDistanceOff,
            presenter.state.searchByCountry,
            null
        )
      }
      presenter.shouldPropagateBack = false
      interactor.closeApplyFilters()
    }

  }

  private fun setCriteria(user: DistanceSliderPresenter.User, state: DistanceSliderPresenter.State) {
    val miles = getAdjustedMiles(state.searchRadiusMi, state.searchByCountry)
    // Converts the presenter's radius into the position kept in the criteria. An active custom
    // distance pins the position to 1650, the value onProgressChanged leaves alone.
    binding?.criteria =
      SearchCriteria(
          user.location,
          if (isUsingCustomDistanceOver500Miles()) 1650 else miles,
          0,
          0,
          0,
          0
      )
  }

  private fun isUsingCustomDistanceOver500Miles(): Boolean {
    return specialDistanceValue != -1
  }

  /**
   * Sets the scale from maxMiles and shows the initial text. With a custom distance,
   * setDefaultRangeText is true so the band labels are bypassed.
   */
  private fun setUpDistanceSeekBarImperial(state: DistanceSliderPresenter.State) {
    binding?.seekbarSearchRange?.let {
      it.max = maxMiles.toInt()
    }
    setDistanceTexts(miles = state.searchRadiusMi, setDefaultRangeText = isUsingCustomDistanceOver500Miles())
    distanceOff = state.isDistanceOff

    binding?.seekbarSearchRange?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      // The first progress callback only snaps the stored range, so the text set just above is not
      // replaced.
      var initialSet = true
      override fun onProgressChanged(seekBar: SeekBar, distanceIn: Int, fromUser: Boolean) {
        var distance = distanceIn
        // Moving to any position other than 1650 drops the custom distance, both in memory and in
        // preferences.
        if (distanceIn != 1650) {
          if (specialDistanceValue != -1) {
            specialDistanceValue = -1
            pref.edit {
              putInt(
                  "wardhop_special_distance_value",
                  -1
              )
            }
          }
        }
        Timber.d("progress:$distance")

        // Snaps the raw position into bands. Below 10 stores 10; 1976..2224 becomes 1975 and
        // stores 2185; 2225 and up becomes 2225 and stores 2435. The stored value always agrees
        // with what saving expects.
        val range = if (distance < 10) {
          10
        } else if (distance > 1975 && distance < 2225 && distance != 1650) {
          // 1650 is the custom distance value over 500 miles
          distance = 1975
          2185
        } else if (distance > 1975) {
          distance = 2225
          2435
        } else {
          distance
        }
        binding?.criteria?.searchRange = range

        // The snapped 1975 or 2225 passes through getActualMiles as a sentinel, so
        // setDistanceTexts picks the within-country or worldwide label.
        if (!initialSet) {
          val miles =
            getActualMiles(distance, 1975, 2225)
          // A converted value of 1650 falls back to the presenter's current radius, shown with
          // default-range formatting.
          if (miles == 1650) {
            setDistanceTexts(miles = presenter.state.searchRadiusMi, setDefaultRangeText = true)
          } else {
            setDistanceTexts(miles, false)
          }
        } else {
          initialSet = false
        }
      }

      override fun onStartTrackingTouch(seekbar: SeekBar) {

      }

      override fun onStopTrackingTouch(seekbar: SeekBar) {
        val distance = seekbar.progress
        Timber.d("finishing progress:$distance")
        // These thresholds must agree with the snapping bands in `onProgressChanged`. At 2225 and
        // above, distance is off. From 1976 to 2224 the search is by country, which needs a
        // reverse geocode of the current location.
        if (distance >= 2225) {
          //distance off
          presenter.onDistanceOffChanged(true)
          // Each branch sets both flags, so distance off and search by country are never both true
          // after a release.
          presenter.onSearchByCountryChanged(false)
        } else if (distance > 1975) {
          //searchByCountry
          context?.let {
            // The by-country lookup needs a context; without one, only an error is logged and the
            // flags are still set.
            this@DistanceSliderFragment.presenter.reverseGeo(Geocoder(it, Locale.getDefault()))
          } ?: Timber.e("couldn't reverse geo code")
          presenter.onDistanceOffChanged(false)
          presenter.onSearchByCountryChanged(true)
        } else {
          //normal usage
          presenter.onDistanceOffChanged(false)
          presenter.onSearchByCountryChanged(false)
        }
        // Runs after the flags are set, so the presenter gets the radius along with the mode
        // chosen for it.
        onStopTrackingImperialSearchRange()
      }
    })
  }

  internal fun onClosed() {
    presenter.showLoader()
    // A radius under 10 resets the criteria to position step * 10 (10 miles) before saving. An
    // edited value is saved and the edit flag is cleared. Otherwise nothing is pushed to the
    // presenter and the data is only handed on.
    saveUserFun?.let {

      if (presenter.state.searchRadiusMi < 10) {
        binding?.criteria = SearchCriteria("", step * 10, 0, 0, 0, 0)
        it.invoke()
      } else if (presenter.valueWasEdited) {
        it.invoke()
        presenter.valueWasEdited = false
      } else {
        handleGettingDataPropagated()
      }
    }
  }


  /**
   * Posts to the UI thread because the presenter may call from elsewhere; does nothing if the
   * fragment has no activity.
   */
  override fun updateState(state: DistanceSliderPresenter.State) {
    activity?.runOnUiThread {
      state.dialog?.let {
        if (it is AlertDialog) {
          showAlert(it)
        }
      }

      // Clears the presenter flag and sets the switch before attaching the listener, so the
      // initial value never reaches onDealBreakerChanged.
      if(state.shouldSetDealBreakerInitValue) {
        presenter.turnOffShouldSetInitDealBreakerValue()
        binding?.dealBreakerInclude?.switchWidget?.isChecked = state.dealBreaker
        binding?.dealBreakerInclude?.switchWidget?.setOnCheckedChangeListener { _, checked: Boolean ->
          presenter.onDealBreakerChanged(checked)
        }
      }

      binding?.loader?.visibility = state.loaderVisibility
    }
  }

  override fun setUserData() {
    activity?.runOnUiThread {
      // The criteria must be set before the seek bar setup, since the listener snaps and reads
      // binding.criteria.
      setCriteria(presenter.user, presenter.state)
      setUpDistanceSeekBarImperial(presenter.state)
      // From here on, onClosed can save; the back-press hook below routes closing through
      // onClosed.
      saveUserFun = this::saveUserSettings
      if (::interactor.isInitialized) {
        interactor.run {
          onApplyFiltersDataCollectionBackPressedAlternative = {
            onClosed()
          }
          setApplyFiltersTitleAsset(R.string.filters_search_range)
          setApplyFiltersIconAsset(R.drawable.ic_profile_icon_willing_to_relocate_30)
        }
      }


      // Adds 24 dp on the outer side of the ward-hop icon and its action icon.
      context?.let { context ->

        (binding?.wardhopInclude?.icon?.layoutParams as ConstraintLayout.LayoutParams)
            .let {
              it.setMargins(dpToPx(24, context), 0, 0, 0)
              binding?.wardhopInclude?.icon?.layoutParams = it
            }

        (binding?.wardhopInclude?.actionIcon1?.layoutParams as ConstraintLayout.LayoutParams).let {
          it.setMargins(0, 0, dpToPx(24, context), 0)
          binding?.wardhopInclude?.actionIcon1?.layoutParams = it
        }
      }
    }

  }

  override fun setLocationData() {
    val text = getString(
        R.string.filters_current_location,
        presenter.user.location
    )
    binding?.wardhopInclude?.fieldSubtitle?.setText(
        text
    )
    binding?.wardhopInclude?.fieldSubtitle?.visibility = View.VISIBLE


    context?.let {
      binding?.wardhopInclude?.icon?.setImageDrawable(
          AppCompatResources.getDrawable(
              it,
              R.drawable.ic_mutualup_wardhop_50
          )
      )
    }
    binding?.wardhopInclude?.fieldLabel?.setText(getString(R.string.filters_ward_hop_title))
    binding?.dealBreakerInclude?.fieldLabel?.setText(getString(R.string.filters_dealbreaker))
    // The deal-breaker help button becomes visible only once location data has been set.
    binding?.dealBreakerInclude?.helpButton?.visibility = View.VISIBLE
  }

  /**
   * Converts the snapped position with the same 2185/2435 sentinels as saveUserSettings, but
   * without the minimum of 10, because onProgressChanged already stored at least 10.
   */
  override fun onStopTrackingImperialSearchRange() {
    binding?.criteria?.let { criteria ->
      val miles = getActualMiles(criteria.searchRange, 2185, 2435)
      presenter.onImperialDistanceFilterChanged(if (isUsingCustomDistanceOver500Miles()) specialDistanceValue else miles)
      presenter.updateFilters()
    }
  }
}
