/*
 * Runs a browse screen that stacks three sections on one RecyclerView through a ConcatAdapter: a
 * featured carousel, categories, and a paged list of all experiences. The presenter pushes State
 * objects into updateState, which copies changed fields into the section adapters. Adapter
 * callbacks send clicks, views and retries back to the presenter. A bottom sheet holds the filters
 * and location fragments, which are swapped by show and hide. Picking a location, or coming back
 * from a request-1260 activity with RESULT_OK, resets the presenter and restarts every load; the
 * paged list subscribes into disposables, so onStart must create them first.
 */
package com.prilaren.experiences.browse.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.databinding.DataBindingUtil
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.ActivityExperiencesMainBinding
import com.prilaren.dialogFragments.experiences.MutualDatesHowToUseDialogFragment
import com.prilaren.experiences.browse.ExperienceAdapter
import com.prilaren.experiences.browse.allExperiencesWithinCategory.AllExperiencesWithinCategoryActivity
import com.prilaren.experiences.browse.filteredExperiences.FilteredExperiencesActivity
import com.prilaren.experiences.browse.filters.ExperiencesFiltersFragment
import com.prilaren.experiences.browse.filters.FiltersInteractor
import com.prilaren.experiences.browse.filters.location.ExperiencesLocationFragment
import com.prilaren.experiences.purchased.account.ExperienceAccountActivity
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.isOpen
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Acts as the presenter's view, the filter fragments' interactor and the category adapter's host,
 * so all three call back into this one instance.
 */
