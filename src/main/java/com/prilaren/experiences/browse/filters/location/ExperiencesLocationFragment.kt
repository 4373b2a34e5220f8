/*
 * Shows a list of selectable areas in the filters flow and passes lifecycle events, retry taps and
 * area picks to the injected presenter, which pushes back a State to render. Dependencies are
 * injected in onCreateView, so the presenter, and with it the first area load, is created when the
 * view is built. The host activity is reached through FiltersInteractor for closing, going back
 * and reporting a new choice.
 */
package com.prilaren.experiences.browse.filters.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.prilaren.dates.datessdk.databinding.FragmentExperiencesLocationBinding
import com.prilaren.experiences.browse.filters.FiltersInteractor
import com.prilaren.experiences.browse.filters.adapters.AreasAdapter

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ExperiencesLocationFragment : Fragment(), ExperiencesLocationPresenter.View, AreasAdapter.Fragment {

    lateinit var binding: FragmentExperiencesLocationBinding
    /**
     * Only assigned when the host implements FiltersInteractor, so every use is guarded by an
     * isInitialized check.
     */
    lateinit var containingActivity: FiltersInteractor

    @Inject
    lateinit var presenter: ExperiencesLocationPresenter

    @Inject
    lateinit var adapter: AreasAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Must run before the adapter and presenter fields are read below, or the lateinit access
        // throws.
        AndroidSupportInjection.inject(this)

        binding = FragmentExperiencesLocationBinding.inflate(inflater, container, false)

        binding.locationList.adapter = adapter

        setupClickListeners()

        return binding.root
    }

    override fun onAttach(context: Context) {
        if (context is FiltersInteractor) {
            containingActivity = context
        }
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
        binding.back.setOnClickListener {
            if (::containingActivity.isInitialized) {
                containingActivity.backToFilters()
            }
        }
        // Hides the retry button first; if the new load fails, the presenter makes it visible
        // again.
        binding.retryLoad.setOnClickListener {
            presenter.hideRetryLoad()
            presenter.getAreas()
        }
    }

    override fun updateState(state: ExperiencesLocationPresenter.State) {
        // State may be delivered off the main thread, so view changes are posted to the UI thread,
        // and they are skipped if the fragment is detached.
        activity?.runOnUiThread {
            // areas list
            if (adapter.list != state.areasList) {
                adapter.list = state.areasList
            }

            binding.retryLoad.visibility = state.retryLoadVisibility
        }
    }

    override fun onLocationSelected(areaId: String?, areaName: String?) {
        // Preferences are written before the host is told, so the host sees the new area when it
        // reacts.
        presenter.onLocationSelected(areaId, areaName)
        if (::containingActivity.isInitialized) {
            containingActivity.onNewLocationChosen()
        }
    }

    override fun getCurrentAreaId(): String? {
        // Read from stored preferences, so it reflects the last saved choice.
        return presenter.getCurrentAreaId()
    }
}
