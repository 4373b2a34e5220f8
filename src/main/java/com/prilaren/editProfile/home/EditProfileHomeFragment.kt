/*
 * Shows the edit-profile home screen as a Compose tree whose data flows from an injected presenter
 * into an activity-scoped view model that the composables observe. The presenter calls back
 * through the View interface, pushing photos, prompts, list rows and the completion text, and it
 * requests navigation or dialogs. Lifecycle order matters: onCreate injects dependencies,
 * onCreateView runs setup before building the ComposeView, onStart and onStop bracket the
 * presenter, and onResume triggers network calls. Leaving the screen goes through close(), which
 * can post a fragment result, restores the tab bar and pops the back stack.
 */
package com.prilaren.editProfile.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.composables.CommonComponentDivider
import com.prilaren.composables.CommonComponentEmptyRow
import com.prilaren.composables.EditProfileExtender
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DividerItem
import com.prilaren.dataobjects.EmptyItem
import com.prilaren.models.Prompt
import com.prilaren.advancedFiltering.MutualOnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.main.EditProfileInteractor
import com.prilaren.newMain.NewMainActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the presenter's View contract, so the presenter drives navigation, alerts and
 * view-model updates through the overrides below.
 */
class EditProfileHomeFragment : Fragment(), EditProfileListPresenter.View {

    /**
     * Filled by AndroidSupportInjection in onCreate, so it must not be touched before then;
     * setup's result listener and onStart both rely on it.
     */
    @Inject
    lateinit var presenter: EditProfileListPresenter

    /**
     * Used only as an argument to the profile-sharing call.
     */
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Injected normally, but ToolsPreview overwrites it with a MutualOnboardingConfig instance.
     */
    @Inject
    lateinit var config: OnboardingConfig

    /**
     * Assigned only in onAttach, and only when the host context implements EditProfileInteractor;
     * onStart checks isInitialized before using it.
     */
    lateinit var editProfileInteractor: EditProfileInteractor

    /**
     * Read from navigation arguments in setArguments; when true, close() posts a fragment result
     * before leaving.
     */
    private var shouldNotifyOnExit = false

    /**
     * Assigned in setup during onCreateView, so every navigation method depends on the view having
     * been created.
     */
    private lateinit var navController: NavController

    /**
     * Scoped to the host activity, so the data survives recreation of this fragment and is shared
     * with other fragments of the same activity.
     */
    internal val editProfileHomeViewModel by activityViewModels<EditProfileHomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the presenter, preferences and config are used by
        // later lifecycle steps.
        AndroidSupportInjection.inject(this)

