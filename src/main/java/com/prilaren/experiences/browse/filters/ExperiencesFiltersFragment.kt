/*
 * Shows the experience filter controls (location, distance, price range, available days and
 * categories), passes each user change to the injected presenter and redraws every control from
 * the presenter's State. onCreateView injects dependencies, inflates the binding, gives both chip
 * lists a wrapping Flexbox layout and wires the listeners, while onAttach keeps the host only if
 * it implements FiltersInteractor. Data goes one way in a loop: control or adapter callback, then
 * a presenter method, then updateState, then the views. The host starts loading by calling
 * getInitialValues, and onStart and onStop mirror the fragment lifecycle onto the presenter.
 */
package com.prilaren.experiences.browse.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.prilaren.dates.datessdk.databinding.FragmentExperiencesFiltersBinding
import com.prilaren.experiences.browse.filters.adapters.DaysAvailableAdapter
import com.prilaren.experiences.browse.filters.adapters.FilterCategoriesAdapter
import com.prilaren.experiences.supportingFiles.dataObjects.DaysAvailableModel
import com.prilaren.experiences.supportingFiles.dataObjects.FilterCategoryModel
import com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import javax.inject.Inject

class ExperiencesFiltersFragment : Fragment(),
    ExperiencesFiltersPresenter.View,
    DaysAvailableAdapter.Fragment,
    FilterCategoriesAdapter.Fragment {

    @Inject
    lateinit var presenter: ExperiencesFiltersPresenter

    @Inject
    lateinit var daysAvailableAdapter: DaysAvailableAdapter

    @Inject
    lateinit var categoriesAdapter: FilterCategoriesAdapter

    /**
     * Set only in onAttach when the host implements FiltersInteractor; otherwise it stays
     * uninitialized, so every use first checks isInitialized.
     */
    lateinit var containingActivity: FiltersInteractor

    lateinit var binding: FragmentExperiencesFiltersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must run before presenter and the adapters are read below, since reading an
        // unset lateinit throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)

        binding = FragmentExperiencesFiltersBinding.inflate(inflater, container, false)

        // Row direction with wrap lays the day chips left to right and moves them onto a new row
        // when one fills; each RecyclerView gets its own manager because a LayoutManager can serve
        // only one RecyclerView.
        val daysLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }

        binding.daysAvailableRecyclerView.apply {

            layoutManager = daysLayoutManager

            adapter = daysAvailableAdapter
        }

        val categoryLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }

        binding.categoriesRecyclerView.apply {

            layoutManager = categoryLayoutManager

            adapter = categoriesAdapter
        }

        binding.priceSeekbar.setNotifyWhileDragging(true)

        setupClickListeners()

        setupSeekBarListeners()

        return binding.root
    }

    override fun onAttach(context: Context) {
        // A host that is not a FiltersInteractor is ignored, and the close and location clicks
        // then do nothing.
        if (context is FiltersInteractor) {
            containingActivity = context
        }
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // Presenter calls are paired with the fragment's start and stop.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
    }

    private fun setupClickListeners() {
        binding.close.setOnClickListener {
            if (::containingActivity.isInitialized) {
                containingActivity.closeFilters()
            }
        }

        // Nothing is reset here; the cleared values come back through updateState.
        binding.clearFilters.setOnClickListener {
            presenter.onClearFilters()
        }

        binding.locationValue.setOnClickListener {
            if (::containingActivity.isInitialized) {
                containingActivity.openLocationPicker()
            }
        }
    }

    private fun setupSeekBarListeners() {

        binding.distanceSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The setProgress call in updateState also fires this callback, with fromUser
                // false; filtering on fromUser keeps the presenter's own value from being sent
                // back to it.
                if (fromUser) {
                    Timber.d("progress : $progress")
                    presenter.onDistanceChange(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        binding.priceSeekbar.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
            override fun onRangeSeekBarValuesChanged(
                bar: RangeSeekBar<*>,
                minValue: Number,
                maxValue: Number
            ) {
                // The listener is typed as Number, so both values must be boxed Integers at
                // runtime; any other Number subtype makes these casts throw ClassCastException.
                presenter.onPriceRangeChange(minValue as Int, maxValue as Int)

            }

            override fun onRangeSeekBarStopTrackingTouch() {}

        })

    }

    /**
     * Called by the host; the loaded values arrive later through updateState.
     */
    fun getInitialValues() {
        presenter.startLoadFlow()
    }

    override fun updateState(state: ExperiencesFiltersPresenter.State) {
        // Posting to the UI thread lets the presenter call this from any thread; if the fragment
        // has no activity, the update is dropped.
        activity?.runOnUiThread {

            binding.locationValue.text = state.locationDisplayText

            // Max must be set before progress because SeekBar clamps progress to its current max:
            // with an old max of 100 and a new state of max 200 and progress 150, setting progress
            // first would leave it at 100.
            binding.distanceSeekbar.max = state.maxDistance
            binding.distanceSeekbar.progress = state.currentDistance
            binding.distanceValue.text = state.currentDistanceString

            binding.priceSeekbar.setRangeValues(state.minPrice, state.maxPrice)
            binding.priceSeekbar.selectedMaxValue = state.currentMaxPrice
            binding.priceSeekbar.selectedMinValue = state.currentMinPrice
            binding.priceValue.text = state.currentPriceRangeString

            // Kotlin != compares lists by content, so a new state with equal lists does not
            // reassign the adapter list.
            if (daysAvailableAdapter.list != state.allDaysOfWeekList) {
                daysAvailableAdapter.list = state.allDaysOfWeekList
            }

            if (categoriesAdapter.list != state.allCategoriesList) {
                categoriesAdapter.list = state.allCategoriesList
            }

            // One visibility value drives both the label and the list, so they always show or hide
            // together.
            binding.categoriesLabel.visibility = state.categoriesFiltersVisibility
            binding.categoriesRecyclerView.visibility = state.categoriesFiltersVisibility
        }

    }

    /**
     * Branches on the selected flag in the model the adapter passes: true adds the day and false
     * removes it, so the fragment keeps no selection state of its own.
     */
    override fun onDayClicked(model: DaysAvailableModel) {
        if (model.selected) {
            presenter.onDaySelected(model.day)
        } else {
            presenter.onDayRemoved(model.day)
        }
    }

    /**
     * Same rule as for days, applied to categories.
     */
    override fun onCategoryClicked(model: FilterCategoryModel) {
        if (model.selected) {
            presenter.onCategorySelected(model.category)
        } else {
            presenter.onCategoryRemoved(model.category)
        }
    }
}
