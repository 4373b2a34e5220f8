/*
 * Shows a full-screen, paged list of experiences that the user can narrow through a bottom sheet
 * holding a filters fragment and a location fragment. Loading is driven through the presenter.
 * startLoadFlow asks it for categories, shows the loader and builds a new PagedList. That list's
 * PageKeyedDataSource fetches each page with presenter.loadPage and keeps the RxJava subscriptions
 * in one CompositeDisposable. The disposable set is replaced on every load and disposed in onStop,
 * and initialLoadHasHappened is cleared there, so a later updateState that reports finished
 * categories rebuilds the list. The filter and location fragments call back through the
 * FiltersInteractor methods, which swap the visible fragment in the sheet and restart loading.
 */
package com.prilaren.experiences.browse.filteredExperiences

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.ActivityFilteredExperiencesBinding
import com.prilaren.experiences.browse.ExperienceAdapter
import com.prilaren.experiences.browse.filters.ExperiencesFiltersFragment
import com.prilaren.experiences.browse.filters.FiltersInteractor
import com.prilaren.experiences.browse.filters.location.ExperiencesLocationFragment
import com.prilaren.experiences.purchased.account.ExperienceAccountActivity
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.hideFragment
import com.prilaren.helper.mutualcommonandnetworking.utils.isOpen
import com.prilaren.helper.mutualcommonandnetworking.utils.open
import com.prilaren.helper.mutualcommonandnetworking.utils.close
import com.prilaren.helper.mutualcommonandnetworking.utils.setupBottomSheetBehavior
import com.prilaren.helper.mutualcommonandnetworking.utils.showFragment
import com.prilaren.ui.MyLinearLayoutManager
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FilteredExperiencesActivity : AppCompatActivity(), FilteredExperiencesPresenter.View, FiltersInteractor {

    /**
     * Created once and reused; each load submits a fresh PagedList to it instead of replacing the
     * adapter.
     */
    private val adapter = ExperienceAdapter()
    /**
     * Set true by loadList. updateState starts a load only while this is false, so repeated states
     * with categoriesAPICallFinished do not rebuild the list. onStop clears it.
     */
    private var initialLoadHasHappened = false
    @Inject lateinit var presenter: FilteredExperiencesPresenter
    lateinit var binding: ActivityFilteredExperiencesBinding
    /**
     * Null until the first load; the data source callbacks use !! because loadList only runs after
     * setupDisposablesAndLoadList has assigned it.
     */
    var disposables: CompositeDisposable? = null
    lateinit var filtersFragment: ExperiencesFiltersFragment
    lateinit var locationFragment: ExperiencesLocationFragment
    private var filtersBottomSheetBehavior: BottomSheetBehavior<*>? = null

    companion object {
        /**
         * Shared through the companion; true only between onResume and onPause, and onStop clears
         * it as well.
         */
        var isResumed = false

        fun start(context: Context) {
            context.startActivity(Intent(context, FilteredExperiencesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature is requested before setContentView, since Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filtered_experiences)

        // Both fragments are declared in the layout; the casts throw if those ids hold other
        // fragment types.
        filtersFragment = supportFragmentManager.findFragmentById(R.id.filters_fragment) as ExperiencesFiltersFragment
        locationFragment = supportFragmentManager.findFragmentById(R.id.location_fragment) as ExperiencesLocationFragment
        hideFragment(supportFragmentManager = supportFragmentManager, fragment = locationFragment)
        showFragment(supportFragmentManager = supportFragmentManager, fragment = filtersFragment)
        // When the sheet finishes hiding, it is reset to the filters fragment and its container is
        // made invisible, so the next opening starts from filters.
        filtersBottomSheetBehavior = setupBottomSheetBehavior(peekHeightMultiplier = 0.67,
            scroll = binding.filtersScroll, activity = this, onHideCompletion = {
                resetFilterFrags()
                binding.filtersContainer.visibility = View.INVISIBLE
            }) {}

        adapter.type = R.layout.list_item_experience_preview_full_screen
        // Date taps in list rows are forwarded to the presenter through this bound reference.
        adapter.trackDateClickCompletion = presenter::trackDateClick

        binding.list.layoutManager = MyLinearLayoutManager(this)
        Analytics.track("mutual_dates_filters_applied")
        setupClickListeners()
        binding.list.adapter = adapter

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * Disposing here stops pending page requests from calling into a list the stopped screen no
     * longer shows; clearing the flag lets the next qualifying updateState load again.
     */
    override fun onStop() {
        super.onStop()
        FilteredExperiencesActivity.isResumed = false
        initialLoadHasHappened = false
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        FilteredExperiencesActivity.isResumed = true
    }

    override fun onPause() {
        super.onPause()
        FilteredExperiencesActivity.isResumed = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK answer to request 1260 reloads through onNewLocationChosen, which also marks
        // this activity's own result as OK.
        if (requestCode == 1260 && resultCode == Activity.RESULT_OK) {
            reloadDates()
        }
    }


    private fun setupClickListeners() {
        binding.header.back.setOnClickListener { finish() }
        binding.retryLoad.setOnClickListener { startLoadFlow() }
        // The container is made visible before the sheet opens, because the hide callback from
        // onCreate leaves it invisible.
        binding.header.experiencesFilterButton.setOnClickListener {
            Analytics.track("mutual_dates_filters_opened")
            binding.applyFiltersGroup.visibility = Group.VISIBLE

            binding.filtersContainer.visibility = View.VISIBLE
            filtersBottomSheetBehavior?.open(binding.filtersScroll)

        }
        binding.header.accountButton.setOnClickListener { ExperienceAccountActivity.start(this) }
        // The sheet is closed first and then the list reloads with the chosen filters.
        binding.applyFilters.setOnClickListener {
            closeFilters()
            applyFilters()
        }
        binding.loader.setOnClickListener {
            presenter.hideLoader()
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)
        // Skips showing when the activity is finishing, since its window is going away.
        if (!this.isFinishing) builder.show()
    }


    private fun reloadDates() {
        onNewLocationChosen()
    }

    /**
     * loadList sets initialLoadHasHappened back to true, so the list loads at once, alongside the
     * categories request. The later categories state then does not trigger a second load.
     */
    private fun startLoadFlow() {
        presenter.getCategories()
        initialLoadHasHappened = false
        presenter.showLoader()
        setupDisposablesAndLoadList()
    }

    private fun resetFilterFrags() {
        binding.applyFiltersGroup.visibility = Group.GONE
        showFragment(supportFragmentManager = supportFragmentManager, fragment = filtersFragment)
        hideFragment(supportFragmentManager = supportFragmentManager, fragment = locationFragment)
    }

    private fun setupDisposablesAndLoadList() {
        // The old set is disposed first so that page requests of the replaced list cannot feed its
        // callbacks after the new list is submitted.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        disposables = CompositeDisposable()
        loadList()
    }

    private fun loadList() {
        initialLoadHasHappened = true
        // Page keys are strings taken from each response. The first page passes a null key. before
        // and after become the neighbouring keys, and a null neighbour ends paging in that
        // direction.
        val src = object : PageKeyedDataSource<String, ExperienceModel>() {
            override fun loadInitial(
                params: LoadInitialParams<String>,
                callback: LoadInitialCallback<String, ExperienceModel>
            ) {
                disposables!!.add(presenter.loadPage(pageKey = null, initialLoad = true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t ->
                        callback.onResult(t.data, t.before, t.after)
                        // The loader hides only after the first page arrives; later pages leave it
                        // alone.
                        presenter.hideLoader()
                    })
            }

            override fun loadBefore(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                disposables!!.add(presenter.loadPage(pageKey = params.key, initialLoad = false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t -> callback.onResult(t.data, t.before) })
            }

            override fun loadAfter(
                params: LoadParams<String>,
                callback: LoadCallback<String, ExperienceModel>
            ) {
                disposables!!.add(presenter.loadPage(pageKey = params.key, initialLoad = false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t -> callback.onResult(t.data, t.after) })}}
        // Ten items per page. Fetches are started in GlobalScope on the default dispatcher, while
        // each Rx chain still subscribes on io and delivers on the main thread. List notifications
        // are posted to the main dispatcher.
        adapter.submitList(PagedList.Builder(src, PagedList.Config.Builder().setPageSize(10).build())
            .setFetchExecutor(Executor { runnable: Runnable ->
                GlobalScope.launch {
                    runnable.run()
                }})
            .setNotifyExecutor(Executor{ runnable: Runnable ->
                GlobalScope.launch(Dispatchers.Main) {
                    runnable.run()
                }})
            .build())}

    override fun updateState(state: FilteredExperiencesPresenter.State) {
        // Posted to the UI thread, so the presenter can call this from any thread.
        runOnUiThread {
            binding.loader.visibility = state.loaderVisibility
            binding.list.visibility = state.listVisibility
            binding.retryLoad.visibility = state.retryLoadVisibility
            val dialog = state.dialog
            // A dialog is shown only when the state carries an AlertDialog.
            if (dialog is AlertDialog) showAlertDialog(dialog)
            // For example, after onStop clears the flag, the first state with
            // categoriesAPICallFinished true rebuilds the list once, and later states skip it.
            if (state.categoriesAPICallFinished && !initialLoadHasHappened) setupDisposablesAndLoadList()
        }
    }

    override fun setLoadTimeStamp() {
        // Copies the presenter's current timestamp into the adapter for the rows to use.
        adapter.loadTimeStamp = presenter.loadTimestamp
    }

    override fun closeFilters() {
        binding.applyFiltersGroup.visibility = Group.GONE
        // Only the apply group and the sheet are changed here; the fragments stay as they are.
        filtersBottomSheetBehavior?.let { it.close() }
    }

    override fun backToFilters() {
        // Returns from the location picker to the filters view inside the still-open sheet and
        // shows the apply controls again.
        hideFragment(supportFragmentManager = supportFragmentManager, fragment = locationFragment)
        showFragment(supportFragmentManager = supportFragmentManager, fragment = filtersFragment)
        binding.applyFiltersGroup.visibility = Group.VISIBLE
    }

    override fun applyFilters() {
        startLoadFlow()
    }

    override fun onNewLocationChosen() {
        // Marks the result OK first, so whichever activity started this one sees the change.
        setResult(Activity.RESULT_OK)
        presenter.shouldSetLoadTimeStamp = true
        // The presenter's timestamp is cleared and flagged to be set again before the reload
        // starts.
        presenter.loadTimestamp = null
        startLoadFlow()
        // Refreshes the filters fragment's values after the new location is applied.
        filtersFragment.getInitialValues()
    }

    override fun openLocationPicker() {
        // If the sheet is closed, it is opened by clicking the filter button, which also tracks
        // the open event and shows the apply group. The apply group is hidden again right after
        // that.
        filtersBottomSheetBehavior?.let { behavior ->
            if (!behavior.isOpen()) binding.header.experiencesFilterButton.performClick()
        }
        binding.applyFiltersGroup.visibility = Group.GONE
        hideFragment(supportFragmentManager = supportFragmentManager, fragment = filtersFragment)
        showFragment(supportFragmentManager = supportFragmentManager, fragment = locationFragment)
    }
}
