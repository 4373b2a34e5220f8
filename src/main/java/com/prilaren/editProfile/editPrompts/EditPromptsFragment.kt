/*
 * Lists the user's answered prompts and runs a bottom sheet for choosing and answering prompts,
 * translating between EditPromptsPresenter and Compose. The presenter pushes State through
 * updateState, which copies only the changed fields into EditPromptsViewModel for the composables
 * to observe. getAnsweredPromptList and getFullPromptList wrap each Prompt in an AboutYouItem
 * whose callbacks lead back to onEditPrompt and openAnswerFrag. Injection in onCreateView and host
 * detection in onAttach must happen before onStart installs the host's back and forward hooks.
 * coroutineScope and modalSheetState are lateinit and may not be set yet, so every sheet call
 * checks them first.
 */
package com.prilaren.editProfile.editPrompts

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.BottomSheetLayout
import com.prilaren.composables.ButtonBasedOnType
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.dataobjects.Prompt
import com.prilaren.dialogFragments.MoreOptionsDialogFragment
import com.prilaren.dialogFragments.MoreOptionsInteractor
import com.prilaren.editProfile.editPrompts.answerPrompt.AnswerPromptFragment
import com.prilaren.editProfile.editPrompts.answerPrompt.AnswerPromptInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.main.EditProfileInteractor
import com.prilaren.nav.OnboardingInteractor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The prompts ("about you") screen of this version of profile editing, hosted by the edit-profile
 * navigation (EditProfileInteractor) or by onboarding (OnboardingInteractor). The answered prompts
 * are listed; the prompt catalogue and the answer sheet open in a bottom sheet whose own
 * navigation goes between "view_all_prompts" and "answer_prompt". Its state lives in the
 * activity-scoped EditPromptsViewModel, which the presenter's states are copied into.
 */
