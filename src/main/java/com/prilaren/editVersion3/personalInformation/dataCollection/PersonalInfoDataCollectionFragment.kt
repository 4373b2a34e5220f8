/*
 * Hosts the personal-info data-collection flow by inflating a header and a nested navigation host.
 * Its public methods navigate that host to the age, height, list and slider screens and change the
 * header title and icon. When the host context implements DataCollectionInteractor, it becomes the
 * interactor, and the header's close button calls that interactor's alternative back action. All
 * view access goes through the nullable binding, so calls made after onDestroyView do nothing.
 */
package com.prilaren.editVersion3.personalInformation.dataCollection

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.prilaren.PersonalInfoNavigationDirections
import com.prilaren.R
import com.prilaren.databinding.FragmentPersonalInfoDataCollectionBinding
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

class PersonalInfoDataCollectionFragment : Fragment() {

    /**
     * Set in onCreateView, cleared in onDestroyView and read only through safe calls.
     */
    var binding: FragmentPersonalInfoDataCollectionBinding? = null

    private lateinit var navHostFragment: Fragment
    /**
     * Assigned only if the nested host already has a view; the open methods use it directly and
     * throw if it was never assigned.
     */
    private lateinit var navController: NavController

    /**
     * Initialized only when the attached context implements DataCollectionInteractor; onSave
     * checks this before use.
     */
    lateinit var interactor: DataCollectionInteractor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonalInfoDataCollectionBinding.inflate(inflater, container, false)
        // The cast fails if no child fragment has this id, so the layout must contain the nested
        // navigation host.
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment_personal_info) as Fragment
        navHostFragment.view?.let {
            navController = Navigation.findNavController(it)
        }
        // These steps read the binding assigned above, so they must run after inflation.
        setupHeader()
        setupClickListeners()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Personal Info Data Collection", null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DataCollectionInteractor) {
            interactor = context
        }
    }

    // Discard any saved state before the fragment's own state is written
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupHeader() {
        context?.let { context ->
            binding?.header?.root?.background = ContextCompat.getDrawable(
                context,
                R.drawable.white_card_top_rounded_corners
            )
        }
        // The header is reused with back navigation and the progress bar hidden, and its forward
        // slot shown as a tinted close icon.
        binding?.header?.backnav?.visibility = View.GONE
        binding?.header?.forward?.visibility = View.VISIBLE

        binding?.header?.profileSetupPercentProgressBar?.visibility = View.GONE

        context?.let { context ->
            binding?.header?.forwardIcon?.let {
                it.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_close
                    )
                )
                // SRC_IN keeps the icon's shape and replaces its colour with the tint.
                it.setColorFilter(
                    ContextCompat.getColor(
                        context, R.color.icon_tint
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }

    }

    private fun setupClickListeners() {
        binding?.header?.forward?.setOnClickListener {
            onSave()
        }
    }

    fun onSave() {
        // Without an interactor, or with a null callback, the close button does nothing.
        if (this::interactor.isInitialized) {
            interactor.onDataCollectionBackPressedAlternative?.invoke()
        }
    }

    fun openBirthdateScreen() {
        navController.navigateSafe(
            PersonalInfoNavigationDirections.actionGlobalNavigationAge(
                isNewUser = false
            )
        )
    }

    fun openHeightScreen() {
        navController.navigateSafe(
            PersonalInfoNavigationDirections.actionGlobalNavigationHeight()
        )
    }

    fun openListScreen(screen: ProfileScreen) {
        navController.navigateSafe(
            PersonalInfoNavigationDirections.actionGlobalNavigationList(
                screen = screen
            )
        )
    }

    fun openSliderScreen(screen: ProfileScreen) {
        navController.navigateSafe(
            PersonalInfoNavigationDirections.actionGlobalNavigationSlider(
                screen = screen
            )
        )
    }

    /**
     * Skipped when the fragment is detached or its view destroyed; titleID must be a real string
     * resource, so the view model's -1 default cannot be passed here.
     */
    fun setTitle(titleID: Int) {
        context?.let { context ->
            binding?.header?.headerTitle?.text = context.getString(titleID)
        }
    }

    /**
     * iconID must be a drawable resource; the update is skipped in the same detached or
     * destroyed-view cases.
     */
    fun setIcon(iconID: Int) {
        context?.let { context ->
            binding?.header?.headerIcon?.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    iconID
                )
            )
        }
    }
}
