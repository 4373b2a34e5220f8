/*
 * Shows a searchable list of experiences. The injected presenter loads the data and pushes State
 * objects back through updateState, which switches the loader, list and retry views and hands the
 * list to the adapter. The SearchView runs the adapter's filter on each keystroke or submit.
 * Loading starts on every onStart, and onStop disposes the subscriptions and unregisters from the
 * bus, so each return to the screen loads from scratch. Closing and opening detail go through an
 * interactor assigned from outside, and finish pops the navigation back stack.
 */
package com.prilaren.dates.datessdk.experiences.browse.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.dates.datessdk.DatePreviewTypes
import com.prilaren.dates.datessdk.databinding.FragmentSearchDatesBinding
import com.prilaren.dates.datessdk.experiences.browse.AllExperiencesQuantityInteractor
import com.prilaren.dates.datessdk.experiences.browse.ExperienceNormalAdapter
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.viewTracking.VisibilityTracker
import com.prilaren.dates.datessdk.interactors.DatesInteractor
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ui.MyLinearLayoutManager
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class SearchDatesFragment : Fragment(), SearchDatesPresenter.View, AllExperiencesQuantityInteractor {

    @Inject
    lateinit var presenter: SearchDatesPresenter

    @Inject
    lateinit var datesInteractor: DatesInteractor

    /**
     * Never assigned in this class. Until something sets it, the close button and the detail-open
     * callback do nothing because both check isInitialized first.
     */
    lateinit var interactor: SearchDatesInteractor
    private var initialLoadHasHappened: Boolean = false
    private var disposables: CompositeDisposable? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so view
     * updates that arrive after the view is destroyed are dropped silently.
     */
    var binding: FragmentSearchDatesBinding? = null

    private val adapter: ExperienceNormalAdapter = ExperienceNormalAdapter()
    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must run before setupLayout, which takes bound references to presenter methods
        // and would throw on an uninitialized lateinit.
        AndroidSupportInjection.inject(this)
        binding = FragmentSearchDatesBinding.inflate(inflater, container, false)
        navController = findNavController()

        setupLayout()
        setupClickListeners()

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Filtered Dates", null) }

        presenter.onStart()
        OttoBus.instance.register(this)
        startLoadFlow()
    }

    override fun onStop() {
        super.onStop()

        initialLoadHasHappened = false
        if (disposables != null && disposables?.isDisposed == false) {
            disposables?.dispose()
        }
        presenter.onStop()
        OttoBus.instance.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    private fun setupClickListeners() {
        binding?.retryLoad?.setOnClickListener { startLoadFlow() }
        binding?.loader?.setOnClickListener { presenter.hideLoader() }
        binding?.close?.setOnClickListener { if (::interactor.isInitialized) interactor.closeSearchView() }
    }

    private fun setupLayout() {
        //Adapter and Recyclerview
        adapter.type = DatePreviewTypes.FULL_SCREEN
        // Bound references capture the injected presenter instance at setup time, so the adapter
        // reports clicks and views straight to it.
        adapter.trackDateClickCompletion = presenter::trackDateClick
        adapter.trackDateViewCompletion = presenter::saveNormalDateView
        adapter.visibilityTracker = VisibilityTracker(this)
        adapter.allExperiencesQuantityInteractor = this
        adapter.openFullDetailCompletion = this::openFullDetail

        context?.let { binding?.list?.layoutManager = MyLinearLayoutManager(it) }
        binding?.list?.adapter = adapter

        binding?.search?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Text changes and submits run the same adapter filter. Returning false leaves
                // SearchView's default handling in place.
                adapter.filter.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.filter.filter(query)
                return false
            }
        })
    }

    //open full detail
    internal fun openFullDetail(id: String, date: ExperienceModel?, chatMatchId: String?, chatName: String?, chatPhotoUrl: String?) {
        if (::interactor.isInitialized)
            interactor.openFullDetail(id, date, chatMatchId, chatName, chatPhotoUrl)
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let { val builder = getAlertDialogBuilder(it, dialog)
            // The dialog is shown only when a context exists, the activity is not finishing and
            // isRunning reports true; otherwise it is discarded.
            if (activity?.isFinishing == false) {
                if (activity != null && activity!!.isRunning())
                    builder.show()
            }
        }
    }

    fun startLoadFlow() {
        // Clearing the query with submit set to true passes an empty string through the query
        // listener, so the adapter filter is reset before new data arrives.
        binding?.search?.setQuery("", true)

        initialLoadHasHappened = false

        presenter.showLoader()
        setupDisposablesAndLoadList()
    }

    private fun setupDisposablesAndLoadList() {
        // Any live composite from an earlier load is disposed before a new one replaces it, so
        // repeated retries do not leave older ones active.
        if (disposables != null && (disposables?.isDisposed == false)) {
            disposables?.dispose()
        }

        disposables = CompositeDisposable()
        presenter.loadList(null, true)
    }

    //***********************************************
    //******* SearchDatesPresenter.View Functions *******
    //***********************************************
    override fun updateState(state: SearchDatesPresenter.State) {
        // Posts to the UI thread, so this may be called from any thread. If the fragment has no
        // activity, the update is dropped.
        activity?.runOnUiThread {
            // The loader is hidden on every state update, whatever the rest of the state says.
            binding?.loader?.visibility = View.GONE
            binding?.list?.visibility = state.listVisibility
            binding?.retryLoad?.visibility = state.retryLoadVisibility

            state.dialog?.let { dialog -> if (dialog is AlertDialog) showAlertDialog(dialog) }

            // A state with allExperiencesPopulated false leaves the adapter's previous items in
            // place and only changes visibility and dialogs.
            if (state.allExperiencesPopulated) {
                adapter.list = state.allExperiencesList
            }
        }
    }

    override fun finish() {
        // Uses the NavController captured in onCreateView, so this must not be called before the
        // view is created.
        navController.popBackStack()
    }

    override fun setLoadTimeStamp() {
        adapter.loadTimeStamp = presenter.loadTimestamp
    }

    private fun resetLoadTimeStamp() {
        adapter.loadTimeStamp = null
    }

    override fun storeClickedAllExperienceDateInfo(position: Int, dateId: String) {
        // The clicked position and id are kept on the presenter, not in the fragment.
        presenter.allExperiencesClickedDatePosition = position
        presenter.allExperiencesClickedDateId = dateId
    }
}
