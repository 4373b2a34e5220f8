/*
 * Hosts the About You prompt editor as a Compose screen inside a Fragment that can sit in an
 * edit-profile activity or in an onboarding flow, which onAttach tells apart by the interface the
 * context implements. The injected presenter pushes State objects into updateState, which copies
 * changed values into the activity-scoped AboutYouViewModel and sets the onboarding forward
 * button. User actions come back through item callbacks and the options dialog: an item's edit
 * callback opens a dialog whose buttons edit, replace or move that prompt, and its click callback
 * opens the answer view in a modal bottom sheet. The sheet's route, the active prompt, its
 * original id and order, and the typed answer and comment all live in the view model, so the
 * fragment-result listener can rebuild the answer view after a photo is picked. onEditPrompt must
 * run before any of the four dialog buttons, because they read the lateinit activeEditPrompt.
 */
package com.prilaren.editVersion3.aboutYou

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.C
import com.prilaren.MobileNavigationDirections
import com.prilaren.OnboardingNavigationDirections
import com.prilaren.R
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BlueLightBulbTipOutlined
import com.prilaren.composables.BottomSheetLayout
import com.prilaren.destinations.ViewProfileScreenDestination
import com.prilaren.dialogFragments.MoreOptionsDialogFragment
import com.prilaren.dialogFragments.MoreOptionsInteractor
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptFragment
import com.prilaren.editVersion3.aboutYou.answerPrompt.AnswerPromptInteractor
import com.prilaren.helper.KeyboardUtil
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.models.Prompt
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.newMain.EditProfileInteractor
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the presenter's View plus the adapter, answer-prompt and more-options callback
 * interfaces, so the presenter, list items, the nested answer fragment and the options dialog all
 * call back into this one object and share its fields.
 */
