/*
 * Shows and edits a user's interest tags in a Compose screen, for two hosts: an activity that
 * implements EditProfileInteractor (profile editing) or any other activity (onboarding). onAttach
 * decides which host is present, and setup, onStart and finish all depend on that choice. Tag
 * lists come from the activity-scoped InterestsViewModel as LiveData and are rendered category by
 * category. The presenter calls back through the View methods to show dialogs, leave the screen or
 * continue onboarding. Saving always goes through close, which calls interestViewModel.onSave.
 */
package com.prilaren.editProfile.interests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.MutualFlowRow
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.InterestsCategoryNames
import com.prilaren.editVersion3.NewEditProfileFragmentActivity
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.main.EditProfileInteractor
import com.prilaren.onboarding.OnboardingViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class InterestsFragment : Fragment(), InterestsPresenter.View {

    /**
     * Scoped to the host activity, so other fragments in the same activity share these tag lists,
     * counts and onboarding flag.
     */
    internal val interestViewModel: InterestsViewModel by activityViewModels()
    val onboardingViewModel : OnboardingViewModel by activityViewModels()

    @Inject
    lateinit var presenter: InterestsPresenter

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * Filled by the callback in setup; getSupportModal checks isInitialized and falls back to an
     * empty user until the callback has run.
     */
    lateinit var user: SimpleUser
    /**
     * Stays null during onboarding, so finish pops the back stack only in profile editing.
     */
    var navController: NavController? = null
    lateinit var editProfileInteractor: EditProfileInteractor
    /**
     * True when the host activity does not implement EditProfileInteractor; onStart clears it
     * again once the interactor is known.
     */
    var isNewUser = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection runs before setup because setup reads the injected presenter,
        // simpleUserHandler and premiumHandler.
        AndroidSupportInjection.inject(this)

        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            // Inspection mode has no real ViewModel data, so it uses false; otherwise a missing
            // LiveData value or inner value also becomes false.
            val isOnBoarding = if (LocalInspectionMode.current) false else interestViewModel.isInOnboarding().observeAsState().value?.value ?: false

            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                PreviewContent(this@InterestsFragment, isOnBoarding)
            }
        }
    }

    /**
     * Sets up and composes the list of Interest categories as a lazy Column.
     */
    @Composable
    fun Interests() {
        // Each observeAsState subscribes this composable to one category list, so a change to any
        // list recomposes the column with fresh values.
        val hobbies = interestViewModel.getHobbies().observeAsState().value
        val music = interestViewModel.getMusic().observeAsState().value
        val values = interestViewModel.getValues().observeAsState().value
        val faith = interestViewModel.getFaith().observeAsState().value
        val food = interestViewModel.getFood().observeAsState().value
        val sports = interestViewModel.getSports().observeAsState().value
        val movies = interestViewModel.getMovies().observeAsState().value
        val travel = interestViewModel.getTravel().observeAsState().value
        val pets = interestViewModel.getPets().observeAsState().value
        val popCulture = interestViewModel.getPopCulture().observeAsState().value
        val context = LocalContext.current

        LazyColumn(
            contentPadding = PaddingValues(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
        ) {

            item() {
                // The first item gets every category list, while the second item below only needs
                // hobbies.
                InterestsFirstItem(hobbies, context, music, values, faith, food, sports, movies, travel, pets, popCulture)
            }

            item() {
                InterestsSecondItem(hobbies, this@InterestsFragment)
            }
        }
    }

    @Composable
    internal fun InterestCategory(
        names: InterestsCategoryNames,
        list: List<Interest>?,
        context: Context,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = AppTheme.spaces.xxL,
                    top = 0.dp,
                    end = AppTheme.spaces.xxL,
                    bottom = 25.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null list draws an empty padded column, while an empty list still draws the flow
            // row but no header.
            list?.let {
                if (it.isNotEmpty()) {
                    // The header name is taken from the first interest, so all entries in the list
                    // are expected to share one category key.
                    val interest = it.first()
                    val id = getStringId(context, interest.tagCategoryKey)
                    // A zero id means no string resource matched the key, so the name stored on
                    // the interest is shown as is.
                    val categoryName = if (id == 0) interest.tagCategoryName else stringResource(id)

                    Text(
                        text = categoryName,
                        style = AppTheme.typography.subtitle3,
                        color = AppTheme.colors.textSecondary,
                    )
                }
                MutualFlowRow {
                    InterestCategoryItems(
                        interests = it,
                        context,
                        this@InterestsFragment,
                        names = names,
                    )
                }
            }
        }
    }

    /**
     * openUrl returning false and a missing context both lead to the same error path.
     */
    internal fun openLink(url: String, analytic: String) {
        context?.let {
            if (!openUrl(it, url, analytic)) {
                showCantOpenLinkError()
            }
        } ?: kotlin.run {
            showCantOpenLinkError()
        }
    }

    private fun showCantOpenLinkError() {
        // The toast is shown only while a context is present, and nothing appears once the
        // fragment is detached.
        context?.let {
            Toast.makeText(
                it,
                getString(R.string.error_cant_open_url),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Saving is the one exit action, used by the back-press override and by the onboarding forward
     * handler.
     */
    internal fun close() {
        interestViewModel.onSave()
    }

    private fun setup() {
        // onAttach runs before onCreateView, so this check already knows whether an edit-profile
        // host is present when setup runs.
        if (this::editProfileInteractor.isInitialized) {
            navController = findNavController()
        }
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        premiumHandler.getPremium()
        // Starts loading the tags that fill the LiveData observed in Interests.
        interestViewModel.getAllTags()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host's type decides the mode: an EditProfileInteractor host means editing an
        // existing profile, and any other host means onboarding.
        isNewUser = if (context is EditProfileInteractor) {
            editProfileInteractor = context
            false
        } else true

        interestViewModel.addIsInOnboarding(isNewUser)
        if (isNewUser) {
            onboardingViewModel.setOnForwardCompletionHandler {
                // Forward saves only when 20 or fewer interests are selected; for example, a count
                // of 20 saves and 21 does nothing.
                if (interestViewModel.interestCountImpl.intValue <= 20) close()
            }
            onboardingViewModel.enableForward()
            onboardingViewModel.setIcon(R.drawable.ic_mutual_tags)
        }
    }

    override fun onDetach() {
        super.onDetach()
        onboardingViewModel.addCount("")
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Interests", null) }
        presenter.onStart()
        if (this::editProfileInteractor.isInitialized) {
            // In profile editing, back press is routed to close so that leaving the screen saves
            // the selection.
            editProfileInteractor.onBackPressAlternative = {
                close()
            }
            isNewUser = false
        }

        if (isNewUser) {
            presenter.isNewUser = true
            // During onboarding the window is not resized when the keyboard opens.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    private fun showAlertDialog(alertDialog: AlertDialog) {
        context?.let {
            val dialog = getAlertDialogBuilder(it, alertDialog)
            // The dialog is shown only when the activity is neither finishing nor reported as not
            // running by isRunning.
            activity?.let { activity ->
                if (!activity.isFinishing) {
                    if (activity.isRunning()) {
                        dialog.showAlertDialogWithDefaultInsets()
                    }
                }
            }
        }
    }

    override fun updateState(state: InterestsPresenter.State) {
        // Posts the work to the UI thread, and the state is dropped when the fragment has no
        // activity.
        activity?.runOnUiThread {
            // Only AlertDialog states produce visible output, and other dialog values are ignored.
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog as AlertDialog)
            }
        }
    }

    override fun finish() {
        // Tells the screen below that editing ended, using the same string as both the request key
        // and the bundle key, before popping back.
        setFragmentResult(
            "result_back_from_edit_profile_screen",
            bundleOf("result_back_from_edit_profile_screen" to true),
        )
        navController?.popBackStack()
    }

    override fun onContinue(interestsCount: Int) {
        // The count is stored before onContinue so that the onboarding step can read it when
        // advancing.
        onboardingViewModel.addSelectedInterestCount(interestsCount)
        onboardingViewModel.onContinue()
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?,
    ): AlertDialog? {
        // With a context, builds a support dialog from the current user, the premium state and the
        // error details.
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = it,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    fragManager = childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                )
            )
        } ?: run {
            // Without a context, no dialog can be built, so the error code and message are only
            // logged and null is returned.
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            return null
        }
    }

    companion object {
        fun start(context: Activity, userId: Long) {
            Intent(context, NewEditProfileFragmentActivity::class.java)
                .apply {
                    putExtra("destination", "interests")
                    putExtra("user_id", userId)
                    context.startActivity(this)
                }
        }
    }
}
