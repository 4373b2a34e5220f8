/*
 * Shows a two-thumbed range slider that edits one preference (age, height in metric or imperial
 * units, or a generic 0–100 range for the other data types), chosen by the `screen` navigation
 * argument. The slider writes live values into the binding's `criteria`, and on release sends them
 * to the presenter and calls `updateUser`. The presenter drives the fragment through the `View`
 * callbacks, with `setUserData` building the slider once user data exists. When the sheet closes,
 * `onClosed` saves any edits or forwards the current values to the host
 * `ApplyFiltersDataCollectionInteractor`, then asks it to close.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.prilaren.R
import com.prilaren.databinding.FragmentDoubleThumbedSliderBinding
import com.prilaren.dataobjects.SearchCriteria
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dialogFragments.LearnMoreAboutDealBreakersDialogFragment
import com.prilaren.filters.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.filters.dataCollection.distanceSlider.SpeedDatingDistanceFiltersViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToIn
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.heightToStringImperial
import com.prilaren.heightToStringMetric
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/** Double-thumbed range slider for the age, height or political alignment preference. */
class DoubleThumbedSliderFragment : Fragment(), DoubleThumbedSliderPresenter.View {

  /**
   * Shared with the activity, so the age bounds pushed in `updateFiltersOnViewModel` reach other
   * screens that read it.
   */
  val speedDatingViewModel: SpeedDatingViewModel by activityViewModels()
  private val distanceFiltersViewModel: SpeedDatingDistanceFiltersViewModel by activityViewModels()
  private val ageFiltersViewModel: SpeedDatingDoubleThumbedBottomSheetViewModel by activityViewModels()
  @Inject lateinit var pref: SharedPreferences
  @Inject lateinit var presenter: DoubleThumbedSliderPresenter

  /**
   * Read by the layout through `binding.fragment`. The height fields are filled by `setHeightText`
   * and the age field by `setAgeText`.
   */
  var heightLowRange = ObservableField<String>()
  var heightHighRange = ObservableField<String>()
  var ageRange = ObservableField<String>()
  private var navController: NavController? = null
  var binding: FragmentDoubleThumbedSliderBinding? = null
  private var isInSpeedDating = false

