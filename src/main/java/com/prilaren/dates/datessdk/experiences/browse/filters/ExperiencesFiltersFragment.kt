/*
 * Shows the experiences filter panel and passes each user edit to the injected presenter, which
 * answers through updateState with a full State that redraws location, distance, price range, days
 * and categories. Days and categories are flex-wrapped RecyclerView lists whose adapters call back
 * onDayClicked and onCategoryClicked, and those route to the presenter's select or remove methods.
 * Taps on close and on the location go to the host through FiltersInteractor. The presenter's
 * onStart and onStop follow the fragment's own, and getInitialValues starts its load flow when the
 * host asks.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters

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
import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.DaysAvailableAdapter
import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.FilterCategoriesAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysAvailableModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.FilterCategoryModel
import com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class ExperiencesFiltersFragment : Fragment(), ExperiencesFiltersPresenter.View, DaysAvailableAdapter.Fragment, FilterCategoriesAdapter.Fragment {

    /**
     * Set in onAttach only when the host implements FiltersInteractor; the click listeners check
     * isInitialized before using it, so under any other host those taps do nothing.
     */
    lateinit var containingActivity: FiltersInteractor

    @Inject
    lateinit var presenter: ExperiencesFiltersPresenter

    /**
     * Null after onDestroyView; every access uses safe calls, so presenter updates that arrive
     * after the view is gone are dropped.
     */
    var binding: FragmentExperiencesFiltersBinding? = null

    var daysAvailableAdapter: DaysAvailableAdapter? = null
    var categoriesAdapter: FilterCategoriesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
          // Injection comes first because the listeners set up below call the presenter.
          AndroidSupportInjection.inject(this)
        binding = FragmentExperiencesFiltersBinding.inflate(inflater, container, false)

        val daysAvailableLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        daysAvailableLayoutManager.justifyContent = JustifyContent.FLEX_START
        daysAvailableLayoutManager.flexWrap = FlexWrap.WRAP
        binding?.daysAvailableRecyclerView?.layoutManager = daysAvailableLayoutManager
        daysAvailableAdapter = DaysAvailableAdapter(this)
        binding?.daysAvailableRecyclerView?.adapter = daysAvailableAdapter

        val categoriesAvailableLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        categoriesAvailableLayoutManager.justifyContent = JustifyContent.FLEX_START
        categoriesAvailableLayoutManager.flexWrap = FlexWrap.WRAP
        binding?.categoriesRecyclerView?.layoutManager = categoriesAvailableLayoutManager
        categoriesAdapter = FilterCategoriesAdapter(this)
        binding?.categoriesRecyclerView?.adapter = categoriesAdapter

        binding?.priceSeekbar?.isNotifyWhileDragging = true

        setupClickListeners()
        setupSeekBarListeners()

        return binding?.root
    }

    override fun onAttach(context: Context) {
        if(context is FiltersInteractor) containingActivity = context
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        daysAvailableAdapter = null
        categoriesAdapter = null
    }


    private fun setupClickListeners() {
        binding?.close?.setOnClickListener {
            if(::containingActivity.isInitialized) {
                containingActivity.closeFilters()
            }
        }

        binding?.clearFilters?.setOnClickListener {
            presenter.onClearFilters()
        }

        binding?.locationValue?.setOnClickListener {
            if(::containingActivity.isInitialized) {
                containingActivity.openLocationPicker()
            }
        }
    }

    private fun setupSeekBarListeners() {
        binding?.distanceSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded: updateState sets progress in code, and forwarding
                // that would send the presenter's own value straight back to it.
                if(fromUser) {
                    Timber.d("progress : $progress")
                    presenter.onDistanceChange(progress)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        binding?.priceSeekbar?.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Int> {
            override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>, minValue: Int, maxValue: Int) {
                presenter.onPriceRangeChange(minValue, maxValue)
            }

            override fun onRangeSeekBarStopTrackingTouch() {

            }
        })
    }


    fun getInitialValues() {
        // The fragment never calls this itself; the host decides when the presenter's load flow
        // starts.
        presenter.startLoadFlow()
    }


    override fun updateState(state: ExperiencesFiltersPresenter.State) {
        // Posts the redraw to the UI thread, so the presenter may call from any thread; if the
        // fragment has no activity, the update is skipped.
        activity?.runOnUiThread {
            binding?.locationValue?.text = state.locationDisplayText
            binding?.distanceSeekbar?.max = state.maxDistance
            binding?.distanceSeekbar?.progress = state.currentDistance
            binding?.distanceValue?.text = state.currentDistanceString
            // Bounds are set before the selected values, so the selections are applied against the
            // new range.
            binding?.priceSeekbar?.setRangeValues(state.minPrice, state.maxPrice)
            binding?.priceSeekbar?.selectedMaxValue = state.currentMaxPrice
            binding?.priceSeekbar?.selectedMinValue = state.currentMinPrice
            binding?.priceValue?.text = state.currentPriceRangeString

            // Lists are assigned only when they differ by equals, so an unchanged state leaves the
            // adapters' lists alone.
            if (daysAvailableAdapter?.list != state.allDaysOfWeekList) {
                daysAvailableAdapter?.list = state.allDaysOfWeekList
            }

            if (categoriesAdapter?.list != state.allCategoriesList) {
                categoriesAdapter?.list = state.allCategoriesList
            }

            // Label and list share one visibility value, so they show and hide together.
            binding?.categoriesLabel?.visibility = state.categoriesFiltersVisibility
            binding?.categoriesRecyclerView?.visibility = state.categoriesFiltersVisibility
        }
    }


    override fun onDayClicked(model: DaysAvailableModel) {
        // The model's selected flag picks the call: true goes to onDaySelected, false to
        // onDayRemoved, and only the day is passed on.
        if(model.selected) presenter.onDaySelected(model.day)
        else presenter.onDayRemoved(model.day)
    }

    override fun onCategoryClicked(model: FilterCategoryModel) {
        if(model.selected) presenter.onCategorySelected(model.category)
        else presenter.onCategoryRemoved(model.category)
    }
}
