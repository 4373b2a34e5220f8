/*
 * Shows the experiences of one category as one scrolling list made by a ConcatAdapter: a featured
 * carousel first, then a paged section whose rows come from presenter.loadPage. The presenter
 * drives the screen by pushing State objects into updateState, which copies only the changed
 * values into the adapters and then hides the loader. A bottom sheet holds the filters and
 * location fragments, and the code shows one while it hides the other. Choosing a new location
 * clears the load timestamp and the presenter state, fetches the carousel again and builds a new
 * paged list. The Rx disposables are created in onStart, which runs before any page load starts.
 */
package com.prilaren.experiences.browse.allExperiencesWithinCategory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.ActivityAllExperiencesWithinCategoryBinding
import com.prilaren.experiences.browse.ExperienceAdapter
import com.prilaren.experiences.browse.filteredExperiences.FilteredExperiencesActivity
import com.prilaren.experiences.browse.filters.ExperiencesFiltersFragment
import com.prilaren.experiences.browse.filters.FiltersInteractor
import com.prilaren.experiences.browse.filters.location.ExperiencesLocationFragment
import com.prilaren.experiences.browse.main.AllExperiencesSectionAdapter
import com.prilaren.experiences.browse.main.FeaturedCarouselAdapter
import com.prilaren.experiences.purchased.account.ExperienceAccountActivity
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.isOpen
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AllExperiencesWithinCategoryActivity: AppCompatActivity(),
        AllExperiencesWithinCategoryPresenter.View,
        FiltersInteractor {

    /**
     * Lives in the companion, so every instance shares this one flag. It is set in onResume and
     * cleared in both onPause and onStop.
     */
    companion object {
        var isResumed = false
    }

    @Inject lateinit var presenter: AllExperiencesWithinCategoryPresenter
    /**
     * Every page-request subscription is added here, so disposing it in onDestroy cancels any load
     * still pending.
     */
    private var disposables: CompositeDisposable? = null

    lateinit var binding: ActivityAllExperiencesWithinCategoryBinding
    /**
     * The order of the addAdapter calls in onCreate sets the row order: carousel rows come first,
     * then the experiences section.
     */
    val mainAdapter = ConcatAdapter()
    private val featuredCarouselAdapter = FeaturedCarouselAdapter()
    /**
     * Read from the launching Intent on first access. A missing extra becomes an empty string,
     * which is then passed to the section adapter and returned by getCatId.
     */
    private val categoryId by lazy { intent.getStringExtra("experience_category_id") ?: "" }
    private val categoryName by lazy { intent.getStringExtra("experience_category_name") ?: "" }
    private val experienceAdapter = ExperienceAdapter()
    private val allExperiencesSectionAdapter = AllExperiencesSectionAdapter()

    lateinit var filtersFragment: ExperiencesFiltersFragment
    lateinit var locationFragment: ExperiencesLocationFragment

    private var filtersBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * onStart runs again after every stop, so this flag makes only the first start build the paged
     * list. Later rebuilds come from the retry handler or from onNewLocationChosen.
     */
    private var allExperiencesInitialLoadCalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        AndroidInjection.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_experiences_within_category)

       // Both fragments come from the layout, so they exist only after setContentView. The screen
       // starts on the filters page with the location picker hidden.
       filtersFragment = supportFragmentManager.findFragmentById(R.id.filters_fragment)
                as ExperiencesFiltersFragment
        locationFragment = supportFragmentManager.findFragmentById(R.id.location_fragment)
                as ExperiencesLocationFragment
        hideFragment(locationFragment, supportFragmentManager)
        showFragment(filtersFragment, supportFragmentManager)


        // The first callback puts the sheet back on the filters page and hides its container.
        filtersBottomSheetBehavior = setupBottomSheetBehavior(0.67, binding.filtersScroll,
                this, null, {
            resetFilterFrags()
            binding.filtersContainer.visibility = View.INVISIBLE
        }, { })

        setupClickListeners()

        featuredCarouselAdapter.source = "category"
        // Carousel clicks, views and retry taps go back to the presenter or to this activity.
        featuredCarouselAdapter.boostDateClickCompletion = presenter::boostDateClick
        featuredCarouselAdapter.boostedDateViewCompletion = presenter::saveBoostedDateView
        featuredCarouselAdapter.retryLoadCompletion = ::onFeaturedFragmentRetryLoad

        // The section adapter wraps experienceAdapter, which receives each PagedList built by
        // loadAllExperiencesList.
        allExperiencesSectionAdapter.pagedAdapter = experienceAdapter
        allExperiencesSectionAdapter.retryLoadCompletion = ::onAllExperiencesRetryLoad
        allExperiencesSectionAdapter.catId = categoryId
        allExperiencesSectionAdapter.catName = categoryName

        experienceAdapter.trackDateClickCompletion = presenter::trackDateClick

        mainAdapter.addAdapter(featuredCarouselAdapter)
        mainAdapter.addAdapter(allExperiencesSectionAdapter)


        binding.withinCategoryList.adapter = mainAdapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The container is created only if it is absent, so a stop and start cycle keeps the same
        // container and its subscriptions.
        if (disposables == null) disposables = CompositeDisposable()
        presenter.onStart()

        if(!allExperiencesInitialLoadCalled) {
            allExperiencesInitialLoadCalled = true
            loadAllExperiencesList()
        }
    }

    override fun onStop() {
        super.onStop()
        AllExperiencesWithinCategoryActivity.isResumed = false
        presenter.onStop()
    }

    override fun onDestroy() {
        disposables?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AllExperiencesWithinCategoryActivity.isResumed = true
    }

    override fun onPause() {
        super.onPause()
        AllExperiencesWithinCategoryActivity.isResumed = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // reloadDates hands off to onNewLocationChosen, so a successful filtered result refreshes
        // the whole screen.
        if(requestCode == 1260 && resultCode == Activity.RESULT_OK) {
            reloadDates()
        }
    }

    private fun setupClickListeners() {
        binding.header.back.setOnClickListener { finish() }
        binding.header.accountButton.setOnClickListener {
            ExperienceAccountActivity.start(this)
        }
        binding.header.experiencesFilterButton.setOnClickListener {
            Analytics.track("mutual_dates_filters_opened")
            binding.applyFiltersGroup.visibility = View.VISIBLE
            binding.filtersContainer.visibility = View.VISIBLE

            filtersBottomSheetBehavior?.also { it.open(binding.filtersScroll) }
        }
        binding.applyFilters.setOnClickListener {
            val intent = Intent(this, FilteredExperiencesActivity::class.java)
            // The result comes back in onActivityResult with the same request code
            startActivityForResult(intent, 1260)
        }
        // Tapping the loader overlay asks the presenter to hide it.
        binding.loader.setOnClickListener {
            presenter.hideLoader()
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)
        // The dialog is not shown while the activity is finishing, so it is never attached to a
        // window that is going away.
        if (!isFinishing) {
            builder.show()
        }
    }

    private fun reloadDates() {
        onNewLocationChosen()
    }

    /**
     * Refetches only the carousel. The paged list is left as it is.
     */
    private fun onFeaturedFragmentRetryLoad() {
        presenter.showLoader()
        presenter.handleBoostedList()
    }

    private fun onAllExperiencesRetryLoad() {
        presenter.showLoader()
        loadAllExperiencesList()
    }

    /**
     * Builds a new PagedList on each call, and submitList swaps it into experienceAdapter. The
     * first load asks for a null key with the flag true; later loads pass the key from params with
     * the flag false. Each response gives its rows plus keys for the pages before and after it,
     * and a null key ends paging in that direction. With a page size of 10, the first fetch asks
     * the data source for one page of up to 10 rows.
     */
    override fun loadAllExperiencesList() {
        val list = PagedList.Builder(object : PageKeyedDataSource<String, ExperienceModel>(){
            override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, ExperienceModel>) {
                disposables!!.add(presenter.loadPage(null, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            callback.onResult(it.data, it.before, it.after)
                            // Only the first page tells the presenter that the section has loaded.
                            // Later pages skip this.
                            presenter.markAllExperiencesListLoaded()
                        })
                )
            }
            override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, ExperienceModel>) {
                disposables!!.add(presenter.loadPage(params.key, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            callback.onResult(it.data, it.after)
                        })
                )
            }
            override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, ExperienceModel>) {
                disposables!!.add(presenter.loadPage(params.key, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            callback.onResult(it.data, it.before)
                        })
                )
            }
        },
                PagedList.Config.Builder()
                        .setPageSize(10)
                        .build())
                .setFetchExecutor { GlobalScope.launch { it.run() } }
                .setNotifyExecutor { GlobalScope.launch (Dispatchers.Main){ it.run() } }
                .build()

        experienceAdapter.submitList(list)
    }

    private fun resetFilterFrags() {
        binding.applyFiltersGroup.visibility = View.GONE
        showFragment(filtersFragment, supportFragmentManager)
        hideFragment(locationFragment, supportFragmentManager)
    }

    override fun updateState(state: AllExperiencesWithinCategoryPresenter.State) {
        // runOnUiThread lets the presenter call this from a background thread, while all view and
        // adapter changes still run on the main thread.
        runOnUiThread {
            // Each field is assigned only when it differs, so values that have not changed are not
            // set again.
            if(featuredCarouselAdapter.list != state.featuredExperiencesList) {
                featuredCarouselAdapter.list = state.featuredExperiencesList
            }
            if(featuredCarouselAdapter.retryLoadVisibility != state.featuredExperiencesRetryLoadVisibility) {
                featuredCarouselAdapter.retryLoadVisibility = state.featuredExperiencesRetryLoadVisibility
            }
            if(allExperiencesSectionAdapter.retryLoadVisibility != state.allExperiencesRetryLoadVisibility) {
                allExperiencesSectionAdapter.retryLoadVisibility = state.allExperiencesRetryLoadVisibility
            }
            if(allExperiencesSectionAdapter.populated != state.allExperiencesPopulated) {
                allExperiencesSectionAdapter.populated = state.allExperiencesPopulated
            }

            // A State that carries a dialog shows it again each time it arrives. After any state,
            // the loader is hidden.
            if(state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
            binding.loader.visibility = View.GONE
        }
    }

    override fun getCatId(): String {
        return categoryId
    }

    override fun setLoadTimeStamp() {
        // Both adapters get the same timestamp from the presenter.
        featuredCarouselAdapter.loadTimeStamp = presenter.loadTimestamp
        allExperiencesSectionAdapter.loadTimeStamp = presenter.loadTimestamp
    }

    override fun closeFilters() {
        // The filters page is restored first, so the next open starts there and not on the
        // location picker.
        resetFilterFrags()
        filtersBottomSheetBehavior?.also { it.close() }
    }

    override fun backToFilters() {
        hideFragment(locationFragment, supportFragmentManager)
        showFragment(filtersFragment, supportFragmentManager)
        binding.applyFiltersGroup.visibility = View.VISIBLE
    }

    override fun applyFilters() { }

    override fun onNewLocationChosen() {
        // The calling screen gets RESULT_OK once a new location is chosen. The timestamp is
        // cleared and the flag is set so the presenter records a new one on the next load. The
        // filters fragment reloads its values before resetState. The carousel is emptied at once
        // so old items do not show during the refetch, and then a new paged list is built.
        setResult(RESULT_OK)
        presenter.showLoader()
        presenter.shouldSetLoadTimeStamp = true
        presenter.loadTimestamp = null

        filtersFragment.getInitialValues()

        presenter.resetState()

        featuredCarouselAdapter.list = ArrayList()
        presenter.handleBoostedList()


        loadAllExperiencesList()
    }

    override fun openLocationPicker() {
        filtersBottomSheetBehavior?.also {
            // If the sheet is closed, this simulates a tap on the filter button, which opens the
            // sheet and also fires its analytics event. Then the sheet switches to the location
            // fragment.
            if(!it.isOpen()) {
                binding.header.experiencesFilterButton.performClick()
            }
        }
        binding.applyFiltersGroup.visibility = View.GONE
        hideFragment(filtersFragment, supportFragmentManager)
        showFragment(locationFragment, supportFragmentManager)
    }
}
