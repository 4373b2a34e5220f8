/*
 * Hosts the filter data-collection sheet: a header with a close button above a nested navigation
 * host whose controller shows the slider and checklist screens. The attached context, when it
 * implements ApplyFiltersDataCollectionInteractor, receives the close click. setup runs inside
 * onCreateView, so the nav controller and header exist only after the view is inflated. Outside
 * callers drive the screens and header through the open and set methods.
 */
package com.prilaren.preferences.dataCollection

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.prilaren.ApplyFiltersNavigationDirections
import com.prilaren.R
import com.prilaren.databinding.FragmentApplyFiltersDataCollectionBinding
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

class ApplyFiltersDataCollectionFragment: Fragment() {

    /**
     * Cleared in onDestroyView, which is why every access goes through a safe call.
     */
    var binding: FragmentApplyFiltersDataCollectionBinding? = null
    /**
     * Assigned only when the attached context implements the interface, so it may stay
     * uninitialised and must be checked before use.
     */
    lateinit var interactor: ApplyFiltersDataCollectionInteractor
    lateinit var navHostFragment: Fragment
    /**
     * Assigned only if the nav host already has a view during setup; until then the open methods
     * throw on this lateinit.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentApplyFiltersDataCollectionBinding.inflate(inflater, container, false)
        setup()
        return binding?.root
    }

    private fun setup() {
        // Throws NullPointerException if the inflated layout has no fragment with this id.
        navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_apply_filters)!!
        navHostFragment.view?.let {
            navController = Navigation.findNavController(it)
        }
        setupHeader()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Personal Info Data Collection", null)}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ApplyFiltersDataCollectionInteractor) {
            this.interactor = context
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Drops whatever the bundle already holds before the superclass writes its own state into
        // it.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupHeader() {
        val context = context
        if (context != null) {
            binding?.header?.root?.background = ContextCompat.getDrawable(context, R.drawable.white_card_top_rounded_corners)
        }
        // Only the forward slot is visible, and it shows a close icon tinted with SRC_IN.
        binding?.header?.backnav?.visibility = View.GONE
        binding?.header?.forward?.visibility = View.VISIBLE
        binding?.header?.profileSetupPercentProgressBar?.visibility = View.GONE
        if (context != null) {
            binding?.header?.forwardIcon?.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_close))
            binding?.header?.forwardIcon?.setColorFilter(ContextCompat.getColor(context, R.color.icon_tint), PorterDuff.Mode.SRC_IN)
        }
    }
    private fun setupClickListeners() {
        binding?.header?.forward?.setOnClickListener {
            // Guards against the interactor never having been set; the callback itself may also be
            // null and is then skipped.
            if (this::interactor.isInitialized) {
                interactor.onApplyFiltersDataCollectionBackPressedAlternative?.invoke()
            }
        }
    }

    fun openDoubleSliderScreen(screen: ProfileScreen) {
        navController.navigateSafe(ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(screen))
    }

    fun openListScreen(screen: ProfileScreen) {
        navController.navigateSafe(ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(screen))
    }

    fun openDistanceSliderScreen() {
        navController.navigateSafe(ApplyFiltersNavigationDirections.actionGlobalNavigationDistanceSlider())
    }

    fun setTitle(titleID: Int) {
        // Does nothing while the fragment is detached (context null) or after its view is
        // destroyed (binding null).
        this@ApplyFiltersDataCollectionFragment.context?.let { binding?.header?.headerTitle?.text = it.getString(titleID) }
    }

    fun setIcon(iconID: Int) {
        this@ApplyFiltersDataCollectionFragment.context?.let {
            binding?.header?.headerIcon?.setImageDrawable(AppCompatResources.getDrawable(it, iconID))
        }
    }
}