class EditPromptsFragment :
    Fragment(),
    EditPromptsPresenter.View,
    SelectConversationPromptAdapter.Fragment,
    EditPromptAdapter.Fragment,
    AnswerPromptInteractor,
    MoreOptionsInteractor {

    /**
     * Injected at the top of onCreateView, so the presenter cannot be used before the view is
     * created.
     */
    @Inject
    lateinit var presenter: EditPromptsPresenter
    /**
     * onAttach sets at most one of these two hosts, and every host call checks isInitialized
     * first.
     */
    lateinit var editProfileInteractor: EditProfileInteractor
    lateinit var containingActivity: OnboardingInteractor
    /**
     * Non-null only under the edit-profile host; finish pops it instead of calling the onboarding
     * callbacks.
     */
    private var navController: NavController? = null
    /**
     * Set by onEditPrompt before the options dialog opens; the four button callbacks read it, and
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activeEditPrompt: Prompt
    /**
     * Set only by secondButton, and read only on the replacing path of an item's click.
     */
    private var promptToReplace: Prompt? = null
    /**
     * Written by the answer destinations when they add the fragment. onDestroyView removes the
     * fragment, and openAnswerFrag's delayed block writes the prompt into it.
     */
    var answerPromptFragment: AnswerPromptFragment? = null
    lateinit var coroutineScope: CoroutineScope

    @ExperimentalMaterialApi
    lateinit var modalSheetState: ModalBottomSheetState
    var animatedNavController: NavHostController? = null
    /**
     * Activity-scoped, so the sheet and list state survive this fragment's view being recreated.
     */
    internal val editPromptsViewModel: EditPromptsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run first: presenter is used in onStart and by the content composed below.
        AndroidSupportInjection.inject(this)
        // Only the edit-profile host navigates with the Navigation component.
        if (::editProfileInteractor.isInitialized) navController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                AppPreview {
                    Surface(Modifier.fillMaxSize(), color = AppTheme.colors.background) {
                        PreviewContent(this@EditPromptsFragment)()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first matching branch wins; a context implementing both interfaces is treated only
        // as the edit-profile host.
        when (context) {
            is EditProfileInteractor -> editProfileInteractor = context
            is OnboardingInteractor -> containingActivity = context
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        if (::editProfileInteractor.isInitialized) {
            // Installed on every onStart, so the host's back or forward action asks the presenter
            // to finish or continue; back passes true and forward passes false.
            editProfileInteractor.onBackPressAlternative = { presenter.finishOrContinue(true) }
        }
        if (::containingActivity.isInitialized) {
            containingActivity.setOnForwardCompletionHandler { presenter.finishOrContinue(false) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with presenter.onStart above, so the presenter works only while the fragment is
        // started.
        presenter.onStop()
    }

    override fun onDestroyView() {
        // findFragmentById returns null once the answer fragment is no longer attached, and then
        // nothing is removed.
        val fragment = answerPromptFragment?.let { childFragmentManager.findFragmentById(it.id) }
        // commitAllowingStateLoss because the view may be torn down after state has been saved,
        // when a plain commit would throw IllegalStateException.
        if (fragment != null) childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        super.onDestroyView()
    }

    @Composable
    internal fun Screen(
        unansweredPrompts: MutableState<Map<String, List<AboutYouItem>>>?,
        answeredPromptList: List<AboutYouItem>,
        showBottomSheet: Boolean,
        startDestination: String,
        desc: String,
    ) = ScreenFrame(answeredPromptList, showBottomSheet, desc) {
        // A null state holder or value gives an empty catalogue instead of failing.
        ScreenContent(this, unansweredPrompts?.value ?: emptyMap(), startDestination)()
    }

    @Composable
    internal fun ScreenLegacy(
        list: List<AboutYouItem>,
        answeredPromptList: List<AboutYouItem>,
        showBottomSheet: Boolean,
        startDestination: String,
        desc: String,
    ) = ScreenFrame(answeredPromptList, showBottomSheet, desc) {
        ScreenLegacyContent(this, list, startDestination)()
    }

    /**
     * The description, the answered prompts and the add-prompt button; the bottom sheet with the
     * catalogue or the answer sheet is composed only while showBottomSheet is set.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ScreenFrame(
        answeredPromptList: List<AboutYouItem>,
        showBottomSheet: Boolean,
        desc: String,
        sheetContent: @Composable () -> Unit,
    ) {
        // The Box lets the bottom sheet overlay the column rather than push it.
        Box {
            Column(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = desc,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body4,
                    modifier = Modifier.padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL),
                )
                // weight(1f) gives the list the remaining height, which keeps the button and
                // spacer below it on screen.
                LazyColumn(Modifier.weight(1f), content = AnsweredPromptsListContent(answeredPromptList))
                ButtonBasedOnType(
                    ButtonItem(
                        titleId = R.string.about_you_add_prompt,
                        onClick = {
                            editPromptsViewModel.addIsReplacing(false)
                            openViewAllPrompts()
                        },
                        buttonType = ButtonTypes.SECONDARY,
                    ),
                    modifier = Modifier.padding(bottom = 60.dp),
                )
                Spacer(Modifier.height(AppTheme.spaces.large))
            }
            // The sheet is composed only while the flag is set, at a fixed height of 800dp.
            if (showBottomSheet) {
                BottomSheetLayout(coroutineScope, modalSheetState, content = {
                    Surface(modifier = Modifier.height(800.dp), content = sheetContent)
                })
            }
        }
    }

    @Composable
    fun SetupNavGraph(
        modifier: Modifier,
        navController: NavHostController,
        startDestination: String,
        map: Map<String, List<AboutYouItem>>,
    ) {
        // Two routes; the start destination from the view model decides whether the sheet opens on
        // the catalogue or on the answer screen.
        NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {
            composable(route = Destination.viewAllPrompts, enterTransition = SetupNavGraphEnter, exitTransition = SetupNavGraphExit) {
                ViewAllPromptsDestination(map, this, it)
            }
            composable(route = Destination.answerPrompt, enterTransition = SetupNavGraphEnter, exitTransition = SetupNavGraphExit) {
                AnswerPromptDestination(this, it)
            }
        }
    }

    @Composable
    fun SetupNavGraphLegacy(
        modifier: Modifier,
        navController: NavHostController,
        startDestination: String,
        list: List<AboutYouItem>,
    ) {
        // Same routes as SetupNavGraph, but the catalogue receives a flat list instead of a map of
        // lists.
        NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {
            composable(route = Destination.viewAllPrompts, enterTransition = SetupNavGraphEnter, exitTransition = SetupNavGraphExit) {
                ViewAllPromptsLegacyDestination(list, this, it)
            }
            composable(route = Destination.answerPrompt, enterTransition = SetupNavGraphEnter, exitTransition = SetupNavGraphExit) {
                AnswerPromptLegacyDestination(this, it)
            }
        }
    }

    @Composable
    fun ViewAllPromptsScreen(allPrompts: Map<String, List<AboutYouItem>>, isReplacing: Boolean, shouldShowTitle: Boolean) {
        ViewAllPromptsScreenContent(shouldShowTitle, allPrompts, isReplacing, this)()
    }

    @Composable
    fun ViewAllPromptsLegacyScreen(allPrompts: List<AboutYouItem>, isReplacing: Boolean, shouldShowTitle: Boolean) {
        Column(Modifier.fillMaxSize()) {
            AboutYouSelectionListLegacy(list = allPrompts, isReplacing = isReplacing)
        }
    }

    /**
     * These route strings are shared by both nav graphs and by the view model's current
     * destination.
     */
    object Destination {
        const val viewAllPrompts = "view_all_prompts"
        const val answerPrompt = "answer_prompt"
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun openBottomSheet() {
        // The flag is set before show() so the sheet is composed when it animates in; show()
        // suspends, hence the launch.
        editPromptsViewModel.addShowBottomSheet(true)
        if (::coroutineScope.isInitialized && ::modalSheetState.isInitialized) {
            coroutineScope.launch { modalSheetState.show() }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun closeBottomSheet() {
        if (::coroutineScope.isInitialized && ::modalSheetState.isInitialized) {
            coroutineScope.launch { modalSheetState.hide() }
        }
        // Under the onboarding host the scrim that openViewAllPrompts turned on is turned off as
        // well.
        editPromptsViewModel.addShowBottomSheet(false)
        if (::containingActivity.isInitialized) containingActivity.setScrimVisibility(false)
    }

    private fun openViewAllPrompts() {
        // The destination is set before the sheet opens, so the sheet starts on the catalogue.
        if (::containingActivity.isInitialized) containingActivity.setScrimVisibility(true)
        editPromptsViewModel.addCurrentDestination(Destination.viewAllPrompts)
        openBottomSheet()
    }

    /**
     * The sheet switches to the answer screen; the prompt reaches the answer fragment once the
     * sheet has started opening. A non-null order wins over the prompt's own (a replacement takes
     * the order of the entry it replaces).
     */
    @OptIn(ExperimentalMaterialApi::class)
    private fun openAnswerFrag(prompt: Prompt, originalId: String?, order: Int?) {
        editPromptsViewModel.addStateLoaded(false)
        editPromptsViewModel.addCurrentDestination(Destination.answerPrompt)
        // An already visible sheet only changes destination and is not reopened.
        if (!::modalSheetState.isInitialized || !modalSheetState.isVisible) openBottomSheet()
        // The answer fragment is added only when the answer destination composes, so the prompt is
        // handed over after 700 ms. If the fragment is still null then, both writes are skipped.
        Handler(Looper.getMainLooper()).postDelayed({
            answerPromptFragment?.originalId = originalId
            answerPromptFragment?.prompt = if (order != null) prompt.copy(order = order) else prompt
        }, 700)
    }

    private fun getAboutYouItem(prompt: Prompt): AboutYouItem {
        // 0 when the fragment has no context or the key has no string resource.
        val id = context?.let { getStringId(it, prompt.questionKey.orEmpty()) } ?: 0
        // With no string resource for the key, the prompt's own question text is shown.
        return AboutYouItem(prompt, id, if (id == 0) prompt.question else null, { onEditPrompt(prompt) }, { clicked, isReplacing ->
            val replaced = promptToReplace
            // A replacing click takes the replaced entry's id and order, for example order 2 even
            // if the new prompt had 5. A replacing click with no promptToReplace opens nothing.
            if (isReplacing && replaced != null) openAnswerFrag(clicked, replaced.id, replaced.order)
            else if (!isReplacing) openAnswerFrag(clicked, null, clicked.order)
        })
    }

    /** EditPromptsPresenter.View */
    override fun updateState(state: EditPromptsPresenter.State) {
        // The dialog and the view-model writes run on the main thread, whichever thread the
        // presenter calls from; with no activity nothing happens.
        activity?.runOnUiThread {
            (state.dialog as? AlertDialog)?.let { dialog ->
                val activity = activity ?: return@let
                // A dialog is skipped while the activity is finishing or not running.
                if (!activity.isFinishing && activity.isRunning()) getAlertDialogBuilder(activity, dialog).showAlertDialogWithDefaultInsets()
            }
            // Each field is written only when it differs, so observers are not sent a value equal
            // to the current one.
            if (editPromptsViewModel.answeredPromptList.value?.value != state.answeredPrompts) editPromptsViewModel.addAnsweredPromptList(state.answeredPrompts)
            if (editPromptsViewModel.description.value?.value != state.description) editPromptsViewModel.addDescription(state.description)
            if (editPromptsViewModel.unansweredPrompts.value?.value != state.fullPromptMap) editPromptsViewModel.addUnansweredPrompts(state.fullPromptMap)
            if (editPromptsViewModel.unansweredPromptsLegacy.value?.value != state.fullPromptList) editPromptsViewModel.addUnansweredPromptsLegacy(state.fullPromptList)
        }
    }

    override fun setForwardButtonEnabledStatus(forwardButtonIsEnabled: Boolean) {
        if (::containingActivity.isInitialized) {
            // Only the onboarding host has a forward button; under the edit-profile host this does
            // nothing.
            if (forwardButtonIsEnabled) containingActivity.enableForward() else containingActivity.disableForward()
        }
    }

    override fun getAnsweredPromptList(list: List<Prompt>): List<AboutYouItem> = list.map { getAboutYouItem(it) }

    /**
     * Keeps the map's keys and converts each list in order.
     */
    override fun getFullPromptList(map: Map<String, List<Prompt>>): Map<String, List<AboutYouItem>> =
        map.mapValues { entry -> entry.value.map { getAboutYouItem(it) } }

    override fun finish(isBackPressed: Boolean) {
        // Under the edit-profile host, finishing always means popping back, whatever isBackPressed
        // says.
        navController?.let {
            it.popBackStack()
            return
        }
        // Otherwise back goes to the host's onBack and forward to onContinue, passing the answered
        // count (0 when no list is stored yet).
        if (isBackPressed) onBack() else onContinue(editPromptsViewModel.answeredPromptList.value?.value?.size ?: 0)
    }

    override fun onContinue(promptCount: Int) {
        if (::containingActivity.isInitialized) containingActivity.onContinue()
    }

    override fun onBack() {
        if (::containingActivity.isInitialized) containingActivity.onBack()
    }

    /** SelectConversationPromptAdapter.Fragment */
    override fun answerPrompt(prompt: Prompt) = openAnswerFrag(prompt, null, prompt.order)

    /** EditPromptAdapter.Fragment: the more-options menu of an answered prompt. */
    override fun onEditPrompt(prompt: Prompt) {
        activeEditPrompt = prompt
        val moreOptions = MoreOptionsDialogFragment()
        // The titles' order maps onto firstButton to fourthButton: edit, replace, move up, move
        // down.
        moreOptions.hasAlertButton = false
        moreOptions.hasFourthButton = true
        moreOptions.titles = arrayListOf(
            resources.getString(R.string.about_me_edit_edit_your_answer),
            resources.getString(R.string.about_me_edit_replace_this_entry),
            resources.getString(R.string.about_you_move_up),
            resources.getString(R.string.about_you_move_down),
        )
        moreOptions.interactor = this
        // The presenter decides per prompt whether moving is possible, so the move buttons can be
        // disabled at the list's ends.
        moreOptions.thirdButtonEnabled = presenter.moveUpEnabled(prompt)
        moreOptions.fourthButtonEnabled = presenter.moveDownEnabled(prompt)
        ShowMoreOptionsAction(moreOptions, this)()
    }

    /** MoreOptionsInteractor: edit, replace, move up, move down. */
    override fun firstButton() = openAnswerFrag(activeEditPrompt, null, activeEditPrompt.order)

    override fun secondButton() {
        // Both must be set before the catalogue opens, so that the item click below takes the
        // replacing path.
        promptToReplace = activeEditPrompt
        editPromptsViewModel.addIsReplacing(true)
        openViewAllPrompts()
    }

    override fun thirdButton() {
        val position = presenter.getCurrentPosition(activeEditPrompt)
        // Example: a prompt at position 3 moves from 3 to 2; fourthButton moves it from 3 to 4.
        presenter.onPromptMoved(position, position - 1)
    }

    override fun fourthButton() {
        val position = presenter.getCurrentPosition(activeEditPrompt)
        presenter.onPromptMoved(position, position + 1)
    }

    override fun alertButton() = Unit

    /** AnswerPromptInteractor */
    override fun openAlbumListFrag() {
        // Only the edit-profile host has a navController; under onboarding this does nothing.
        navController?.navigateSafe(EditPromptsFragmentDirections.actionNavigationAboutYouToNavigationAlbumList(true))
    }

    override fun openImagesGridFrag() {
        navController?.navigateSafe(EditPromptsFragmentDirections.actionNavigationAboutYouToNavigationImagesGrid("instagram", 0L, true))
    }

    override fun openAddPhotoBottomSheet() {
        // Does nothing when the answer fragment is not present.
        answerPromptFragment?.startCameraRollPhotoPick()
    }

    override fun updateAnsweredPrompt(prompt: Prompt, originalId: String) {
        // The prompt is wrapped like every list entry before the presenter updates the entry that
        // originalId names.
        presenter.onUpdatePrompt(getAboutYouItem(prompt), originalId)
    }

    // This version's view model keeps no draft of the answer: the answer sheet holds it.
    override fun setAnswerToViewModel(answer: String) = Unit

    override fun setCommentToViewModel(comment: String) = Unit

    override fun close() {
        // The keyboard is hidden before the sheet closes, so it does not stay over the list.
        activity?.let { hideKeyboard(it) }
        closeBottomSheet()
    }
}
