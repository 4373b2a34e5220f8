/*
 * Shows the edit-profile home screen as a Compose view inside a Fragment, and acts as the passive
 * View for EditProfileListPresenter. The presenter pushes photos, prompts, list rows and the
 * completion text through the View callbacks. The fragment stores them in the activity-scoped
 * EditProfileHomeViewModel, whose LiveData the composables observe and redraw from. The lifecycle
 * sets the order of work: onAttach captures the host interactor, onCreate injects dependencies,
 * onCreateView wires navigation and builds the UI, onStart and onStop bracket the presenter, and
 * onResume triggers network calls. Taps either navigate through navController or return through
 * close, which restores the tab bar and pops the back stack.
 */
package com.prilaren.editVersion3.home

import android.content.Context
import android.content.Intent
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.constructProfileLinkAndShare
import com.prilaren.getProfileLinkExpiresAt
import com.prilaren.profileIsComplete
import com.prilaren.advancedFiltering.MutualOnboardingConfig
import com.prilaren.composables.AppPreview
import com.prilaren.composables.CommonComponentActionItem
import com.prilaren.composables.CommonComponentDivider
import com.prilaren.composables.CommonComponentEmptyRow
import com.prilaren.composables.CommonComponentProfileIncompleteWarning
import com.prilaren.composables.EditProfileExtender
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.DividerItem
import com.prilaren.dataobjects.EmptyItem
import com.prilaren.dataobjects.ProfileLinkRequest
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.helper.getProfileIncompleteEnabledAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.models.Prompt
import com.prilaren.newMain.EditProfileInteractor
import com.prilaren.newMain.NewMainActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber
import androidx.fragment.app.Fragment

/**
 * Keeps no screen data in its own fields; everything shown comes from the shared view model, so
 * the UI survives the presenter pushing data at any point after onCreateView.
 */
class EditProfileHomeFragment : Fragment(), EditProfileListPresenter.View {

    /**
     * Filled by AndroidSupportInjection in onCreate; setup, the composables and every callback
     * read it, so none of them may run before onCreate.
     */
    @Inject
    lateinit var presenter: EditProfileListPresenter

