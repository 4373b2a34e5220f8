/*
 * Shows a list of areas to pick from and passes each pick to the presenter and to the host
 * activity. Dagger injects the presenter in onCreateView. The fragment then serves both as the
 * presenter's View, which receives State snapshots, and as the adapter's callback target. onStart
 * and onStop mark the window in which the presenter may push state. Binding and adapter are
 * cleared in onDestroyView, so every view access uses safe calls. Close, back and location-chosen
 * events reach the activity only if it implemented FiltersInteractor when attached.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prilaren.dates.datessdk.databinding.FragmentExperiencesLocationBinding
import com.prilaren.dates.datessdk.experiences.browse.filters.FiltersInteractor
import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.AreasAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ExperiencesLocationFragment : Fragment(), ExperiencesLocationPresenter.View, AreasAdapter.Fragment {

    @Inject
    lateinit var presenter: ExperiencesLocationPresenter
    var adapter: AreasAdapter? = null
    var binding: FragmentExperiencesLocationBinding? = null
    lateinit var containingActivity: FiltersInteractor

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Injection constructs the presenter, and the presenter's init already starts the area
        // request, so loading begins here, before any view exists.
        AndroidSupportInjection.inject(this)
        binding = FragmentExperiencesLocationBinding.inflate(inflater, container, false)
        adapter = AreasAdapter(this)
        binding?.locationList?.adapter = adapter

        setupClickListeners()
        return binding?.root
    }

    override fun onAttach(context: Context) {
        // A context that isn't a FiltersInteractor leaves containingActivity uninitialized, so the
        // isInitialized checks below make those taps do nothing instead of throwing.
        if (context is FiltersInteractor) {
            containingActivity = context
        }
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // The presenter re-sends its latest state here, so a result that arrived while stopped is
        // still shown.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Late state updates or clicks after this find null and are dropped instead of touching a
        // destroyed view.
        binding = null
        adapter = null
    }

    private fun setupClickListeners() {
        binding?.close?.setOnClickListener {
            if (::containingActivity.isInitialized) containingActivity.closeFilters()
        }

        binding?.back?.setOnClickListener {
            if (::containingActivity.isInitialized) containingActivity.backToFilters()
        }

        // Hides the retry control before reloading; a new failure makes it visible again through
        // getAreasFail.
        binding?.retryLoad?.setOnClickListener {
            presenter.hideRetryLoad()
            presenter.getAreas()
        }
    }

    override fun updateState(state: ExperiencesLocationPresenter.State) {
        // When the fragment is detached, activity is null and the update is skipped.
        activity?.runOnUiThread {
            // Assigns only when the lists differ by equals, so pushes that keep the same list,
            // such as hideRetryLoad, don't reset the adapter.
            if (adapter?.list != state.areasList) adapter?.list = state.areasList
            binding?.retryLoad?.visibility = state.retryLoadVisibility
        }
    }

    override fun onLocationSelected(areaId: String?, areaName: String?) {
        presenter.onLocationSelected(areaId, areaName)
        // The presenter has already written or cleared the saved area before the host is notified.
        if (::containingActivity.isInitialized) containingActivity.onNewLocationChosen()
    }

    /**
     * Returns the saved preference; null means the current-location option.
     */
    override fun getCurrentAreaId() = presenter.getCurrentAreaId()
}
