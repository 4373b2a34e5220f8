/*
 * A fragment that edits one two-thumbed range: age, height, or a generic 0–100 range that is sent
 * on as political alignment. The range type comes from the `ProfileScreen` in the navigation
 * arguments. `onCreateView` reads that screen, passes it to the presenter and shows the matching
 * labels. When the presenter calls `setUserData`, the user's values are copied into
 * `binding.criteria` and the seek bar is set up for that type; `updateState` handles dialogs, the
 * deal-breaker switch and the loader. Dragging updates `criteria` and the shown text, and
 * releasing a thumb pushes the values to the presenter and calls `updateUser`. Closing through the
 * host's back action runs `onClosed`, which saves or just forwards the values to the host
 * interactor and then asks it to close the filters.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider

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
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.prilaren.R
import com.prilaren.databinding.FragmentDoubleThumbedSliderBinding
import com.prilaren.dataobjects.SearchCriteria
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dialogFragments.LearnMoreAboutDealBreakersDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToIn
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getHeight
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectionInteractor
import com.prilaren.heightToStringImperial
import com.prilaren.heightToStringMetric

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Both presenter callbacks, `updateState` and `setUserData`, post their work through
 * `runOnUiThread`, so views are only touched on the UI thread whichever thread the presenter calls
 * from.
 */
class DoubleThumbedSliderFragment : Fragment(), DoubleThumbedSliderPresenter.View {

    /**
     * Set in `onCreateView` and nulled in `onDestroyView`; every access uses `?.`, so slider or
     * presenter callbacks that arrive after the view is gone do nothing.
     */
    var binding: FragmentDoubleThumbedSliderBinding? = null

    /**
     * Display strings filled by `setAgeText` and `setHeightText`; each `set` is followed by
     * `notifyChange`, so observers are told even when the new string equals the old one.
     */
    var ageRange = ObservableField<String>()
    var heightLowRange = ObservableField<String>()
    var heightHighRange = ObservableField<String>()

    /**
     * Assigned only in `onAttach` when the host context implements the interface; every use checks
     * `isInitialized` first, because reading it unassigned throws.
     */
    lateinit var interactor: ApplyFiltersDataCollectionInteractor
    /**
     * Stays null until `setUserData` runs; before that, `onClosed` only shows the loader.
     */
    private var saveUserFun: (() -> Unit)? = null

    @Inject
    lateinit var presenter: DoubleThumbedSliderPresenter

    private var navController: NavController? = null
    /**
     * Chosen from the navigation arguments; a null screen falls into the `else` branches, so it
     * gets the generic slider and is not forwarded to the host.
     */
    private var screen: ProfileScreen? = null

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var config: OnboardingConfig


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Injection must run before `presenter` is touched a few lines below, or the lateinit
        // fields would throw.
        AndroidSupportInjection.inject(this)
        binding = FragmentDoubleThumbedSliderBinding.inflate(inflater, container, false)
        navController = findNavController()

        // Without arguments there is no screen, so the layout's default visibilities are kept and
        // the question text is not set.
        arguments?.let {
            val args = DoubleThumbedSliderFragmentArgs.fromBundle(it)
            screen = args.screen
            presenter.screen = screen
            screen?.let { s ->
                when (s.dataType) {
                    // The age screen uses the single age summary text, hides the deal-breaker
                    // block and divider, and hides the slider end labels.
                    AdvancedFilteringDataTypes.AGE_PREF -> {
                        binding?.dealBreakerInclude?.rootView?.visibility = View.GONE
                        binding?.divider?.visibility = View.GONE
                        binding?.ageRangeText?.visibility = View.VISIBLE
                        binding?.heightHighText?.visibility = View.GONE
                        binding?.heightLowText?.visibility = View.GONE
                        binding?.sliderHighLabel?.visibility = View.GONE
                        binding?.sliderLowLabel?.visibility = View.GONE
                    }
                    // The height screen shows the low and high height texts instead of the generic
                    // end labels; the deal-breaker block stays visible.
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
                // `questionId` is a string resource id; when it is null the layout's own question
                // text remains.
                s.questionId?.let { qid ->
                    binding?.question?.text = getString(qid)
                }
            }
        }
        setupClickListeners()
        context?.let {
            binding?.dealBreakerInclude?.fieldLabel?.setTextColor(ContextCompat.getColor(it, R.color.textPrimary))
        }

        // Hands the fragment to the binding as its `fragment` variable.
        binding?.fragment = this


        context?.let { c ->
            binding?.dealBreakerInclude?.warningIcon?.setColorFilter(ContextCompat.getColor(c, R.color.secondary_color), PorterDuff.Mode.SRC_IN)
        }
        return binding?.root
    }