@OptIn(ExperimentalMaterialApi::class)
class AboutYouFragment :
    Fragment(),
    AboutYouPresenter.View,
    SelectConversationPromptAdapter.Fragment,
    EditPromptAdapter.Fragment,
    AnswerPromptInteractor,
    MoreOptionsInteractor {
    /**
     * Filled by AndroidSupportInjection.inject in onCreateView, so any presenter call before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AboutYouPresenter
    /**
     * Toggled only below Android R and only in the edit-profile host; the null-safe calls make
     * onResume and onPause skip it while it is null.
     */
    private var keyboardUtil: KeyboardUtil? = null
    /**
     * Set in onAttach when the host activity implements EditProfileInteractor; the isInitialized
     * checks on it are how this class decides it is running in the edit-profile screen.
     */
    lateinit var editProfileInteractor: EditProfileInteractor
    /**
     * Set in onAttach only when the host implements OnboardingInteractor and not
     * EditProfileInteractor, since the when there takes the first matching branch; isInitialized
     * checks on it mark the onboarding host.
     */
    lateinit var containingActivity: OnboardingInteractor
    /**
     * Assigned only in onCreateView and only in the edit-profile host, so in any other host every
     * navController?. call here does nothing.
     */
    private var navController: NavController? = null
    /**
     * Holds the prompt the options dialog was opened for; written by onEditPrompt and by the
     * photo-result listener, read by firstButton through fourthButton.
     */
    private lateinit var activeEditPrompt: Prompt
    /**
     * Every use is null-safe, so while it is null, photo uploads, the prompt hand-off in
     * openAnswerFrag and the photo-pick request are all skipped.
     */
    var answerPromptFragment: AnswerPromptFragment? = null
    /**
     * Checked with isInitialized before each sheet show or hide, so calls made before it and
     * modalSheetState are assigned only change the view model flag. Screen reads both directly
     * once showBottomSheet is true.
     */
    lateinit var coroutineScope: CoroutineScope

    @ExperimentalMaterialApi
    lateinit var modalSheetState: ModalBottomSheetState
    /**
     * Used only on the non-Navigation onboarding path of openViewProfile; while it is null that
     * path navigates nowhere.
     */
    var destinationsNavController: DestinationsNavigator? = null
    /**
     * Gate for the showHeader call in the onboardingViewModel setter. onResume sets it true, and
     * the new-onboarding profile preview sets it false so a later view model assignment does not
     * bring the header back over the preview.
     */
    var shouldShowHeader = false
    var animatedNavController: NavHostController? = null
    /**
     * Scoped to the activity, so its values outlive this fragment's view; this is what lets the
     * photo-result listener recover the prompt being answered.
     */
    internal val aboutYouViewModel: AboutYouViewModel by activityViewModels()
    /**
     * Written by secondButton; openPrompt with isReplacing true does nothing until it is set.
     */
    lateinit var promptToReplace: Prompt
    /**
     * Remembers the last value passed to setForwardButtonEnabledStatus so a view model assigned
     * later starts with the same forward state.
     */
    var shouldEnableContinueButton = false
    /**
     * The setter only ever latches handleNewUser to true. Setting isNewUser back to false, as
     * onStart does in the edit-profile host, leaves handleNewUser as it was.
     */
    var isNewUser = false
        set(value) {
            field = value
            if (field) {
                handleNewUser = true
            }
        }
    /**
     * Only the isNewUser setter assigns it here, always to true; onStart reads it to mark the
     * presenter and set the onboarding title, icon and forward count.
     */
    var handleNewUser = false
    /**
     * Read once when the fragment is constructed; openViewProfile uses it to choose between the
     * Navigation graph route and the destinations navigator in the onboarding host.
     */
    private val oldOnboardingEnabled: Boolean = DynamicConfig.getBoolean("old_onboarding_enabled")

    /**
     * Each non-null assignment wires the new view model up in full: forward taps call
     * presenter.finishOrContinue(false), its continue button is hidden, the remembered forward
     * state is reapplied, and the header is shown if shouldShowHeader is true. Assigning null
     * skips all of it.
     */
    var onboardingViewModel: OnboardingViewModel? = null
        set(value) {
            field = value
            field?.setOnForwardCompletionHandler {
                presenter.finishOrContinue(false)
            }
            field?.addContinueButtonVisible(false)
            if (shouldEnableContinueButton) {
                field?.enableForward()
            } else {
                field?.disableForward()
            }

            if (field != null && shouldShowHeader) field?.showHeader()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection runs first so the presenter exists for the listener and lifecycle calls that
        // follow.
        AndroidSupportInjection.inject(this)
        // findNavController is called only in the edit-profile host.
        if (::editProfileInteractor.isInitialized) navController = findNavController()
        // Runs when a prompt photo comes back under this result key. It restores the onboarding
        // header, removes the scrim and then reopens the answer view in one of two ways. While an
        // edit prompt is stored, it reopens through firstButton and uploads at once. Otherwise it
        // rebuilds the answer view from the saved prompt, original id and order, replays the typed
        // text and comment, and then uploads.
        setFragmentResultListener("result_prompt_photo_saved_from_images_grid") { _, bundle ->
            if (::containingActivity.isInitialized) {
                containingActivity.apply {
                    showHeader()
                    setScrimVisibility(false)
                }
            }
            answerPromptFragment?.photoUrl = null
            val fileName = bundle.getString("prompt_photo_uri")
            if (fileName != null) {
                // Non-null only between onEditPrompt and the next openAnswerFrag call, which sets
                // it back to null.
                val prompt = aboutYouViewModel.activeEditPrompt.value
                if (prompt != null) {
                    activeEditPrompt = prompt
                    firstButton()
                    answerPromptFragment?.let {
                        it.uploadPhoto(Uri.parse(fileName))
                        // The early return happens only when answerPromptFragment exists;
                        // otherwise control falls through to the active-prompt branch below.
                        return@setFragmentResultListener
                    }
                }

                // openAnswerFrag stored these three values, so here they describe the prompt that
                // was open before the photo picker; originalId is non-null only when a replacement
                // was in progress.
                val activePrompt = aboutYouViewModel.activePrompt.value
                if (activePrompt != null) {
                    val order = aboutYouViewModel.order.value
                    val originalId = aboutYouViewModel.originalId.value
                    openAnswerFrag(activePrompt, originalId, order)
                    // Text and comment go through the answer presenter right away, while
                    // openAnswerFrag hands the prompt to answerPromptFragment only after its
                    // delayed post, so these calls act on whichever fragment is assigned at this
                    // moment.
                    val activePromptText = aboutYouViewModel.activePromptText.value
                    if (activePromptText != null) answerPromptFragment?.presenter?.onAnswerChanged(activePromptText)
                    val activePromptCommentText = aboutYouViewModel.activePromptCommentText.value
                    if (activePromptCommentText != null) answerPromptFragment?.presenter?.onCommentChanged(activePromptCommentText)
                    answerPromptFragment?.uploadPhoto(Uri.parse(fileName))
                }
            }
        }
        // Parsing the nav arguments through the isNewUser setter latches handleNewUser for
        // onStart.
        arguments?.let {
            val args = AboutYouFragmentArgs.fromBundle(it)
            isNewUser = args.isNewUser
        }
        // The fragment's whole UI is this ComposeView, with Preview() supplying its content.
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reported on every start, including returns from the photo picker or the profile preview.
        activity?.let { Analytics.setCurrentScreen(it, "About You", null) }
        presenter.onStart()
        activity?.setLightStatusBar()
        // In the edit-profile host, back presses go to presenter.finishOrContinue(true), and
        // isNewUser is forced false on each start.
        if (::editProfileInteractor.isInitialized) {
            editProfileInteractor.onBackPressAlternative = { presenter.finishOrContinue(true) }
            isNewUser = false
        }
        if (::containingActivity.isInitialized) {
            // Forward taps in the onboarding host end the same way as in the onboardingViewModel
            // setter, with finishOrContinue(false).
            containingActivity.setOnForwardCompletionHandler {
                presenter.finishOrContinue(false)
            }
        }
        // Once latched, this runs on every onStart and uses containingActivity directly, so it
        // expects the onboarding host.
        if (handleNewUser) {
            presenter.isNewUser = true
            containingActivity.setTitle(resources.getString(R.string.about_you_title))
            containingActivity.setIcon(R.drawable.ic_profile_icon_about_you)
            containingActivity.showHideForwardCount(false)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Keyboard handling is switched only on API levels below R and only in the edit-profile
        // host; onPause undoes it under the same two conditions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (::editProfileInteractor.isInitialized) {
                keyboardUtil?.enable()
            }
        }
        // Each resume in the onboarding host shows the header again. shouldShowHeader turns true
        // so that a later onboardingViewModel assignment shows it too.
        if (::containingActivity.isInitialized) {
            containingActivity.apply {
                showHeader()
                setNavBarColor(false)
            }
        }
        shouldShowHeader = true
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (::editProfileInteractor.isInitialized) {
                keyboardUtil?.disable()
            }
        }
    }

    /**
     * Picks one of three routes to the profile preview. The onboarding Navigation graph is used
     * when the old onboarding flag is on, the destinations navigator is used otherwise in the
     * onboarding host, and the main graph is used in the edit-profile host.
     */
    private fun openViewProfile() {
        if (::containingActivity.isInitialized) {
            // oldOnboarding is when we are still using Navigation
            if (oldOnboardingEnabled) {
                containingActivity.apply {
                    hideHeader()
                    setNavBarColor(true)
                    setCurrentViewProfileBackScreen("about_you")
                }
                navController?.navigateSafe(
                    OnboardingNavigationDirections.actionGlobalNavigationViewProfile2(
                        presenter.userId,
                        true,
                        false,
                        false,
                        "about you onboarding",
                    ),
                )
            } else {
                // Lowered so that any onboardingViewModel assignment while the preview is showing
                // leaves the header hidden; onResume raises it again.
                shouldShowHeader = false
                onboardingViewModel?.apply {
                    hideHeader()
                    setCurrentViewProfileBackScreen("about_you")
                }
                val spec = destinationsNavController
                spec?.navigate(
                    ViewProfileScreenDestination(),
                )
            }
        } else {
            navController?.navigateSafe(
                MobileNavigationDirections.actionGlobalNavigationViewProfile(
                    presenter.userId,
                    true,
                    false,
                    false,
                    "about you",
                ),
            )
        }
    }

    /**
     * Declares the sheet's two routes: the full prompt list, built from list with this fragment as
     * the callback target, and the answer view. Each route has its own fade pair for enter and
     * exit.
     */
    @Composable
    fun SetupNavGraph(
        modifier: Modifier,
        navController: NavHostController,
        startDestination: String,
        list: List<AboutYouItem>,
    ) {
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
        ) {
            composable(
                route = Destination.viewAllPrompts,
                enterTransition = SetupNavGraphFadeIn,
                exitTransition = SetupNavGraphFadeOut,
                content = {
                    with(ViewAllPromptsDestination(this@AboutYouFragment, list)) { invoke(it) }
                },
            )
            composable(
                route = Destination.answerPrompt,
                enterTransition = SetupNavGraphFadeInAlt,
                exitTransition = SetupNavGraphFadeOutAlt,
                content = {
                    with(AnswerPromptDestination(this@AboutYouFragment)) { invoke(it) }
                },
            )
        }
    }

    /**
     * Nine placeholder prompts with blank fields and no answered prompts, so Screen takes its
     * empty branch: the tip, a divider and the full list shown inline.
     */
    @Composable
    private fun NoAnsweredPromptsPreview() {
        AppPreview {
            val list =
                listOf(
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.account_hold_message,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_10_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_9_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_8_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_7_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_6_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_5_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_4_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_3_question_key,
                    ),
                )
            Screen(
                list = list,
                answeredPromptList = emptyList(),
                showBottomSheet = false,
                startDestination = Destination.viewAllPrompts,
                desc = stringResource(id = R.string.about_you_desc),
            )
        }
    }

    /**
     * Three answered prompts drive the size-three branch of Screen. With no onboarding host
     * attached, the list gets the full height share 1f, and because inspection mode is on it also
     * gets the preview-profile and continue buttons. The first item uses string id 0 with its own
     * question text, the same fallback getAboutYouItem uses when a key has no string resource.
     */
    @Composable
    private fun AnsweredPromptsPreview() {
        AppPreview {
            val list =
                listOf(
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.account_hold_message,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_10_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_9_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_8_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_7_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_6_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_5_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_4_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_3_question_key,
                    ),
                )
            val answeredPrompts =
                listOf(
                    AboutYouItem(
                        Prompt("", "", null, "Red Cat Red Cat Red Cat Red Cat", "", "", "", "", "", "", "", 0, null, "", ""),
                        0,
                        "test test",
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "Blue Cow Blue Cow Blue Cow Blue Cow", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_4_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "Test 1234 test 1234 test 1234", "", "", "", "", "", "", "", 0, null, "", ""),
                        R.string.prompt_3_question_key,
                    ),
                )
            Screen(
                list = list,
                answeredPromptList = answeredPrompts,
                showBottomSheet = false,
                startDestination = Destination.viewAllPrompts,
                desc = stringResource(id = R.string.about_you_desc),
            )
        }
    }

    /**
     * Two answered prompts take the under-three branch: a height share of .81f because no
     * onboarding host is attached, then, in inspection mode, the add-prompt and continue buttons.
     */
    @Composable
    private fun AnsweredPrompts2Preview() {
        AppPreview {
            val list =
                listOf(
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.account_hold_message,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_10_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_9_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_8_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_7_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_6_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_5_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_4_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_3_question_key,
                    ),
                )
            val answeredPrompts =
                listOf(
                    AboutYouItem(
                        Prompt("", "", null, "Red Cat Red Cat Red Cat Red Cat", "", "", "", "", "", "", "", 0, null, "", ""),
                        R.string.prompt_5_question_key,
                    ),
                    AboutYouItem(
                        Prompt("", "", null, "Blue Cow Blue Cow Blue Cow Blue Cow", "", "", "", "", "", "", "", 0, "", "", ""),
                        R.string.prompt_4_question_key,
                    ),
                )
            Screen(
                list = list,
                answeredPromptList = answeredPrompts,
                showBottomSheet = false,
                startDestination = Destination.viewAllPrompts,
                desc = stringResource(id = R.string.about_you_desc),
            )
        }
    }

    /**
     * Root content for the ComposeView built in onCreateView; the nested-scroll interop connection
     * lets the Compose content take part in nested scrolling with the surrounding View hierarchy.
     */
    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                color = MaterialTheme.colors.background,
            ) {
                PreviewContent(this@AboutYouFragment)()
            }
        }
    }

    /**
     * Turns replace mode off in the view model before the list opens, so the list is shown for
     * adding rather than replacing.
     */
    private fun getAddPromptButtonItem(): ButtonItem =
        ButtonItem(
            buttonType = ButtonTypes.SECONDARY,
            titleId = R.string.about_you_add_prompt,
            onClick = {
                aboutYouViewModel.addIsReplacing(false)
                openViewAllFrag()
            },
        )

    /**
     * The view model flag is set even when the sheet state is not yet assigned. show() is a
     * suspend call, so it is launched in coroutineScope.
     */
    private fun openBottomSheet() {
        aboutYouViewModel.addShowBottomSheet(true)
        if (::coroutineScope.isInitialized && ::modalSheetState.isInitialized) {
            coroutineScope.launch {
                modalSheetState.show()
            }
        }
    }

    /**
     * hide() is launched, not awaited, so the flag drops to false while the hide animation may
     * still be running.
     */
    fun closeBottomSheet() {
        if (::coroutineScope.isInitialized && ::modalSheetState.isInitialized) {
            coroutineScope.launch {
                modalSheetState.hide()
            }
        }
        aboutYouViewModel.addShowBottomSheet(false)
    }

    /**
     * Turns on the scrim for whichever host is present, points the sheet at the full list and
     * opens it.
     */
    private fun openViewAllFrag() {
        if (::containingActivity.isInitialized) {
            containingActivity.setScrimVisibility(true)
        }
        onboardingViewModel?.setScrimVisibility(true)
        aboutYouViewModel.addCurrentDestination(Destination.viewAllPrompts)
        openBottomSheet()
    }

    /**
     * A context implementing neither interface sets neither field, which leaves both host checks
     * false everywhere in this class.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is EditProfileInteractor -> editProfileInteractor = context
            is OnboardingInteractor -> containingActivity = context
        }
    }

    /**
     * Removes the nested answer fragment before the view goes away; commitAllowingStateLoss lets
     * the removal go through even after the state has been saved.
     */
    override fun onDestroyView() {
        val fragment = answerPromptFragment?.let { childFragmentManager.findFragmentById(it.id) }
        if (fragment != null) {
            childFragmentManager.beginTransaction().run {
                remove(fragment)
                commitAllowingStateLoss()
            }
        }
        super.onDestroyView()
    }

    /**
     * Lays out the main page: an optional nav bar, the description, then either the answered
     * prompts with their buttons or, when none are answered, a tip and the full prompt list
     * inline. The bottom sheet with the nested nav graph is layered on top only while
     * showBottomSheet is true.
     */
    @Composable
    internal fun Screen(
        list: List<AboutYouItem>,
        answeredPromptList: List<AboutYouItem>,
        showBottomSheet: Boolean,
        startDestination: String,
        desc: String,
    ) {
        Box {
            Column(modifier = Modifier.fillMaxSize()) {
                val inspectionMode = LocalInspectionMode.current
                // The nav bar appears in the edit-profile host and in tooling previews; its back
                // action runs finish(true).
                if (::editProfileInteractor.isInitialized || inspectionMode) {
                    NavBar(
                        NavBarItem(
                            iconId = R.drawable.ic_profile_icon_about_you,
                            titleId = R.string.about_you_title,
                            onCLick = {
                                openViewProfile()
                            },
                            onBack = {
                                finish(true)
                            },
                            type = NavBarType.ABOUT_YOU,
                        ),
                    )
                }
                val paddingForDescription = AppTheme.spaces.xxL
                // Extra top padding above the description is added only in the onboarding host.
                val specialPadding = if (::containingActivity.isInitialized) AppTheme.spaces.large else 0.dp
                Text(
                    color = AppTheme.colors.textPrimary,
                    modifier =
                        Modifier.padding(
                            start = paddingForDescription,
                            end = paddingForDescription,
                            top = specialPadding,
                        ),
                    text = desc,
                    style = AppTheme.typography.body4,
                )
                if (answeredPromptList.isNotNullOrEmpty()) {
                    Divider(
                        modifier =
                            Modifier.padding(
                                start = paddingForDescription,
                                end = paddingForDescription,
                                top = AppTheme.spaces.large,
                                bottom = AppTheme.spaces.large,
                            ),
                        color = AppTheme.colors.grey100,
                    )
                    // Share of the column height given to the answered prompts list
                    val weightForAnsweredPrompts =
                        if (answeredPromptList.size < 3) {
                            // Worked cases: one or two answered prompts get .78f in the onboarding
                            // host and .81f otherwise. Exactly three get .77f in the onboarding
                            // host. Three in any other host, or four and more anywhere, get 1f.
                            if (::containingActivity.isInitialized) .78f else .81f
                        } else if (answeredPromptList.size == 3 && ::containingActivity.isInitialized) {
                            .77f
                        } else {
                            1f
                        }
                    AnsweredPrompts(
                        answeredPromptList = answeredPromptList,
                        heightPercent = weightForAnsweredPrompts,
                    )
                    // The add-prompt button is offered only while fewer than three prompts are
                    // answered. The onboarding host and previews also get a continue button beside
                    // it, while the edit-profile host gets the add button alone.
                    if (answeredPromptList.size < 3) {
                        // The weighted spacer takes the leftover column height, pushing the
                        // buttons to the bottom.
                        Spacer(Modifier.weight(1f))
                        if (::containingActivity.isInitialized || inspectionMode) {
                            ButtonGroup(
                                buttonsList =
                                    listOf(
                                        getAddPromptButtonItem(),
                                        ButtonItem(
                                            buttonType = ButtonTypes.PRIMARY_TEXT,
                                            onClick = {
                                                onContinue()
                                            },
                                        ),
                                    ),
                                modifier =
                                    Modifier.padding(
                                        bottom = 20.dp,
                                    ),
                            )
                        } else {
                            ButtonBasedOnType(
                                getAddPromptButtonItem(),
                                modifier =
                                    Modifier.padding(
                                        bottom = 60.dp,
                                    ),
                            )
                        }
                    } else {
                        Spacer(Modifier.weight(1f))
                        // With three or more answered prompts, only the onboarding host and
                        // previews get buttons, preview profile and continue; the edit-profile
                        // host shows none here.
                        if (::containingActivity.isInitialized || inspectionMode) {
                            ButtonGroup(
                                buttonsList =
                                    listOf(
                                        ButtonItem(
                                            buttonType = ButtonTypes.PRIMARY_TEXT,
                                            titleId = R.string.about_you_preview_your_profile,
                                            onClick = {
                                                openViewProfile()
                                            },
                                        ),
                                        ButtonItem(buttonType = ButtonTypes.PRIMARY, onClick = {
                                            onContinue()
                                        }),
                                    ),
                                modifier =
                                    Modifier.padding(
                                        bottom = 40.dp,
                                    ),
                            )
                        }
                    }
                } else {
                    BlueLightBulbTipOutlined(
                        Modifier.padding(
                            start = AppTheme.spaces.xxL,
                            end = AppTheme.spaces.xxL,
                            top = AppTheme.spaces.medium,
                            bottom = 0.dp,
                        ),
                    )
                    Divider(
                        modifier =
                            Modifier.padding(
                                start = AppTheme.spaces.xxL,
                                end = AppTheme.spaces.xxL,
                                top = AppTheme.spaces.large,
                                bottom = AppTheme.spaces.large,
                            ),
                        color = AppTheme.colors.grey100,
                    )
                    // Shown inline, not in the sheet, so replace mode is off and its title is
                    // hidden.
                    ViewAllPromptsScreen(
                        list = list,
                        isReplacing = false,
                        shouldShowTitle = false,
                    )
                }
            }
            // Reads the lateinit coroutineScope and modalSheetState directly, so both must be
            // assigned before showBottomSheet turns true.
            if (showBottomSheet) {
                BottomSheetLayout(coroutineScope, modalSheetState, content = {
                    Surface(
                        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()).height(800.dp),
                        content = {
                            ScreenColumnContent(
                                fragment = this@AboutYouFragment,
                                list = list,
                                startDestination = startDestination,
                            )()
                        },
                    )
                })
            } else {
                // Keyed on Unit, this runs once each time this branch enters composition, clearing
                // the scrim that openViewAllFrag and openAnswerFrag turned on.
                LaunchedEffect(key1 = Unit, block = {
                    if (::containingActivity.isInitialized) {
                        containingActivity.setScrimVisibility(false)
                    }
                    onboardingViewModel?.setScrimVisibility(false)
                })
            }
        }
    }

    @Composable
    private fun AnsweredPrompts(
        answeredPromptList: List<AboutYouItem>,
        heightPercent: Float,
    ) {
        // The height share comes from Screen's weight table; the bottom content padding is 80dp in
        // the onboarding host and the theme's large space otherwise.
        LazyColumn(
            Modifier.fillMaxHeight(heightPercent),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            contentPadding =
                PaddingValues(
                    0.dp,
                    0.dp,
                    0.dp,
                    if (::containingActivity.isInitialized) 80.dp else AppTheme.spaces.large,
                ),
            content = {
                AnsweredPromptsList(answeredPromptList)(this)
            },
        )
    }

    @Composable
    fun ViewAllPromptsScreen(
        list: List<AboutYouItem>,
        isReplacing: Boolean,
        shouldShowTitle: Boolean,
    ) {
        // Fixed 800dp height, the same height the bottom sheet Surface in Screen uses.
        Surface(
            modifier = Modifier.height(800.dp),
            content = {
                AboutYouViewAllPromptsContent(
                    shouldShowTitle = shouldShowTitle,
                    list = list,
                    isReplacing = isReplacing,
                    fragment = this@AboutYouFragment,
                ).Content()
            },
        )
    }

    /**
     * Route names shared by the nav graph and by addCurrentDestination, so the two must stay in
     * step.
     */
    object Destination {
        const val viewAllPrompts = "view_all_prompts"
        const val answerPrompt = "answer_prompt"
    }

    /**
     * AboutYouPresenter.View implementation
     */
    override fun updateState(state: AboutYouPresenter.State) {
        // runOnUiThread runs at once on the main thread and posts the work otherwise, so the
        // presenter may call from any thread; with no activity the whole update is dropped.
        activity?.runOnUiThread {
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog as AlertDialog)
            }
            // Each value is written only when it differs, so an unchanged state is not republished
            // to the view model.
            if (aboutYouViewModel.getAnsweredPromptList().value?.value != state.answeredPrompts) {
                aboutYouViewModel.addAnsweredPromptList(state.answeredPrompts)
            }
            if (aboutYouViewModel.getDescription().value?.value != state.description) {
                aboutYouViewModel.addDescription(state.description)
            }
            if (aboutYouViewModel.getList().value?.value != state.fullPromptList) {
                aboutYouViewModel.addList(state.fullPromptList)
            }
            if (::containingActivity.isInitialized) {
                // Only the onboarding host takes its forward state from here; onboardingViewModel
                // gets it through setForwardButtonEnabledStatus.
                if (state.forwardButtonIsEnabled) containingActivity.enableForward() else containingActivity.disableForward()
            }
        }
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // No dialog is shown without a context, or when the activity is finishing or not running.
        context?.let {
            val alertDialogBuilder = it.getAlertDialogBuilder(dialog)
            activity?.let { activity ->
                if (!activity.isFinishing && activity.isRunning()) {
                    alertDialogBuilder
                        .showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    /**
     * Enabling and disabling both reach the current onboarding view model at once, and the flag
     * lets the onboardingViewModel setter apply the same state on the next assignment.
     */
    override fun setForwardButtonEnabledStatus(forwardButtonIsEnabled: Boolean) {
        if (forwardButtonIsEnabled) {
            shouldEnableContinueButton = true
            onboardingViewModel?.enableForward()
        } else {
            shouldEnableContinueButton = false
            onboardingViewModel?.disableForward()
        }
    }

    override fun getList(list: List<Prompt>): List<AboutYouItem> {
        // Returns an empty list while detached, since string ids cannot be resolved without a
        // context.
        context ?: return listOf()
        // Prompts with a null questionKey are dropped.
        return list.mapNotNull { prompt ->
            prompt.questionKey?.let { key -> getAboutYouItem(prompt, key) }
        }.toList()
    }

    /**
     * Maps a prompt to a list item by resolving its question key to a string resource id. Only
     * when that lookup returns 0 is the prompt's own question text kept as a fallback: a known key
     * yields its id and a null question, and an unknown key yields id 0 and prompt.question. The
     * edit callback opens the options dialog, and the click callback goes to openPrompt with the
     * replace flag. Returns null while detached.
     */
    private fun getAboutYouItem(
        prompt: Prompt,
        questionKey: String,
    ): AboutYouItem? {
        context?.let {
            val id = getStringId(it, questionKey)
            val question = if (id == 0) prompt.question else null
            return AboutYouItem(
                prompt,
                id,
                question,
                { onEditPrompt(prompt) },
                { clickedPrompt, shouldReplace ->
                    openPrompt(clickedPrompt, shouldReplace)
                },
            )
        }
        return null
    }

    /**
     * Both hosts can be notified; each call is skipped when its host is absent.
     */
    override fun onContinue() {
        if (::containingActivity.isInitialized) {
            containingActivity.onContinue()
        }
        onboardingViewModel?.onContinue()
    }

    /**
     * launchWhenResumed holds the work until the fragment is resumed. The result is always set.
     * With a navController, the back stack is popped and nothing else happens; otherwise
     * isBackPressed chooses between onBack and onContinue.
     */
    override fun finish(isBackPressed: Boolean) {
        lifecycleScope.launchWhenResumed {
            setFragmentResult(
                "result_back_from_edit_profile_screen",
                bundleOf("result_back_from_edit_profile_screen" to true),
            )
            navController?.let {
                it.popBackStack()
                return@launchWhenResumed
            }
            if (isBackPressed) {
                onBack()
            } else {
                onContinue()
            }
        }
    }

    override fun onBack() {
        if (::containingActivity.isInitialized) {
            containingActivity.onBack()
        }
        onboardingViewModel?.onBack()
    }

    /**
     * Opens the answer view for a new answer, with no original id and the prompt's own order.
     */
    override fun answerPrompt(prompt: Prompt) {
        openPromptIfAppropriate(prompt)
    }

    /**
     * Forwards to the answer fragment and does nothing while it is null.
     */
    override fun openAddPhotoBottomSheet() {
        answerPromptFragment?.startCameraRollPhotoPick()
    }

    /**
     * Hides the keyboard before closing the sheet.
     */
    override fun close() {
        activity?.let { hideKeyboard(it) }
        closeBottomSheet()
    }

    /**
     * Marks the activity result as edited and hands the rebuilt item and its original id to the
     * presenter; while detached, getAboutYouItem returns null and the presenter is not called.
     */
    override fun updateAnsweredPrompt(
        prompt: Prompt,
        originalId: String,
    ) {
        activity?.setResult(C.customResult.result_about_you_edited)
        val item = getAboutYouItem(prompt, prompt.questionKey.orEmpty())
        item?.let { presenter.onUpdatePrompt(it, originalId) }
    }

    /**
     * Hides the onboarding header before opening the image grid; the listener registered in
     * onCreateView shows it again when a photo comes back under its result key.
     */
    override fun openImagesGridFrag() {
        if (::containingActivity.isInitialized) {
            containingActivity.hideHeader()
        }
        navController?.navigateSafe(
            AboutYouFragmentDirections.actionNavigationAboutYouToNavigationImagesGrid(
                "instagram",
                0L,
                true,
            ),
        )
    }

    override fun openAlbumListFrag() {
        if (::containingActivity.isInitialized) {
            containingActivity.hideHeader()
        }
        navController?.navigateSafe(
            AboutYouFragmentDirections.actionNavigationAboutYouToNavigationAlbumList(
                true,
            ),
        )
    }

    /**
     * false opens the prompt as a new answer. true opens the answer view with the stored
     * promptToReplace's id and order, so the picked prompt carries that entry's identity.
     */
    private fun openPrompt(
        prompt: Prompt,
        isReplacing: Boolean,
    ) {
        when (isReplacing) {
            false -> openPromptIfAppropriate(prompt)
            true -> {
                if (::promptToReplace.isInitialized) {
                    openAnswerFrag(prompt, promptToReplace.id, promptToReplace.order)
                }
            }
        }
    }

    /**
     * Sets up the answer view. It marks the view not loaded, stores the prompt, original id and
     * order in the view model, clears any edit prompt, switches the sheet to the answer route, and
     * opens the sheet if it is hidden. The hand-off to answerPromptFragment waits 700 ms on the
     * main looper: for example, order 2 gives it prompt.copy(order = 2), while a null order passes
     * the prompt unchanged.
     */
    private fun openAnswerFrag(
        prompt: Prompt,
        originalId: String?,
        order: Int?,
    ) {
        aboutYouViewModel.addStateLoaded(false)
        Timber.i("JaneRoe ModalBottomSheetValue.Hidden addstateloaded false")
        aboutYouViewModel.setActivePrompt(prompt)
        aboutYouViewModel.setOriginalId(originalId)
        aboutYouViewModel.setOrder(order)
        aboutYouViewModel.setActiveEditPrompt(null)
        aboutYouViewModel.addCurrentDestination(Destination.answerPrompt)
        // When modalSheetState is not yet assigned, openBottomSheet is not called here, so the
        // view model's sheet flag is left as it was.
        if (::modalSheetState.isInitialized && !modalSheetState.isVisible) {
            openBottomSheet()
        }
        Handler(Looper.getMainLooper()).postDelayed(
            {
                answerPromptFragment?.originalId = originalId
                if (order != null) {
                    answerPromptFragment?.prompt = prompt.copy(order = order)
                } else {
                    answerPromptFragment?.prompt = prompt
                }
                if (::containingActivity.isInitialized) {
                    containingActivity.setScrimVisibility(true)
                }
                onboardingViewModel?.setScrimVisibility(true)
            },
            700,
        )
    }

    /**
     * Always opens the prompt as a new answer; no condition is checked here.
     */
    private fun openPromptIfAppropriate(prompt: Prompt) {
        openAnswerFrag(prompt, null, prompt.order)
    }

    /**
     * Records the prompt as the edit target and clears the new-answer values in the view model,
     * which steers the photo-result listener to its edit branch. It then shows the options dialog
     * with edit, replace, move up and move down, the move buttons enabled per the presenter's
     * checks and no alert button.
     */
    override fun onEditPrompt(prompt: Prompt) {
        activeEditPrompt = prompt
        aboutYouViewModel.setActiveEditPrompt(prompt)
        aboutYouViewModel.setActivePrompt(null)
        aboutYouViewModel.setOriginalId(null)
        aboutYouViewModel.setOrder(null)
        val moreOptionsDialogFragment = MoreOptionsDialogFragment()
        moreOptionsDialogFragment.hasAlertButton = false
        moreOptionsDialogFragment.hasFourthButton = true
        moreOptionsDialogFragment.titles =
            arrayListOf(
                resources.getString(R.string.about_me_edit_edit_your_answer),
                resources.getString(R.string.about_me_edit_replace_this_entry),
                resources.getString(R.string.about_you_move_up),
                resources.getString(R.string.about_you_move_down),
            )
        moreOptionsDialogFragment.interactor = this
        moreOptionsDialogFragment.thirdButtonEnabled = presenter.moveUpEnabled(prompt)
        moreOptionsDialogFragment.fourthButtonEnabled = presenter.moveDownEnabled(prompt)
        moreOptionsDialogFragment.show(
            childFragmentManager,
            "prompt_more_options",
        )
    }

    /**
     * MoreOptionsInteractor implementation
     */
    override fun alertButton() {
        // The dialog is built with hasAlertButton false, so this does nothing.
        return
    }

    /**
     * MoreOptionsInteractor implementation
     */
    override fun firstButton() {
        // Edits the current answer in place, with no original id, and the prompt keeps its own
        // order.
        openAnswerFrag(activeEditPrompt, null, activeEditPrompt.order)
    }

    /**
     * MoreOptionsInteractor implementation
     */
    override fun secondButton() {
        // Remembers the prompt to replace, switches the list to replace mode and opens it; a later
        // openPrompt call with isReplacing true uses promptToReplace.
        promptToReplace = activeEditPrompt
        aboutYouViewModel.addIsReplacing(true)
        aboutYouViewModel.addCurrentDestination(Destination.viewAllPrompts)
        openBottomSheet()
    }

    /**
     * MoreOptionsInteractor implementation
     */
    override fun thirdButton() {
        // Example: a prompt at position 2 moves to 1. Whether the move is offered was decided by
        // the dialog's enabled state, not here.
        val position = presenter.getCurrentPosition(activeEditPrompt)
        presenter.onPromptMoved(
            position,
            position - 1,
        )
    }

    /**
     * MoreOptionsInteractor implementation
     */
    override fun fourthButton() {
        // Example: a prompt at position 2 moves to 3.
        val position = presenter.getCurrentPosition(activeEditPrompt)
        presenter.onPromptMoved(
            position,
            position + 1,
        )
    }

    /**
     * AnswerPromptInteractor implementation
     */
    override fun setAnswerToViewModel(answer: String) {
        // Kept in the view model so the photo-result listener can replay it into a rebuilt answer
        // view.
        aboutYouViewModel.setActivePromptText(answer)
    }

    /**
     * AnswerPromptInteractor implementation
     */
    override fun setCommentToViewModel(comment: String) {
        // Kept for the same replay of the comment text after a photo is picked.
        aboutYouViewModel.setActivePromptCommentText(comment)
    }
}
