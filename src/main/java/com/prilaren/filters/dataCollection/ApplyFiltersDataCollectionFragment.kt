/*
 * Hosts the filter data-collection screens inside a nested navigation host and draws a shared
 * header above them with a close button, a title and an icon. During onCreateView it inflates the
 * binding, finds the child nav host, styles the header and wires the close button to an interactor
 * that onAttach takes from the context. The public open methods move the nested graph to slider or
 * checklist destinations, adjusting the header layout first, and setTitle and setIcon fill the
 * header from resource IDs. The binding is cleared in onDestroyView, so all view access goes
 * through nullable calls.
 */
package com.prilaren.filters.dataCollection

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.prilaren.ApplyFiltersNavigationDirections
import com.prilaren.R
import com.prilaren.databinding.FragmentApplyFiltersDataCollectionBinding
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

internal class ApplyFiltersDataCollectionFragment : Fragment() {
    /**
     * Set in onAttach only when the context implements the interface; otherwise it stays
     * uninitialised and reading it throws, which is why the close handler checks isInitialized
     * first.
     */
    lateinit var interactor: ApplyFiltersDataCollectionInteractor

    private lateinit var navController: NavController
    private lateinit var navHostFragment: Fragment

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentApplyFiltersDataCollectionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentApplyFiltersDataCollectionBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }

    private fun setup() {
        // The !! throws if the inflated layout has no fragment with this ID.
        navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_apply_filters)!!
        // The open methods depend on navController, which is assigned here only when the nav host
        // already has a view.
        navHostFragment.view?.let { navController = Navigation.findNavController(it) }
        this.setupHeader()
        this.setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        val activity = activity
        if (activity != null)
            // Skipped when the fragment is not attached to an activity.
            Analytics.setCurrentScreen(activity, "Personal Info Data Collection", null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ApplyFiltersDataCollectionInteractor) {
            this.interactor = context
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clears the bundle before passing it on, so any entries already in it are discarded.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding; every later binding?. call does nothing until the view is
        // created again.
        binding = null
    }

    private fun setupHeader() {
        val context = context
        if (context != null)
            // The rounded background is applied only when a context is available.
            binding?.header?.root?.background = ContextCompat.getDrawable(context, R.drawable.white_card_top_rounded_corners)
        // Hides back navigation and the progress bar and shows the forward slot, which gets a
        // tinted close icon below.
        binding?.header?.backnav?.visibility = View.GONE
        binding?.header?.forward?.visibility = View.VISIBLE
        binding?.header?.profileSetupPercentProgressBar?.visibility = View.GONE
        this.context?.let { safeContext ->
            binding?.header?.forwardIcon?.setImageDrawable(AppCompatResources.getDrawable(safeContext, R.drawable.ic_close))
            binding?.header?.forwardIcon?.setColorFilter(ContextCompat.getColor(safeContext, R.color.icon_tint), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setupClickListeners() {
        binding?.header?.forward?.setOnClickListener {
            if (::interactor.isInitialized)
                interactor.closeApplyFilters()
        }
    }

    fun openDoubleSliderScreen(isInSpeedDating: Boolean, screen: ProfileScreen) {
        // Passing false makes setHeaderTitleConstraint do nothing, so the header keeps its current
        // layout.
        setHeaderTitleConstraint(false)
        navController.navigateSafe(ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(screen, isInSpeedDating))
    }

    fun openListScreen(screen: ProfileScreen) {
        setHeaderTitleConstraint(false)
        navController.navigateSafe(ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(screen))
    }

    fun openDistanceSliderScreen(isInSpeedDating: Boolean) {
        // Only the distance slider passes true, which changes the icon and title constraints.
        setHeaderTitleConstraint(true)
        navController.navigateSafe(ApplyFiltersNavigationDirections.actionGlobalNavigationDistanceSlider(isInSpeedDating))
    }

    /**
     * titleID must be a string resource ID; nothing happens when there is no context or binding.
     */
    fun setTitle(titleID: Int) {
        context?.let { safeContext ->
            binding?.header?.headerTitle?.text = safeContext.getString(titleID)
        }
    }

    fun setIcon(iconID: Int) {
        context?.let { safeContext ->
            binding?.header?.headerIcon?.setImageDrawable(AppCompatResources.getDrawable(safeContext, iconID))
        }
    }

    /**
     * When true, unsets the icon's endToStart, gives it a 24dp start margin converted to pixels
     * with dpToPx, and unsets the title's endToEnd, so neither view stays anchored on its end
     * side. The params are assigned back so the changes take effect. When false, or when there is
     * no context, nothing changes.
     */
    private fun setHeaderTitleConstraint(shouldSetParams: Boolean) {
        context?.let { safeContext ->
            if (shouldSetParams) {
                binding?.header?.headerIcon?.let { icon ->
                    val params = icon.layoutParams as ConstraintLayout.LayoutParams
                    params.endToStart = ConstraintLayout.LayoutParams.UNSET
                    params.marginStart = dpToPx(24, safeContext)
                    icon.layoutParams = params
                }
                binding?.header?.headerTitle?.let { title ->
                    val params = title.layoutParams as ConstraintLayout.LayoutParams
                    params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    title.layoutParams = params
                }
            }
        }
    }
}