class ExperiencesMainActivity :
    AppCompatActivity(),
    ExperiencesMainPresenter.View,
    FiltersInteractor,
    CategoriesSectionAdapter.Activity {

    // Data
    private val mainAdapter = ConcatAdapter()
    /**
     * The three section adapters are added to mainAdapter in onCreate in the order featured,
     * categories, all experiences, and that order is the order on screen.
     */
    private val featuredCarouselAdapter = FeaturedCarouselAdapter()
    /**
     * Gets each new PagedList from loadAllExperiencesList and is shown only through
     * allExperiencesSectionAdapter.pagedAdapter, not added to mainAdapter directly.
     */
    private val experienceAdapter = ExperienceAdapter()
    private val allExperiencesSectionAdapter = AllExperiencesSectionAdapter()
    /**
     * Makes onStart start the first paged load only once per instance; a later onStart after
     * onStop keeps the existing list.
     */
    private var allExperiencesInitialLoadCalled: Boolean = false

    // Views
    lateinit var binding: ActivityExperiencesMainBinding
    /**
     * Stays null until onCreate sets it, which is why closeFilters and openLocationPicker check it
     * first.
     */
    private var filtersBottomSheetBehavior: BottomSheetBehavior<*>? = null
    lateinit var filtersFragment: ExperiencesFiltersFragment
    lateinit var locationFragment: ExperiencesLocationFragment

    // Dependencies
    internal var disposables: CompositeDisposable? = null
    @Inject lateinit var presenter: ExperiencesMainPresenter
    @Inject lateinit var categoryAdapter: CategoriesSectionAdapter

    // Companion
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; onResume sets it and onPause
         * or onStop clear it, whichever instance ran last.
         */
        var isResumed = false

        /**
         * Only this entry point logs the open event; a plain Intent to this activity skips the
         * tracking.
         */
        fun start(context: Context) {
            val intent = Intent(context, ExperiencesMainActivity::class.java)
            context.startActivity(intent)

            Analytics.track("mutual_dates_opened")
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Must run before the adapter wiring below, which reads the injected presenter and
        // categoryAdapter; reading them earlier throws for an uninitialized lateinit.
        AndroidInjection.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_experiences_main)

        // Both fragments come from the layout, so they exist right after setContentView; the casts
        // throw if the layout holds other fragment types.
        filtersFragment = supportFragmentManager.findFragmentById(R.id.filters_fragment) as ExperiencesFiltersFragment
        locationFragment = supportFragmentManager.findFragmentById(R.id.location_fragment) as ExperiencesLocationFragment

        hideFragment(locationFragment, supportFragmentManager)
        showFragment(filtersFragment, supportFragmentManager)

        // The fifth-argument callback brings the filters fragment back and makes the container
        // invisible; the trailing callback does nothing.
        filtersBottomSheetBehavior = setupBottomSheetBehavior(
            0.67,
            binding.filtersScroll,
            this,
            null,
            {
                resetFilterFrags()
                binding.filtersContainer.visibility = View.INVISIBLE
            }
        ) {}

        setupClickListeners()

        featuredCarouselAdapter.source = "featured"
        // Carousel and category boost clicks and views go to the same presenter methods; the
        // carousel's source is set to "featured" just above.
        featuredCarouselAdapter.boostDateClickCompletion = { boostOrderId, source, position -> presenter.boostDateClick(boostOrderId, source, position) }
        featuredCarouselAdapter.boostedDateViewCompletion = { body -> presenter.saveBoostedDateView(body) }
        featuredCarouselAdapter.retryLoadCompletion = { onFeaturedFragmentRetryLoad() }

        categoryAdapter.boostDateClickCompletion = { boostOrderId, source, position -> presenter.boostDateClick(boostOrderId, source, position) }
        categoryAdapter.retryLoadCompletion = { onCategoriesRetryLoad() }
        categoryAdapter.boostedDateViewCompletion = { body -> presenter.saveBoostedDateView(body) }
        categoryAdapter.trackDateClickCompletion = { experienceId, position -> presenter.trackDateClick(experienceId, position) }

        allExperiencesSectionAdapter.pagedAdapter = experienceAdapter
        allExperiencesSectionAdapter.retryLoadCompletion = { onAllExperiencesRetryLoad() }
        experienceAdapter.trackDateClickCompletion = { experienceId, position -> presenter.trackDateClick(experienceId, position) }

        mainAdapter.addAdapter(featuredCarouselAdapter)
        mainAdapter.addAdapter(categoryAdapter)
        mainAdapter.addAdapter(allExperiencesSectionAdapter)

        binding.mainList.adapter = mainAdapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()

        // A disposed CompositeDisposable at once disposes anything added to it, so a new one is
        // made when none exists or the old one was disposed in onStop.
        if (disposables != null) {
            if (disposables!!.isDisposed) {
                disposables = CompositeDisposable()
            }
        } else {
            disposables = CompositeDisposable()
        }

        presenter.onStart()

        if (!allExperiencesInitialLoadCalled) {
            allExperiencesInitialLoadCalled = true
            loadAllExperiencesList()
        }
    }

    override fun onStop() {
        super.onStop()

        ExperiencesMainActivity.isResumed = false
        presenter.onStop()

        // Disposing cancels page loads still in flight, so their PagedList callbacks never get
        // results.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        ExperiencesMainActivity.isResumed = true
    }

    override fun onPause() {
        super.onPause()
        ExperiencesMainActivity.isResumed = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1260 is used both by the apply-filters button and by the category screen.
        // On RESULT_OK a fresh composite is made in place of one onStop may have disposed, so the
        // reload's subscriptions are kept.
        if (requestCode == 1260 && resultCode == RESULT_OK) {
            disposables = CompositeDisposable()
            reloadDates()
        }
    }

    // Functions
    private fun setupClickListeners() {
        binding.header.back.setOnClickListener { finish() }

        // The container and the apply group are made visible before the sheet opens, so the sheet
        // doesn't open empty.
        binding.header.experiencesFilterButton.setOnClickListener {
            Analytics.track("mutual_dates_filters_opened")
            binding.filtersContainer.visibility = View.VISIBLE
            binding.applyFiltersGroup.visibility = View.VISIBLE
            filtersBottomSheetBehavior?.open(binding.filtersScroll)
        }

        binding.header.accountButton.setOnClickListener { ExperienceAccountActivity.start(this) }

        // Applying filters doesn't call applyFilters, which is empty; it starts
        // FilteredExperiencesActivity for request 1260.
        binding.applyFilters.setOnClickListener {
            val intent = Intent(this, FilteredExperiencesActivity::class.java)
            startActivityForResult(intent, 1260)
        }

        binding.noDatesView.locationPickerButton.setOnClickListener { openLocationPicker() }
        binding.loader.setOnClickListener { presenter.hideLoader() }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        getAlertDialogBuilder(this, dialog).also {
            // Nothing is shown while the activity is finishing, because a dialog shown on a
            // finishing activity can fail.
            if (!isFinishing) {
                it.show()
            }
        }
    }

    /**
     * A full reload takes the same path as choosing a new location.
     */
    private fun reloadDates() {
        onNewLocationChosen()
    }

    // Retry functions
    private fun onFeaturedFragmentRetryLoad() {
        // The loader shown by each retry stays up until the next updateState, which hides it at
        // its end.
        presenter.showLoader()
        presenter.handleBoostedList()
    }

    private fun onCategoriesRetryLoad() {
        presenter.showLoader()
        presenter.getCategories()
    }

    private fun onAllExperiencesRetryLoad() {
        presenter.showLoader()
        loadAllExperiencesList()
    }

    // All Experiences Section
    override fun loadAllExperiencesList() {
        // A new data source and a new PagedList are built on each call, replacing the adapter's
        // previous list. Keys are the string cursors returned with each page: loadInitial asks
        // with a null key and true, while loadAfter and loadBefore pass the stored key with false.
        // All three use disposables!!, so onStart must have run first.
        val dataSource = object : PageKeyedDataSource<String, ExperienceModel>() {
            override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, ExperienceModel>) {
                disposables!!.add(
                    presenter.loadPage(null, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The second and third arguments are the keys before and after this
                            // page; a null key ends paging in that direction. Only the first page
                            // marks the list as loaded in the presenter.
                            callback.onResult(it.data, it.before, it.after)
                            presenter.markAllExperiencesListLoaded()
                        }
                )
            }

            override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, ExperienceModel>) {
                disposables!!.add(
                    presenter.loadPage(params.key, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { callback.onResult(it.data, it.after) }
                )
            }

            // Uses the same loadPage call as loadAfter and differs only in taking the before key
            // from the response.
            override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, ExperienceModel>) {
                disposables!!.add(
                    presenter.loadPage(params.key, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { callback.onResult(it.data, it.before) }
                )
            }
        }

        // loadPage never gets the requested size, so each page holds what the presenter returns;
        // 10 mainly sets the prefetch distance, which defaults to the page size.
        val pagedListBuilder = PagedList.Builder(
            dataSource,
            PagedList.Config.Builder()
                .setPageSize(10)
                .build()
        ).apply {
            // Each fetch runnable is launched in GlobalScope on the default dispatcher, and the Rx
            // chains then move to io and back to the main thread. Notifications are posted on Main
            // so adapter updates stay on the UI thread.
            setFetchExecutor {
                GlobalScope.launch { it.run() }
            }
            setNotifyExecutor {
                GlobalScope.launch(Dispatchers.Main) { it.run() }
            }
        }

        experienceAdapter.submitList(pagedListBuilder.build())
    }

    private fun resetFilterFrags() {
        binding.applyFiltersGroup.visibility = View.GONE

        showFragment(filtersFragment, supportFragmentManager)
        hideFragment(locationFragment, supportFragmentManager)
    }

    // Presenter
    override fun updateState(state: ExperiencesMainPresenter.State) {
        // Moved onto the UI thread so the presenter can call it from any thread. Each field is
        // assigned only when it differs from what the adapter already holds.
        runOnUiThread {
            if (featuredCarouselAdapter.list != state.featuredExperiencesList) featuredCarouselAdapter.list = state.featuredExperiencesList
            if (featuredCarouselAdapter.retryLoadVisibility != state.featuredExperiencesRetryLoadVisibility) featuredCarouselAdapter.retryLoadVisibility = state.featuredExperiencesRetryLoadVisibility

            if (categoryAdapter.retryLoadVisibility != state.categoriesRetryLoadVisibility) categoryAdapter.retryLoadVisibility = state.categoriesRetryLoadVisibility
            // Categories are replaced only when they are non-empty, marked populated and
            // different, so a partial state leaves the shown list alone; onNewLocationChosen
            // clears the list directly instead.
            if (state.categoriesList.isNotEmpty() && categoryAdapter.list != state.categoriesAndExperiencesList && state.categoriesPopulated) {
                categoryAdapter.list = state.categoriesAndExperiencesList
            }

            if (allExperiencesSectionAdapter.retryLoadVisibility != state.allExperiencesRetryLoadVisibility) allExperiencesSectionAdapter.retryLoadVisibility = state.allExperiencesRetryLoadVisibility

            // While the no-dates view shows, the all-experiences section is forced to unpopulated
            // whatever state.allExperiencesPopulated says.
            if (state.noDatesViewVisibility == View.VISIBLE) {
                allExperiencesSectionAdapter.populated = false
            } else {
                if (allExperiencesSectionAdapter.populated != state.allExperiencesPopulated) allExperiencesSectionAdapter.populated = state.allExperiencesPopulated
            }

            binding.noDatesGroup.visibility = state.noDatesViewVisibility

            // This method doesn't clear the dialog, so every state that still carries it shows it
            // again.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }

            // The flag is turned off in the presenter before the dialog shows, so later states
            // don't open it twice.
            if (state.showMutualDatesHowToUseDialog) {
                presenter.turnOffShowMutualDatesHowToUseDialog()

                val fragment = MutualDatesHowToUseDialogFragment.newInstance()
                fragment.show(supportFragmentManager, "dates_how_to_use")
            }

            binding.loader.visibility = View.GONE
        }
    }

    /**
     * Each adapter copies the presenter's timestamp as it is at the time of this call.
     */
    override fun setLoadTimeStamp() {
        featuredCarouselAdapter.loadTimeStamp = presenter.loadTimestamp
        categoryAdapter.loadTimeStamp = presenter.loadTimestamp
        allExperiencesSectionAdapter.loadTimeStamp = presenter.loadTimestamp
    }

    // Filters Interactor
    override fun applyFilters() {}

    override fun closeFilters() {
        resetFilterFrags()

        if (filtersBottomSheetBehavior != null) filtersBottomSheetBehavior!!.close()
    }

    override fun backToFilters() {
        hideFragment(locationFragment, supportFragmentManager)
        showFragment(filtersFragment, supportFragmentManager)
        binding.applyFiltersGroup.visibility = View.VISIBLE
    }

    /**
     * The loader is shown first. The timestamp is cleared and flagged so the next load records a
     * new one. The presenter state is then reset and both lists are emptied directly, since
     * updateState skips empty categories. Last, the load flow and a new paged list start.
     */
    override fun onNewLocationChosen() {
        presenter.showLoader()
        presenter.shouldSetLoadTimeStamp = true
        presenter.loadTimestamp = null
        filtersFragment.getInitialValues()
        presenter.resetState()
        categoryAdapter.list = ArrayList()
        featuredCarouselAdapter.list = ArrayList()
        presenter.startLoadFlow()
        loadAllExperiencesList()
    }

    /**
     * If the sheet is closed, clicking the filter button opens it and also logs the event and
     * shows the container. The location fragment then replaces filters, and the apply group is
     * hidden.
     */
    override fun openLocationPicker() {
        if (filtersBottomSheetBehavior != null) {
            if (!filtersBottomSheetBehavior!!.isOpen()) binding.header.experiencesFilterButton.performClick()
        }

        binding.applyFiltersGroup.visibility = View.GONE
        hideFragment(filtersFragment, supportFragmentManager)
        showFragment(locationFragment, supportFragmentManager)
    }

    /**
     * A null category opens the screen with no extras; otherwise the id is passed as a string with
     * the name.
     */
    override fun openAllExperiencesWithinCategoryActivity(category: ExperienceCategoryModel?) {
        Analytics.track("dates_view_all_clicked")

        val intent = Intent(this, AllExperiencesWithinCategoryActivity::class.java)
        if (category != null) {
            intent.putExtra("experience_category_id", category.id.toString())
            intent.putExtra("experience_category_name", category.name)
        }
        startActivityForResult(intent, 1260)
    }
}