    /**
     * A host that does not implement `ApplyFiltersDataCollectionInteractor` leaves `interactor`
     * unassigned, which disables peek-height updates, data forwarding and the back-press hookup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ApplyFiltersDataCollectionInteractor) {
            interactor = context
        }
    }

    /**
     * Empties the bundle before the superclass sees it, so nothing placed in `outState` before
     * this point is kept for restoration.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        activity?.let { a ->
            Analytics.setCurrentScreen(a, "Preferences", null)
        }

        // Paired with `presenter.onStop()` in `onStop`, so the presenter is active only while the
        // fragment is started.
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

        // Heights are read in a global-layout listener because views have no measured size before
        // the first layout pass. The listener removes itself, so it runs once for each `onResume`.
        binding?.drawerFilter?.viewTreeObserver?.let { observer ->

            if (observer.isAlive) {
                observer.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                binding?.let { b ->
                                    // remove the listener after the first layout pass
                                    b.drawerFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)

                                    context?.let { context ->

                                        // get the rough height of expanded view
                                        val mobileHeight = when (screen?.dataType) {
                                            AdvancedFilteringDataTypes.AGE_PREF -> {
                                                (b.question.height + b.ageRangeText.height + b.seek.height + b.dealBreakerInclude.rootView.height).toFloat() / getHeight(context)
                                            }
                                            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                                                (b.question.height + b.heightHighText.height + b.seek.height + b.dealBreakerInclude.rootView.height).toFloat() / getHeight(context)
                                            }
                                            else -> {
                                                (b.question.height + b.sliderHighLabel.height + b.seek.height + b.dealBreakerInclude.rootView.height).toFloat() / getHeight(
                                                        context
                                                )
                                            }
                                        } + 0.15f
                                        // The qualified reference is needed because inside the
                                        // anonymous listener `this` is the listener, not the
                                        // fragment.
                                        if (this@DoubleThumbedSliderFragment::interactor.isInitialized) {
                                            interactor.setPeekHeight(mobileHeight.toDouble())
                                        }
                                    }
                                }

                            }
                        })
            }
        }
    }

    /**
     * The help button opens the deal-breaker explanation in the child fragment manager under the
     * tag "deal_breaker".
     */
    private fun setupClickListeners() {
        binding?.dealBreakerInclude?.helpButton?.setOnClickListener {
            val dialog = LearnMoreAboutDealBreakersDialogFragment.newInstance()
            dialog.show(childFragmentManager, "deal_breaker")
        }
    }


    /**
     * The dialog is built first but shown only when the activity is not finishing and
     * `isRunning()` is true; otherwise it is silently dropped.
     */
    private fun showAlert(dialog: AlertDialog) {
        context?.let {context ->
            val builder = context.getAlertDialogBuilder(dialog)
            activity?.let { a ->
                if (!a.isFinishing) {
                    activity?.let {
                        if (it.isRunning()) {
                            builder.showAlertDialogWithDefaultInsets()
                        }
                    }
                }
            }
        }
    }