    /**
     * Injected like presenter, but ToolsPreview overwrites it with a fresh MutualOnboardingConfig.
     */
    @Inject
    lateinit var config: OnboardingConfig
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    val editProfileHomeViewModel: EditProfileHomeViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here rather than in onAttach, so onAttach must not touch presenter or
        // config.
        AndroidSupportInjection.inject(this)
        context?.let { context ->
            if (isDarkMode(context)) activity?.let {
                it.setLightStatusBar()
            } else {
                activity?.let {
                    it.setLightStatusBar()
                }
            }
        }
    }

    /**
     * Assigned only in setup; close, openViewMyProfile and the open* callbacks all dereference it,
     * so they must not run before onCreateView.
     */
    private lateinit var navController: NavController

    /**
     * Set only when the host context implements EditProfileInteractor; every use is guarded by an
     * isInitialized check.
     */
    lateinit var editProfileInteractor: EditProfileInteractor

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs before the ComposeView is built, so navController is ready before any composable
        // click can reach it; findNavController requires the fragment to sit inside a navigation
        // host.
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    fun setup() {
        navController = findNavController()
        // A result bundle without the flag reads as false through getBoolean and is ignored; only
        // true notifies the presenter.
        setFragmentResultListener("result_verify_identity_pending") { _, bundle ->
            if (bundle.getBoolean("verify_identity_pending")) {
                presenter.onVerifyPhotoUploaded()
            }
        }
    }


    @Preview(showBackground = true)
    @Composable
    private fun Preview() {
        AppPreview(
        ) {
            // A surface container using the 'background' color from the theme
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {


                // observeAsState yields null until each LiveData first emits, and the fallbacks
                // below cover that first frame.
                val percentComplete by editProfileHomeViewModel.profilePercentComplete.observeAsState()
                val list by editProfileHomeViewModel.list.observeAsState()
                val photos by editProfileHomeViewModel.photos.observeAsState()
                val prompts by editProfileHomeViewModel.prompts.observeAsState()

                // A null at either level becomes an empty ArrayList, so profileIsComplete always
                // receives a list.
                val photosToArray = photos?.value?.run { this.toArrayList() } ?: ArrayList()
                val promptsToArray = prompts?.value ?: emptyList()
                // The warning appears only when the A/B flag is on and the photos and prompts do
                // not make a complete profile; with the flag off, the profile is never checked.
                val shouldShowProfileIncompleteWarning =
                    getProfileIncompleteEnabledAbTestEnabled(presenter.pref) &&
                            !(profileIsComplete(photosToArray, promptsToArray))
                // Before the first emission, the screen gets an empty percentage string and an
                // empty list, which leaves the nav bar text blank and the list empty.
                Screen(
                    percentComplete?.value ?: "",
                    list?.value ?: emptyList(),
                    shouldShowProfileIncompleteWarning
                )

            }
        }

    }

    @Composable
    fun Screen(
        percentComplete: String,
        list: List<ComposeCommonComponentListItem>,
        shouldShowProfileIncompleteWarning: Boolean
    ) {
        // The nav bar sits above the list in a single full-size column.
        Column(modifier = Modifier.fillMaxSize()) {
            LocalNavBar(percentComplete)
            LocalList(list, shouldShowProfileIncompleteWarning)


        }
    }

    @Composable
    private fun LocalList(
        list: List<ComposeCommonComponentListItem>,
        shouldShowProfileIncompleteWarning: Boolean
    ) {
        LazyColumn {
            // When shown, the warning is always the first lazy item, above every row from the
            // list.
            if (shouldShowProfileIncompleteWarning) {
                item {
                    CommonComponentProfileIncompleteWarning()
                }
            }
            // Each entry becomes exactly one lazy item chosen by its runtime type; entries of any
            // other ComposeCommonComponentListItem subtype are skipped without an item.
            list.forEach { item ->
                when (item) {
                    is ActionItem -> {
                        item {
                            CommonComponentActionItem(item)
                        }
                    }
                    is DividerItem -> {
                        item {
                            CommonComponentDivider(item)
                        }
                    }
                    is EmptyItem -> {
                        item {
                            CommonComponentEmptyRow(item)
                        }
                    }
                    else -> {
                        //Do nothing
                    }
                }

            }
        }


    }

    @Composable
    private fun LocalNavBar(percentComplete: String) {
        // The first lambda opens the user's own profile and the second calls close, which also
        // restores the tab bar.
        val navBarItem = NavBarItem(
            com.prilaren.R.drawable.ic_my_profile_30_by_30,
            com.prilaren.R.string.account_my_profile,
            {
                openViewMyProfile()
            },
            {
                close()
            },
            type = NavBarType.EDIT_PROFILE_HOME,
            extender = EditProfileExtender(
                percentComplete,
                isInProfileIncompleteWarningAbTest = getProfileIncompleteEnabledAbTestEnabled(
                    presenter.pref
                )
            )
        )
        NavBar(item = navBarItem)
    }

    @Preview(showBackground = true)
    @Composable
    private fun ToolsPreview() {
        AppPreview(
        ) {
            // A surface container using the 'background' color from the theme
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                // Assigns a locally built config so the preview works without injection; as a side
                // effect, this replaces the fragment's config field.
                config = MutualOnboardingConfig()
                val list = constructToolsList()
                // Fixed inputs: a sample percentage text, the static tools list and no warning.
                Screen("Profile 97% Complete", list, false)

            }
        }

    }


    /**
     * Builds a fixed seven-row list, used only by ToolsPreview: five action rows, a divider, then
     * share.
     */
    fun constructToolsList(): List<ComposeCommonComponentListItem> {
        val personalInfo = ActionItem(
            R.string.profile_personal_information,
            null,
            null,
            iconId = R.drawable.ic_my_profile_personal_info,
            actionIcon1Id = R.drawable.circle_hot_pink,
        )

        val photos = ActionItem(
            R.string.my_profile_profile_photos,
            null,
            null,
            iconId = R.drawable.ic_my_profile_photo_upload,
            actionIcon1Id = R.drawable.circle_hot_pink,
        )

        val aboutMe = ActionItem(
            R.string.profile_about_you,
            null,
            null,
            iconId = R.drawable.ic_my_profile_about_me,
            actionIcon1Id = R.drawable.circle_hot_pink,
        )

        val interests = ActionItem(
            R.string.my_profile_interests,
            null,
            null,
            iconId = R.drawable.ic_my_profile_interests,
            actionIcon1Id = R.drawable.circle_hot_pink,
        )

        // The subtitle is always the not-verified string here, because the list does not depend on
        // any user state.
        val verification = ActionItem(
            R.string.my_profile_verification,
            R.string.not_verified,
            null,
            iconId = R.drawable.ic_profile_status_not_verified,
            actionIcon1Id = R.drawable.circle_hot_pink
        )
        // Unlike the other rows, share has no actionIcon1Id and instead sets a 10.dp margin.
        val share = ActionItem(
            R.string.my_profile_share,
            R.string.my_profile_share_profile_description,
            null,
            iconId = R.drawable.ic_my_profile_share_profile,
            margin = 10.dp
        )


        return listOf(
            personalInfo,
            photos,
            aboutMe,
            interests,
            verification,
            dividerComposeRowNormal,
            share
        )
    }

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //access the listener here so you can interact with your mainActivity directly
        if (context is EditProfileInteractor) {
            editProfileInteractor = context
        }

    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Edit Profile Home", null)
        }
        presenter.onStart()
        // Without an interactor, back presses are not redirected and the tab bar is left as it is.
        if (::editProfileInteractor.isInitialized) {
            // Back presses then go through close, which shows the tab bar again before popping;
            // this undoes hideTabBar below.
            editProfileInteractor.onBackPressAlternative = {
                close()
            }
            editProfileInteractor.hideTabBar()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Everything already in the bundle is discarded before super writes the fragment's own
        // saved state.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from any sub-screen opened here, so the
        // presenter fetches fresh data each time.
        presenter.makeNetworkCalls()
    }

    /**
     * The tab bar is restored before popping because onStart hid it; a host without
     * editProfileInteractor only pops.
     */
    private fun close() {
        if (::editProfileInteractor.isInitialized) {
            editProfileInteractor.showTabBar()
        }
        navController.popBackStack()
    }

    /**
     * Shows the dialog only when the context exists, the fragment is added, and the activity is
     * neither finishing nor stopped; if show still throws, the exception is logged and swallowed.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let {
            val alertBuilder = getAlertDialogBuilder(it, dialog)
            if (isAdded) {
                if (activity != null && !activity!!.isFinishing) {
                    if (activity?.isRunning() == true) {
                        try {
                            alertBuilder.showAlertDialogWithDefaultInsets()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }
        }

    }

    /**
     * These three callbacks hand the choice of alert back to the presenter; the fragment only
     * displays dialogs that arrive through updateState.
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

    private fun openViewMyProfile() {
        // Opens the viewer for the logged-in user's own profile, so the match and same-gender
        // flags are fixed at false.
        val arguments =
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationViewProfile(
                userId = presenter.userId,
                isLoggedInUser = true,
                isMatched = false,
                isSameGender = false,
                source = "edit profile home"
            )
        navController.navigateSafe(arguments)
    }

    override fun openPersonalInfo() {
        navController.navigateSafe(
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationPersonalInfo()
        )
    }

    override fun openInterests() {
        navController.navigateSafe(
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationInterests()
        )
    }

    override fun openPhotos() {
        navController.navigateSafe(
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationUploadPhoto()
        )
    }

    override fun openVerification() {
        navController.navigateSafe(
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationVerifyIdentity()
        )
    }

    override fun openAboutMe() {
        navController.navigateSafe(
            EditProfileHomeFragmentDirections.actionNavigationEditProfileHomeToNavigationAboutYou()
        )
    }

    override fun shareProfile() {
        // isMale is true only for the exact string "male", and a null first name becomes an empty
        // string. On success, the link goes to the share sheet; on failure, the error message goes
        // to the presenter.
        constructProfileLinkAndShare(
            ProfileLinkRequest(
                userId = presenter.userId,
                expiresAt = getProfileLinkExpiresAt(),
                uuid = presenter.user.uuid,
                isMale = presenter.user.gender == "male",
                profileFirstName = presenter.user.firstName ?: "",
                res = resources,
                isOwnProfile = true,
                successHandler = { link, _ ->
                    shareProfileThroughShareSheet(link)
                },
                failHandler = { errorMessage ->
                    presenter.onConstructProfileLinkFailed(errorMessage)
                }
            )
        )
    }

    /**
     * Work is posted to the UI thread and silently dropped when no activity is attached. Only
     * dialogs of type AlertDialog are shown; other state fields are not read here.
     */
    override fun updateState(state: EditProfileListPresenter.State) {
        activity?.runOnUiThread{
            (state.dialog as? AlertDialog)?.let {
                showAlertDialog(it)
            }
        }
    }


    /**
     * Copies the incoming list into a new mutable list before handing it to the view model.
     */
    override fun setPhotosToViewModel(list: List<Photo>) {
        activity?.runOnUiThread{
            editProfileHomeViewModel.addPhotos(list.toMutableList())
        }
    }

    override fun setPromptsToViewModel(list: List<Prompt>) {
        activity?.runOnUiThread{
            editProfileHomeViewModel.addPrompts(list.toMutableList())
        }
    }

    override fun setListToViewModel(list: List<ComposeCommonComponentListItem>) {
        activity?.runOnUiThread {
            editProfileHomeViewModel.addList(list)
        }
    }

    override fun goToMain() {
        activity?.let {
            // Restarts the first-time-user flow, passing the current activity's intent along.
            NewMainActivity.startFirstTimeUserFlow(it, it.intent)
        }
    }

    /**
     * For example, 97 percent produces the formatted string, 100 percent produces an empty string,
     * and with the A/B flag on the result is empty whatever the value.
     */
    override fun setProfileCompletePercentText() {
        val percentComplete = presenter.calculateProfileCompletePercent()
        val string = getString(
            com.prilaren.R.string.my_profile_profile_percentage_complete,
            percentComplete
        )

        if (getProfileIncompleteEnabledAbTestEnabled(presenter.pref)) {
            // the percentage text is hidden while the profile incomplete test is enabled
            editProfileHomeViewModel.addProfilePercentComplete("")
        } else if (percentComplete == 100) {
            editProfileHomeViewModel.addProfilePercentComplete("")
        } else {
            editProfileHomeViewModel.addProfilePercentComplete(string)
        }
    }

    /**
     * Sends the link as plain text through the system chooser.
     */
    private fun shareProfileThroughShareSheet(message: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        if (isAdded) {
            // When the fragment is added but the activity is not running, the function returns
            // without sharing and without tracking.
            if (activity?.isRunning() != true) {
                return
            }
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    resources.getString(R.string.share_profile)
                )
            )
            // Tracked right after the chooser is launched, so it counts opened share sheets, not
            // completed shares.
            Analytics.track("user_shared_own_profile")
        }
    }

}