        activity?.let {
            setLightStatusBar(it)
            setNavBarLight(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, re-reading arguments and re-registering the result
        // listener; a new listener for the same key replaces the previous one.
        setup()

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    fun setup() {
        setArguments()
        // findNavController throws if this fragment is not hosted inside a navigation host.
        navController = findNavController()

        // Reacts to a result posted by another screen; getBoolean yields false when the flag is
        // missing, so only an explicit true notifies the presenter, and the bundle is emptied
        // after handling.
        setFragmentResultListener("result_verify_identity_pending") { _, result ->
            if (result.getBoolean("verify_identity_pending")) {
                presenter.onVerifyPhotoUploaded()
            }

            result.clear()
        }
    }

    private fun setArguments() {
        arguments?.let {
            // If there are no arguments the flag keeps its default of false.
            shouldNotifyOnExit = EditProfileHomeFragmentArgs.fromBundle(it).shouldNotifyOnExit
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //  VIEW LOGIC
    //
    ///////////////////////////////////////////////////////////////////////////

    @Preview
    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                // observeAsState subscribes the composable to the LiveData, so each posted value
                // triggers recomposition; before the first post the state is null.
                val profilePercentComplete =
                    editProfileHomeViewModel.profilePercentComplete.observeAsState()
                val list = editProfileHomeViewModel.list.observeAsState()

                editProfileHomeViewModel.photos.observeAsState().value?.value
                    ?.toArrayList() ?: ArrayList<Photo>()
                editProfileHomeViewModel.prompts.observeAsState().value?.value
                    ?: emptyList<Prompt>()

                // Null wrapper or value falls back to an empty string and an empty list, so the
                // screen renders before the presenter has delivered data.
                val percent = profilePercentComplete.value?.value ?: ""
                val listItems = list.value?.value ?: emptyList()

                Screen(
                    percent,
                    listItems
                )
            }
        }
    }

    @Composable
    internal fun Screen(
        percentComplete: String,
        list: List<ComposeCommonComponentListItem>
    ) {
        // Stacks the nav bar above the list, both sharing the full screen size.
        Column(
            modifier = Modifier.fillMaxSize()
        )
        {
            LocalNavBar(percentComplete)
            LocalList(list)
        }
    }

    @Composable
    private fun LocalList(list: List<ComposeCommonComponentListItem>) {
        // Each row becomes its own lazy item chosen by type; a row that is none of the three
        // handled types emits nothing.
        LazyColumn {
            list.forEach { data ->
                when (data) {
                    is ActionItem -> item { CommonComponentActionItem(data) }
                    is DividerItem -> item { CommonComponentDivider(data) }
                    is EmptyItem -> item { CommonComponentEmptyRow(data) }
                }
            }
        }
    }

    @Composable
    private fun LocalNavBar(profilePercentComplete: String) {
        // The left button opens the user's own profile view and the right button closes this
        // screen; the percent text is shown through the extender.
        NavBar(
            NavBarItem(
                iconId = R.drawable.ic_my_profile_30_by_30,
                titleId = R.string.account_my_profile,
                onCLick = { openViewMyProfile() },
                onBack = { close() },
                extender = EditProfileExtender(profilePercentComplete, isInProfileIncompleteWarningAbTest = false),
                type = NavBarType.EDIT_PROFILE_HOME
            )
        )
    }

    /**
     * Design-time preview that does not depend on presenter or view-model data; it assigns config
     * directly because injection does not run in a preview.
     */
    @Preview
    @Composable
    private fun ToolsPreview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                config = MutualOnboardingConfig()

                val list = constructToolsList()
                Screen("Profile 97% Complete", list)
            }
        }
    }

    /**
     * Builds a fixed sample list: four rows with no subtitle and 9.dp bottom padding, a
     * verification row carrying a not-verified subtitle and icon, a divider, then the share row
     * with a description subtitle and 10.dp top padding.
     */
    internal fun constructToolsList(): List<ComposeCommonComponentListItem> {
        return listOf(
            ActionItem(
                titleId = R.string.profile_personal_information,
                subtitleId = null,
                iconId = R.drawable.ic_my_profile_personal_info,
                marginWhenSubtitleNotPresent = 9.dp,
                errorStateIcon = -1239000
            ),
            ActionItem(
                titleId = R.string.my_profile_profile_photos,
                subtitleId = null,
                iconId = R.drawable.ic_my_profile_photo_upload,
                marginWhenSubtitleNotPresent = 9.dp,
                errorStateIcon = -1239000
            ),
            ActionItem(
                titleId = R.string.profile_about_you,
                subtitleId = null,
                iconId = R.drawable.ic_my_profile_about_me,
                marginWhenSubtitleNotPresent = 9.dp,
                errorStateIcon = -1239000
            ),
            ActionItem(
                titleId = R.string.my_profile_interests,
                subtitleId = null,
                iconId = R.drawable.ic_my_profile_interests,
                marginWhenSubtitleNotPresent = 9.dp,
                errorStateIcon = -1239000
            ),
            ActionItem(
                titleId = R.string.my_profile_verification,
                subtitleId = R.string.not_verified,
                iconId = R.drawable.ic_profile_status_not_verified,
                errorStateIcon = -1239000
            ),
            dividerComposeRowNormal,
            ActionItem(
                titleId = R.string.my_profile_share,
                subtitleId = R.string.my_profile_share_profile_description,
                iconId = R.drawable.ic_my_profile_share_profile,
                margin = 10.dp,
                errorStateIcon = null
            )
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    //  LIFECYCLE METHODS
    //
    ///////////////////////////////////////////////////////////////////////////

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement the interface leave the property uninitialized.
        if (context is EditProfileInteractor) {
            editProfileInteractor = context
        }
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            // Reports the screen name to analytics every time the fragment becomes visible, not
            // only on first creation.
            Analytics.setCurrentScreen(
                it,
                "Edit Profile Home",
                null
            )
        }

        // Paired with presenter.onStop in onStop, so the presenter is active only while the
        // fragment is started.
        presenter.onStart()

        // Guards against the lateinit property never having been set by onAttach.
        if (::editProfileInteractor.isInitialized) {
            // Routes the back press through close(), so the exit result and tab-bar restore also
            // happen on system back.
            editProfileInteractor.onBackPressAlternative = {
                close()
            }

            // The tab bar stays hidden while this screen is shown; close() shows it again.
            editProfileInteractor.hideTabBar()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The bundle is emptied before super runs, so it ends up holding only what the superclass
        // writes.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from a sub-screen refreshes the data.
        presenter.makeNetworkCalls()
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //  NAVIGATION
    //
    ///////////////////////////////////////////////////////////////////////////

    private fun close() {
        // The result key and the bundle key are the same string; the flag is only sent when the
        // navigation argument asked for it.
        if (shouldNotifyOnExit) {
            setFragmentResult(
                "result_back_from_edit_profile_home",
                bundleOf("result_back_from_edit_profile_home" to true)
            )
        }

        // The tab bar is restored before popping, so the previous screen appears with it visible.
        if (::editProfileInteractor.isInitialized) {
            editProfileInteractor.showTabBar()
        }
        navController.popBackStack()
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let { ctx ->
            val dialogBuilder = getAlertDialogBuilder(ctx, dialog)

            // Shows the dialog only when the fragment is attached and the activity is neither
            // finishing nor failing the isRunning check; any exception while showing is logged
            // instead of propagating.
            if (isAdded && activity?.isFinishing == false && activity?.let { isRunning(it) } == true) {
                try {
                    showAlertDialogWithDefaultInsets(dialogBuilder)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * These three alert hooks build nothing themselves and hand the request straight back to the
     * presenter.
     */
    override fun showPendingAlert() {
        presenter.onPendingAlertNeeded()
    }

    override fun showVerifiedAlert() {
        presenter.onVerifiedAlertNeeded()
    }

    override fun showFailedAlert() {
        presenter.onFailedAlertNeeded()
    }

    override fun openPersonalInfo() {
        navigateSafe(
            navController,
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationPersonalInfo()
        )
    }

    private fun openViewMyProfile() {
        // Passes the presenter's userId with fixed flag values and a fixed source string to the
        // view-profile destination.
        navigateSafe(
            navController,
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationViewProfile(
                presenter.userId,
                true,
                false,
                false,
                false,
                false,
                "edit profile home"
            )
        )
    }

    override fun openInterests() {
        navigateSafe(
            navController,
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationInterests()
        )
    }

    override fun openPhotos() {
        navigateSafe(
            navController,
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationUploadPhoto()
        )
    }

    override fun openVerification() {
        navigateSafe(
            navController,
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationVerifyIdentity()
        )
    }

    override fun openAboutMe() {
        navigateSafe(
            navController,
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationAboutYou()
        )
    }

    override fun shareProfile() {
        context?.let {
            // Skipped when there is no context; a null first name becomes an empty string, isMale
            // is true only for the exact lowercase value "male", and link-construction failures
            // are forwarded to the presenter.
            com.prilaren.shareProfile(
                userId = presenter.userId,
                uuid = presenter.user.uuid,
                firstName = presenter.user.firstName ?: "",
                isMale = presenter.user.gender == "male",
                resources = resources,
                isOwnProfile = true,
                activity = activity,
                owner = this,
                pref = pref,
                context = it,
                onError = { failure ->
                    presenter.onConstructProfileLinkFailed(failure)
                }
            )
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //  STATE
    //
    ///////////////////////////////////////////////////////////////////////////

    override fun updateState(state: EditProfileListPresenter.State) {
        // Switches to the UI thread because the presenter may call from elsewhere; if the activity
        // is gone the state is dropped, and only an AlertDialog value produces visible output.
        activity?.runOnUiThread {
            when (state.dialog) {
                is AlertDialog -> showAlertDialog(state.dialog as AlertDialog)
                else -> {
                }
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    //  ACTION
    //
    ///////////////////////////////////////////////////////////////////////////

    override fun setPhotosToViewModel(list: List<Photo>) {
        // withStarted suspends until the lifecycle is at least STARTED, so data delivered while
        // the fragment is stopped is applied once it restarts; if the lifecycle is destroyed
        // first, the update never runs.
        lifecycleScope.launch {
            lifecycle.withStarted {
                activity?.runOnUiThread {
                    editProfileHomeViewModel.addPhotos(list)
                }
            }
        }
    }

    /**
     * Same deferred delivery as photos: waits for STARTED, then posts the prompts on the UI
     * thread.
     */
    override fun setPromptsToViewModel(list: List<Prompt>) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                activity?.runOnUiThread {
                    editProfileHomeViewModel.addPrompts(list)
                }
            }
        }
    }

    /**
     * Same deferred delivery: these rows are what LocalList renders once the view model publishes
     * them.
     */
    override fun setListToViewModel(list: List<ComposeCommonComponentListItem>) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                activity?.runOnUiThread {
                    editProfileHomeViewModel.addList(list)
                }
            }
        }
    }

    /**
     * Starts the first-time user flow, passing along the current activity's intent; nothing
     * happens without an attached activity.
     */
    override fun goToMain() {
        activity?.let {
            NewMainActivity.startFirstTimeUserFlow(it, it.intent)
        }
    }

    /**
     * Formats the presenter's percentage into the string resource, for example 97 gives the
     * completion text for 97, while exactly 100 stores an empty string so the nav bar shows no
     * completion text.
     */
    override fun setProfileCompletePercentText() {
        val percent = presenter.calculateProfileCompletePercent()
        val text = getString(R.string.my_profile_profile_percentage_complete, percent)

        if (percent == 100) {
            editProfileHomeViewModel.addProfilePercentComplete("")
        } else {
            editProfileHomeViewModel.addProfilePercentComplete(text)
        }
    }
}