    /**
     * `criteria` holds centimetres when `useMetric` is set and inches otherwise, matching
     * `setCriteria`. In metric mode both units are pushed. Example: 180 cm goes through `cmToIn`
     * to about 70.87, and `toInt()` truncates that to 70. Age and height are both pushed whatever
     * the screen type, then the user is updated and the result forwarded.
     */
    internal fun saveUserSettings() {
        binding?.criteria?.let {
            presenter.onAgeFilterChanged(it.ageRangeLow, it.ageRangeHigh)
            if (useMetric) {
                val imperialMin = cmToIn(it.heightRangeMin)
                val imperialMax = cmToIn(it.heightRangeMax)
                presenter.onImperialHeightFilterChanged(imperialMin.toInt(), imperialMax.toInt())
                presenter.onMetricHeightFilterChanged(it.heightRangeMin, it.heightRangeMax)
            } else {
                presenter.onImperialHeightFilterChanged(it.heightRangeMin, it.heightRangeMax)
            }
            presenter.updateUser()
            handleGettingDataPropagated()
        }
    }

    /**
     * Does nothing without an interactor. With one, it always ends in `closeApplyFilters`, but it
     * posts the prefs-changed event and sends values only when `shouldPropagateBack` is set. Types
     * other than age, height and political alignment send no values.
     */
    private fun handleGettingDataPropagated(){
        if (::interactor.isInitialized) {
            val i = interactor
            if (presenter.shouldPropagateBack) {
                OttoBus.instance.post(UserPrefsChangedEvent(false, false))
                screen?.let { s ->
                    when (s.dataType) {
                        AdvancedFilteringDataTypes.AGE_PREF -> {
                            i.onApplyFiltersDataChanged(s.dataType, presenter.user.ageLow, presenter.user.ageHigh, null, null, null)
                        }
                        AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                            // In metric mode the centimetre values are also stored in `pref`
                            // before being sent; imperial mode sends inches and stores nothing.
                            if (useMetric) {
                                val editor = pref.edit()
                                editor.putInt("low_cm", presenter.user.heightMinCm)
                                editor.putInt("high_cm", presenter.user.heightMaxCm)
                                editor.apply()
                                i.onApplyFiltersDataChanged(s.dataType, presenter.user.heightMinCm, presenter.user.heightMaxCm, null, null, null)
                            } else {
                                i.onApplyFiltersDataChanged(s.dataType, presenter.user.heightMin, presenter.user.heightMax, null, null, null)
                            }
                        }
                        AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                            i.onApplyFiltersDataChanged(s.dataType, presenter.user.politicalAlignmentLow, presenter.user.politicalAlignmentHigh, null, null, null)
                        }
                        else -> {
                        }
                    }
                }
            }
            i.closeApplyFilters()
        }
    }

    /**
     * Picks the height unit once for the whole screen. Every later read of
     * `heightRangeMin`/`heightRangeMax`, in the slider, the text and the save path, assumes this
     * same `useMetric` choice.
     */
    private fun setCriteria(user: DoubleThumbedSliderPresenter.User) {
        if (useMetric) {
            binding?.criteria = SearchCriteria(
                    "",
                    -1,
                    user.ageLow,
                    user.ageHigh, user.heightMinCm, user.heightMaxCm
            )
        } else {
            binding?.criteria = SearchCriteria(
                    "",
                    -1,
                    user.ageLow,
                    user.ageHigh, user.heightMin, user.heightMax
            )
        }
    }

    /**
     * Formats the current `criteria` heights in the unit that matches how `setCriteria` filled
     * them.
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

        heightLowRange.notifyChange()
        heightHighRange.notifyChange()
    }

    /**
     * 65 is the age slider's maximum in `setupAgeSeekBar`, so that end is shown open-ended.
     * Example: 25 and 65 give "65+" as the upper text, while 25 and 40 give "40".
     */
    private fun setAgeText() {
        binding?.criteria?.let {
            val distanceText: String = if (it.ageRangeHigh == 65) {
                "65+"
            } else {
                it.ageRangeHigh.toString()
            }
            ageRange.set(getString(R.string.filters_age_range, it.ageRangeLow, distanceText))
            ageRange.notifyChange()
        }
    }

    /**
     * Writes both centimetre and inch values from `presenter.user` into a separate private
     * "Height" preferences file. It is called only from the metric release path, after the
     * presenter has received both units.
     */
    private fun saveHeightFiltersToSharedPrefs() {
        val prefs = activity?.getSharedPreferences("Height", Context.MODE_PRIVATE)
        val heightEditor = prefs?.edit()
        heightEditor?.putInt("height_min_cm", presenter.user.heightMinCm)
        heightEditor?.putInt("height_max_cm", presenter.user.heightMaxCm)
        heightEditor?.putInt("height_min", presenter.user.heightMin)
        heightEditor?.putInt("height_max", presenter.user.heightMax)
        heightEditor?.apply()
    }

    /**
     * The generic range runs from 0 to 100 and is stored only in the presenter as political
     * alignment, never in `criteria`. Each drag event updates the presenter, and releasing calls
     * `updateUser`. The `as Int` casts rely on the bar reporting `Int` values, as the integer
     * range suggests.
     */
    private fun setupGenericSlider(){
        binding?.seek?.setRangeValues(0, 100)
        binding?.seek?.setOnRangeSeekBarChangeListener(object :
                RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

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

        binding?.seek?.isNotifyWhileDragging = true
        // The starting thumbs come from `presenter.user`, so `setUserData` must have run for the
        // user to hold real values.
        binding?.seek?.selectedMaxValue = presenter.user.politicalAlignmentHigh
        binding?.seek?.selectedMinValue = presenter.user.politicalAlignmentLow
    }

    /**
     * The age range runs from 18 to 65. Drag events write into `criteria` and refresh the text;
     * the presenter hears about it only on release.
     */
    private fun setupAgeSeekBar() {

        binding?.seek?.setRangeValues(18, 65)
        binding?.seek?.setOnRangeSeekBarChangeListener(object :
                RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

            override fun onRangeSeekBarValuesChanged(
                    bar: RangeSeekBar<*>,
                    minValue: Number,
                    maxValue: Number
            ) {

                // A high thumb at 18 is stored as 19. Example: dragging both thumbs to 18 stores
                // 18–19, while the thumb itself still shows 18.
                binding?.criteria?.let { c ->
                    // keep the upper bound above the lowest age
                    c.ageRangeHigh = if (maxValue.toInt() == 18) {
                        19
                    } else {
                        maxValue as Int
                    }
                }
                binding?.criteria?.let { c ->
                    c.ageRangeLow = minValue as Int
                }
                setAgeText()
            }

            // On release, the age pair is handed to the presenter and the user is updated at once.
            override fun onRangeSeekBarStopTrackingTouch() {
                binding?.criteria?.let { c ->
                    presenter.onAgeFilterChanged(c.ageRangeLow, c.ageRangeHigh)
                    presenter.updateUser()
                }

            }
        })

        // The initial thumbs are read from `criteria`, so `setCriteria` must run before this
        // method, as `setUserData` ensures.
        binding?.seek?.isNotifyWhileDragging = true
        binding?.seek?.selectedMaxValue = binding?.criteria?.ageRangeHigh
        binding?.seek?.selectedMinValue = binding?.criteria?.ageRangeLow

        setAgeText()
    }

    /**
     * Slider bounds are 91–241 cm in metric and 36–95 in imperial, matching the unit `criteria`
     * was filled with. Bounds and text are set only while the fragment is added; the listener and
     * thumbs are set either way.
     */
    private fun setUpHeightSeekBar() {
        // Set max and min ranges
        if (useMetric) {
            if (isAdded) {
                binding?.seek?.setRangeValues(91, 241)
                setHeightText()
            }
        } else {
            if (isAdded) {
                binding?.seek?.setRangeValues(
                        36,
                        95
                )
                setHeightText()
            }
        }

        binding?.seek?.setOnRangeSeekBarChangeListener(object :
                RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

            override fun onRangeSeekBarValuesChanged(
                    bar: RangeSeekBar<*>,
                    minValue: Number,
                    maxValue: Number
            ) {
                // Each drag event stores the raw thumb values in `criteria`, in the current unit,
                // and reformats the height text.
                binding?.criteria?.let { c ->
                    c.heightRangeMin = minValue as Int
                }
                binding?.criteria?.let { c ->
                    c.heightRangeMax = maxValue as Int
                }

                setHeightText()
            }

            // On release in metric mode, the inch values are derived with `cmToIn` and truncated,
            // both units go to the presenter, and both are saved to the "Height" file before
            // `updateUser`.
            override fun onRangeSeekBarStopTrackingTouch() {
                binding?.criteria?.let { c ->
                    if (useMetric) {
                        val imperialMin = cmToIn(c.heightRangeMin)
                        val imperialMax = cmToIn(c.heightRangeMax)

                        presenter.onImperialHeightFilterChanged(
                                imperialMin.toInt(),
                                imperialMax.toInt()
                        )
                        presenter.onMetricHeightFilterChanged(c.heightRangeMin, c.heightRangeMax)
                        saveHeightFiltersToSharedPrefs()
                    } else {
                        presenter.onImperialHeightFilterChanged(c.heightRangeMin, c.heightRangeMax)
                    }
                    presenter.updateUser()

                }

            }
        })

        binding?.seek?.isNotifyWhileDragging = true
        binding?.seek?.selectedMaxValue = binding?.criteria?.heightRangeMax
        binding?.seek?.selectedMinValue = binding?.criteria?.heightRangeMin

    }

    /**
     * The loader is shown first. If the user changed a value, `saveUserSettings` saves it,
     * forwards it and closes, and the edit flag is reset. Otherwise the current values are only
     * forwarded and the filters closed.
     */
    internal fun onClosed() {
        presenter.showLoader()
        saveUserFun?.let { saveUser ->
            when (presenter.valueWasEdited) {
                true -> {
                    saveUser.invoke()
                    presenter.valueWasEdited = false
                }
                false -> {
                    handleGettingDataPropagated()
                }
            }
        }
    }

    override fun updateState(state: DoubleThumbedSliderPresenter.State) {
        activity?.runOnUiThread {
            state.dialog?.let {
                if (it is AlertDialog) {
                    showAlert(it)
                }
            }
            // The flag is switched off first so the initial value is applied only once.
            // `isChecked` is set before the listener is attached, so the starting value does not
            // reach `onDealBreakerChanged`.
            if (state.shouldSetDealBreakerInitValue) {
                presenter.turnOffShouldSetDealBreakerInitValue()
                binding?.dealBreakerInclude?.switchWidget?.isChecked = state.dealBreaker
                binding?.dealBreakerInclude?.switchWidget?.setOnCheckedChangeListener { _, isChecked ->
                    presenter.onDealBreakerChanged(isChecked)
                }
            }
            // `loaderVisibility` is applied on every state update, including ones that only carry
            // a dialog.
            binding?.loader?.visibility = state.loaderVisibility
        }
    }

    override fun setUserData() {
        activity?.runOnUiThread {
            // `criteria` must be filled before the seek bar setup, which reads its starting thumbs
            // and text from it.
            setCriteria(presenter.user)
            when(screen?.dataType){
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

            // Saving is enabled only now, so `onClosed` cannot push an empty `criteria` before the
            // user data has loaded.
            saveUserFun = {
                saveUserSettings()
            }

            if (::interactor.isInitialized) {
                val i = interactor
                // Routes the host's back action to `onClosed`, so leaving the screen saves or
                // forwards the values instead of simply going back.
                i.onApplyFiltersDataCollectionBackPressedAlternative = {
                    onClosed()
                }

                // The header title and icon are sent only when the screen defines them; otherwise
                // the host keeps its current assets.
                screen?.let { s ->
                    s.headerTitleId?.let { assetId ->
                        i.setApplyFiltersTitleAsset(assetId)
                    }

                    s.headerIcon30Id?.let { iconId ->
                        i.setApplyFiltersIconAsset(iconId)
                    }
                }
            }

            // The deal-breaker label and help button are set up here on each user-data load, after
            // `onCreateView` left them as the layout defines.
            binding?.dealBreakerInclude?.fieldLabel?.text = getString(R.string.filters_dealbreaker)
            binding?.dealBreakerInclude?.helpButton?.visibility = View.VISIBLE
        }
    }
}