  /**
   * Assigned only when the host context implements the interactor, so every use first checks
   * `isInitialized`.
   */
  lateinit var interactor: ApplyFiltersDataCollectionInteractor
  /**
   * Stays null until `setUserData` runs, so `onClosed` does nothing beyond showing the loader if
   * the user data has not arrived yet.
   */
  private var saveUserFun: (() -> Unit)? = null
  /**
   * Its `dataType` picks the visible labels, the slider mode, the peek-height formula and which
   * values get forwarded.
   */
  private var screen: ProfileScreen? = null
  @Inject lateinit var config: OnboardingConfig
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Injection must happen before `setup`, because `setup` calls the injected presenter.
    AndroidSupportInjection.inject(this)
    binding = FragmentDoubleThumbedSliderBinding.inflate(inflater, container, false)
    setup()
    return binding?.root
  }

  private fun setup() {
    navController = findNavController()
    arguments?.let {
      // Both values come from the same arguments bundle. The screen goes to the presenter here,
      // before `onStart` calls `presenter.onStart()`.
      isInSpeedDating = DoubleThumbedSliderFragmentArgs.fromBundle(it).isInSpeedDating
      screen = DoubleThumbedSliderFragmentArgs.fromBundle(it).screen
      presenter.screen = screen
      screen?.let { s ->
        when (s.dataType) {
          AdvancedFilteringDataTypes.AGE_PREF -> {
            binding?.ageRangeText?.visibility = View.VISIBLE
            binding?.heightHighText?.visibility = View.GONE
            binding?.heightLowText?.visibility = View.GONE
            binding?.sliderHighLabel?.visibility = View.GONE
            binding?.sliderLowLabel?.visibility = View.GONE
            binding?.dealBreakerInclude?.rootView?.visibility = View.GONE
            binding?.divider?.visibility = View.GONE
          }
          AdvancedFilteringDataTypes.HEIGHT_PREF -> {
            binding?.ageRangeText?.visibility = View.GONE
            binding?.heightHighText?.visibility = View.VISIBLE
            binding?.heightLowText?.visibility = View.VISIBLE
            binding?.sliderHighLabel?.visibility = View.GONE
            binding?.sliderLowLabel?.visibility = View.GONE
          }
          else -> {
            binding?.ageRangeText?.visibility = View.GONE
            binding?.heightHighText?.visibility = View.GONE
            binding?.heightLowText?.visibility = View.GONE
            binding?.sliderHighLabel?.visibility = View.VISIBLE
            binding?.sliderLowLabel?.visibility = View.VISIBLE
          }
        }
        s.questionId?.let {
          binding?.question?.text = getString(it)
        }
      }
    }
    setupClickListeners()

    context?.let {
      binding?.dealBreakerInclude?.fieldLabel?.setTextColor(
        ContextCompat.getColor(
          it,
          R.color.textPrimary
        )
      )
    }
    // Lets the layout bind to the observable range strings above.
    binding?.fragment = this

    context?.let {
      binding?.dealBreakerInclude?.warningIcon?.setColorFilter(
        ContextCompat.getColor(
          it,
          R.color.secondary_color
        ), PorterDuff.Mode.SRC_IN
      )
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is ApplyFiltersDataCollectionInteractor) {
      interactor = context
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Empties the bundle before the base call, so nothing that was already in it is kept for this
    // fragment.
    outState.clear()
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    activity?.let {
      Analytics.setCurrentScreen(it, "Preferences", null)
    }
    // The presenter is started after the analytics screen is set and stopped in `onStop`, which
    // pairs its work with the visible lifecycle.
    presenter.onStart()
  }

  override fun onStop() {
    super.onStop()
    presenter.onStop()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Every later use of `binding` is null-safe, so callbacks that arrive after the view is gone
    // do nothing.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // Once laid out, report the bottom sheet peek height as a fraction of the screen height.
    binding?.drawerFilter?.viewTreeObserver?.let {
      // A listener is added on every resume, but it removes itself on its first layout pass, so it
      // runs once per resume.
      if (it.isAlive) {
        it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            val listener = this
            binding?.run {
              drawerFilter.viewTreeObserver.removeOnGlobalLayoutListener(listener)
              context?.let {
                // The label row measured matches the one made visible in `setup`. For example, if
                // the summed heights are 540 px and `getHeight` returns 1800, the result is 540 /
                // 1800 + 0.15 = 0.45.
                val peekHeight = when (screen?.dataType) {
                  AdvancedFilteringDataTypes.AGE_PREF -> {
                    (question.height + ageRangeText.height + seek.height + dealBreakerInclude.rootView.height) / getHeight(
                      it
                    ).toFloat() + .15F
                  }
                  AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                    (question.height + heightHighText.height + seek.height + dealBreakerInclude.rootView.height) / getHeight(
                      it
                    ).toFloat() + .15F
                  }
                  else -> {
                    (question.height + sliderHighLabel.height + seek.height + dealBreakerInclude.rootView.height) / getHeight(
                      it
                    ).toFloat() + .15F
                  }
                }
                if (this@DoubleThumbedSliderFragment::interactor.isInitialized) {
                  interactor.peekHeight = peekHeight
                }
              }
            }
          }
        })
      }
    }
  }

  private fun setupClickListeners() {
    binding?.dealBreakerInclude?.helpButton?.setOnClickListener {
      val dialog = LearnMoreAboutDealBreakersDialogFragment.newInstance()
      dialog.show(childFragmentManager, "deal_breaker")
    }
  }

  /**
   * The dialog is built whenever a context exists, but it is only shown while the activity exists,
   * is not finishing and reports itself running.
   */
  private fun showAlert(dialog: AlertDialog?) {
    context?.let {
      val alertDialogBuilder = getAlertDialogBuilder(it, dialog)
      if (activity != null && !activity!!.isFinishing && (activity?.isRunning() == true)) {
        showAlertDialogWithDefaultInsets(alertDialogBuilder)
      }
    }
  }

  /**
   * Reads the slider values from the binding's `criteria`, which holds centimetres in metric mode
   * and the other unit otherwise.
   */
  internal fun saveUserSettings() {
    binding?.criteria?.let {
      presenter.onAgeFilterChanged(it.ageRangeLow, it.ageRangeHigh)

      // In metric mode the presenter gets both forms, the cm values converted by `cmToIn` and the
      // raw cm values. In imperial mode it gets only the imperial pair.
      if (useMetric) {
        presenter.onImperialHeightFilterChanged(cmToIn(it.heightRangeMin), cmToIn(it.heightRangeMax))
        presenter.onMetricHeightFilterChanged(it.heightRangeMin, it.heightRangeMax)
      } else {
        presenter.onImperialHeightFilterChanged(it.heightRangeMin, it.heightRangeMax)
      }

      presenter.updateUser()
      // Runs after `updateUser`, so the values forwarded come from the presenter's user.
      handleGettingDataPropagated()
    }
  }

  /**
   * Does nothing without an interactor. Otherwise it forwards values only when the presenter
   * allows it, and it always ends with `closeApplyFilters`.
   */
  private fun handleGettingDataPropagated() {
    if (::interactor.isInitialized) {
      interactor.let { inter ->
        if (presenter.shouldPropagateBack) {
          // Posted on the bus before the per-type values go to the interactor.
          val event = UserPrefsChangedEvent(false, false)
          OttoBus.instance.post(event)
          screen?.let { pr ->
            when (pr.dataType) {
              AdvancedFilteringDataTypes.AGE_PREF -> inter.onApplyFiltersDataChanged(
                pr.dataType,
                presenter.user.ageLow,
                presenter.user.ageHigh,
                null, null, null, null
              )
              // The metric branch also stores the cm bounds in the injected preferences under
              // `low_cm` and `high_cm` before forwarding them. The imperial branch forwards
              // `heightMin`/`heightMax` without storing anything.
              AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                if (useMetric) {
                  val edit = pref.edit()
                  edit.putInt("low_cm", presenter.user.heightMinCm)
                  edit.putInt("high_cm", presenter.user.heightMaxCm)
                  edit.apply()
                  inter.onApplyFiltersDataChanged(
                    pr.dataType,
                    presenter.user.heightMinCm,
                    presenter.user.heightMaxCm,
                    null, null, null, null
                  )
                } else {
                  inter.onApplyFiltersDataChanged(
                    pr.dataType,
                    presenter.user.heightMin,
                    presenter.user.heightMax,
                    null, null, null, null
                  )
                }
              }
              AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> inter.onApplyFiltersDataChanged(
                pr.dataType,
                presenter.user.politicalAlignmentLow,
                presenter.user.politicalAlignmentHigh,
                null, null, null, null
              )
              else -> {
              }
            }
          }
        }
        // Called even when nothing was propagated, so closing always dismisses the filters UI.
        inter.closeApplyFilters()
      }
    }
  }

  /**
   * The binding's `criteria` is the working copy that the seek listeners change. Its height fields
   * take the cm values when `useMetric` is true and the other unit otherwise.
   */
  private fun setCriteria(user: DoubleThumbedSliderPresenter.User) {
    if (useMetric) {
      binding?.criteria = SearchCriteria("", -1, user.ageLow, user.ageHigh, user.heightMinCm, user.heightMaxCm)
    } else {
      binding?.criteria = SearchCriteria("", -1, user.ageLow, user.ageHigh, user.heightMin, user.heightMax)
    }
  }

  /**
   * The metric or imperial formatter is picked to match the unit stored in `criteria`.
   */
  private fun setHeightText() {
    if (useMetric) {
      binding?.criteria?.let {
        heightLowRange.set(heightToStringMetric(it.heightRangeMin, presenter.res))
        heightHighRange.set(heightToStringMetric(it.heightRangeMax, presenter.res))
      }
    } else {
      binding?.criteria?.let {
        heightLowRange.set(heightToStringImperial(it.heightRangeMin, presenter.res))
        heightHighRange.set(heightToStringImperial(it.heightRangeMax, presenter.res))
      }
    }
    // `ObservableField.set` does not notify when the new value equals the old one, so these calls
    // force the layout to refresh anyway.
    heightLowRange.notifyChange()
    heightHighRange.notifyChange()
  }

  private fun setAgeText() {
    binding?.criteria?.let {
      // The top of the age slider is 65, shown as "65+". For example, a range of 25 to 65 is
      // formatted with 25 and "65+".
      val highAge = if (it.ageRangeHigh == 65) "65+" else it.ageRangeHigh.toString()
      ageRange.set(getString(R.string.filters_age_range, it.ageRangeLow, highAge))
      ageRange.notifyChange()
    }
  }

  /**
   * Writes both unit forms to a separate private "Height" preferences file. It is called only from
   * the metric height slider when a drag ends.
   */
  private fun saveHeightFiltersToSharedPrefs() {
    val sharedPreferences = activity?.getSharedPreferences("Height", Context.MODE_PRIVATE)
    val editor = sharedPreferences?.edit()
    editor?.putInt("height_min_cm", presenter.user.heightMinCm)
    editor?.putInt("height_max_cm", presenter.user.heightMaxCm)
    editor?.putInt("height_min", presenter.user.heightMin)
    editor?.putInt("height_max", presenter.user.heightMax)
    editor?.apply()
  }

  /**
   * Used for every type that is neither age nor height. Values go to the presenter while dragging,
   * and `updateUser` runs when the touch ends.
   */
  private fun setupGenericSlider() {
    binding?.seek?.setRangeValues(0, 100)
    binding?.seek?.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
      override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<*>,
        minValue: Number,
        maxValue: Number
      ) {
        presenter.onPoliticalAlignmentChanged(minValue as Int, maxValue as Int)
      }

      override fun onRangeSeekBarStopTrackingTouch() {
        presenter.updateUser()
      }
    })
    binding?.seek?.setNotifyWhileDragging(true)
    // The starting thumbs come straight from the presenter's political alignment bounds, not from
    // `criteria`.
    binding?.seek?.setSelectedMaxValue(presenter.user.politicalAlignmentHigh)
    binding?.seek?.setSelectedMinValue(presenter.user.politicalAlignmentLow)
  }

  /**
   * Depends on `setCriteria` having run, because the starting thumbs and the label are read from
   * `criteria`.
   */
  private fun setupAgeSeekBar() {
    binding?.seek?.setRangeValues(18, 65)
    binding?.seek?.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
      override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<*>,
        minValue: Number,
        maxValue: Number
      ) {
        // If the upper thumb is dragged down to 18, the stored high becomes 19, so high stays
        // above low: thumbs at 18 and 18 give a range of 18 to 19.
        binding?.criteria?.ageRangeHigh = if (maxValue.toInt() == 18) 19 else maxValue as Int
        binding?.criteria?.ageRangeLow = minValue as Int
        setAgeText()
      }

      // Dragging only changes `criteria` and the label. The presenter hears about the change only
      // when the touch ends.
      override fun onRangeSeekBarStopTrackingTouch() {
        binding?.criteria?.let {
          presenter.onAgeFilterChanged(it.ageRangeLow, it.ageRangeHigh)
          presenter.updateUser()
        }
      }
    })
    binding?.seek?.setNotifyWhileDragging(true)
    binding?.seek?.setSelectedMaxValue(binding?.criteria?.ageRangeHigh)
    binding?.seek?.setSelectedMinValue(binding?.criteria?.ageRangeLow)
    setAgeText()
  }

  /**
   * The slider covers 91–241 in metric mode and 36–95 otherwise. The bounds and starting labels
   * are set only while the fragment is added.
   */
  private fun setUpHeightSeekBar() {
    if (useMetric) {
      if (isAdded) {
        binding?.seek?.setRangeValues(91, 241)
        setHeightText()
      }
    } else {
      if (isAdded) {
        binding?.seek?.setRangeValues(36, 95)
        setHeightText()
      }
    }
    binding?.seek?.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
      override fun onRangeSeekBarValuesChanged(
        bar: RangeSeekBar<*>,
        minValue: Number,
        maxValue: Number
      ) {
        binding?.criteria?.heightRangeMin = minValue as Int
        binding?.criteria?.heightRangeMax = maxValue as Int
        setHeightText()
      }

      override fun onRangeSeekBarStopTrackingTouch() {
        binding?.criteria?.let {
          // Like `saveUserSettings`, the metric branch sends both the converted and the raw cm
          // values. It also mirrors them to the "Height" preferences file.
          if (useMetric) {
            presenter.onImperialHeightFilterChanged(cmToIn(it.heightRangeMin), cmToIn(it.heightRangeMax))
            presenter.onMetricHeightFilterChanged(it.heightRangeMin, it.heightRangeMax)
            saveHeightFiltersToSharedPrefs()
          } else {
            presenter.onImperialHeightFilterChanged(it.heightRangeMin, it.heightRangeMax)
          }
          presenter.updateUser()
        }
      }
    })
    binding?.seek?.setNotifyWhileDragging(true)
    binding?.seek?.setSelectedMaxValue(binding?.criteria?.heightRangeMax)
    binding?.seek?.setSelectedMinValue(binding?.criteria?.heightRangeMin)
  }

  /**
   * Set as the interactor's back-press handler in `setUserData`. If a value was edited,
   * `saveUserSettings` runs, which updates, propagates and closes, and the flag is cleared.
   * Otherwise the values are only propagated.
   */
  internal fun onClosed() {
    presenter.showLoader()
    if (saveUserFun != null) {
      if (presenter.valueWasEdited) {
        saveUserFun?.invoke()
        presenter.valueWasEdited = false
      } else {
        handleGettingDataPropagated()
      }
    }
  }

  /**
   * Runs its body on the UI thread, so the presenter may call it from any thread.
   */
  override fun updateState(state: DoubleThumbedSliderPresenter.State) {
    activity?.runOnUiThread {
      if (state.dialog is AlertDialog) {
        showAlert(state.dialog as AlertDialog)
      }
      // The switch is set before its listener is attached, so the initial value does not call
      // `onDealBreakerChanged`. The flag is turned off first so this setup happens only once.
      if (state.shouldSetDealBreakerInitValue) {
        presenter.turnOffShouldSetDealBreakerInitValue()
        binding?.dealBreakerInclude?.switchWidget?.isChecked = state.dealBreaker
        binding?.dealBreakerInclude?.switchWidget?.setOnCheckedChangeListener { _, isChecked ->
          presenter.onDealBreakerChanged(
            isChecked
          )
        }
      }
      binding?.loader?.visibility = state.loaderVisibility
    }
  }

  /**
   * Pushes the age bounds into both activity-scoped view models and asks the distance view model
   * to reload its filters.
   */
  override fun updateFiltersOnViewModel(filters: SpeedDatingFilters) {
    speedDatingViewModel.addAgeHigh(filters.maxAge)
    speedDatingViewModel.addAgeLow(filters.minAge)
    distanceFiltersViewModel.getFilters(false)
    ageFiltersViewModel.addAgeHigh(filters.maxAge)
    ageFiltersViewModel.addAgeLow(filters.minAge)
  }

  override fun getIsSpeedDating(): Boolean = isInSpeedDating

  /**
   * The order matters: `setCriteria` has to fill `criteria` before the age or height slider setup
   * reads it. Only after that does closing get wired to `onClosed`.
   */
  override fun setUserData() {
    activity?.runOnUiThread {
      setCriteria(presenter.user)
      when (screen?.dataType) {
        AdvancedFilteringDataTypes.AGE_PREF -> {
          setupAgeSeekBar()
        }
        AdvancedFilteringDataTypes.HEIGHT_PREF -> {
          setUpHeightSeekBar()
        }
        else -> {
          setupGenericSlider()
        }
      }
      saveUserFun = { saveUserSettings() }
      if (::interactor.isInitialized) {
        interactor.let { inter ->
          inter.onApplyFiltersDataCollectionBackPressedAlternative = { onClosed() }
          screen?.let {
            // Header title and icon are passed to the host only when the screen defines them, so
            // any earlier values otherwise stay as they were.
            it.headerTitleId?.let { id ->
              inter.applyFiltersTitleAsset = id
            }
            it.headerIcon30Id?.let { id ->
              inter.applyFiltersIconAsset = id
            }
          }
        }
      }
      binding?.dealBreakerInclude?.fieldLabel?.text = getString(R.string.filters_dealbreaker)
      binding?.dealBreakerInclude?.helpButton?.visibility = View.VISIBLE
    }
  }
}
