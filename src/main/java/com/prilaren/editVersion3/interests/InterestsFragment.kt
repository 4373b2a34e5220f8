/*
 * Shows the user's interest tags as Compose pills grouped by category and sends each toggle to an
 * activity-scoped InterestsViewModel, which saves them when close() runs. The fragment can sit in
 * an edit-profile host or an onboarding host: onAttach records whichever interface the host
 * implements, and onStart wires that host's back press or forward button to close(). onCreateView
 * injects the dependencies, then runs setup(), which finds the NavController, reads the isNewUser
 * argument, and starts loading the user, the premium state and all tags. The presenter is started
 * and stopped with the fragment, and this fragment implements its View callbacks (updateState,
 * finish, onContinue, getSupportModal).
 */
package com.prilaren.editVersion3.interests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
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
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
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
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.newMain.EditProfileInteractor
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.glide.GlideImage
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class InterestsFragment : Fragment(), InterestsPresenter.View {

    @Inject
    lateinit var presenter: InterestsPresenter
    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    /**
     * onAttach sets at most one of these two, chosen by the interface the host context implements;
     * if the host implements neither, both stay unset.
     */
    lateinit var editProfileInteractor: EditProfileInteractor
    lateinit var containingActivity: OnboardingInteractor
    // Which host is present, for the screen's content (lateinit is only checkable here).
    internal val hasEditProfileInteractor get() = ::editProfileInteractor.isInitialized
    internal val hasContainingActivity get() = ::containingActivity.isInitialized

    @Inject
    lateinit var premiumHandler: PremiumHandler
    lateinit var user: SimpleUser
    /**
     * The setter reads presenter, so it must run after onCreateView has injected it. Assigning a
     * view model marks the presenter as handling a new user, installs a forward handler, enables
     * the forward button and sets the tags icon.
     */
    var onboardingViewModel: OnboardingViewModel? = null
        set(value) {
            field = value
            presenter.isNewUser = true
            field?.setOnForwardCompletionHandler {
                // With 21 or more interests counted, forward returns without saving. With 20 or
                // fewer, close() saves, so a count of 20 saves and 21 does not.
                if (interestViewModel.interestCountImpl.intValue > 20) {
                    return@setOnForwardCompletionHandler
                } else {
                    close()
                }
            }

            field?.enableForward()

            field?.setIcon(R.drawable.ic_mutual_tags)
        }
    /**
     * activityViewModels gives every fragment of the same activity one shared instance, so
     * selections outlive this fragment's view.
     */
    internal val interestViewModel: InterestsViewModel by activityViewModels()

    /**
     * Setting true latches handleNewUser. A later false, such as the one onStart sets for the
     * edit-profile host, leaves handleNewUser true.
     */
    var isNewUser: Boolean = false
        set(value) {
            field = value
            if (value) {
                handleNewUser = true
            }
        }

    var handleNewUser = false

    var navController: NavController? = null

    /**
     * Read once when the fragment is constructed. Together with an edit-profile host, it decides
     * whether setup() looks up a NavController.
     */
    private val oldOnboardingEnabled: Boolean = DynamicConfig.getBoolean("old_onboarding_enabled")

	@Inject
	lateinit var melviNiaHandler: MelviNiaHandler

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?
    ): View {
        // Injection must come before setup(), which uses presenter, simpleUserHandler and
        // premiumHandler.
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
            Surface(Modifier.fillMaxSize()) {
                previewContent(this@InterestsFragment)
            }
        }
    }

    @Composable
    fun Interests() {
        // Each category's LiveData becomes Compose state, which is null until the LiveData emits.
        // The list recomposes as each category arrives.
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

        LazyColumn(contentPadding = PaddingValues(top = 20.dp)) {
            item {
                interestsItemOne(hobbies, music, values, faith, food, sports, movies, travel, pets, popCulture, context = context)
            }
            item {
                interestsItemTwo(hobbies)
            }
        }
    }

    @Composable
    internal fun InterestCategory(category: InterestsCategoryNames?, interests: List<Interest>?, context: Context) {
        Column(modifier = Modifier.padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL, bottom = 25.dp)) {
            interests?.takeIf { it.isNotEmpty() }?.run {
                getStringId(context, this.first().tagCategoryKey).apply {
                    Text(
                        text = if(this != 0) stringResource(id = this)
                        else this@run.first().tagCategoryName,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.subtitle3
                    )
                }
            }

            if (interests != null) {
                MutualFlowRow {
                    interests.forEach { interest ->
                        if (interestViewModel.shouldShowInterest(interest, category)) {
                            // shouldShowInterest passes only with a category, so it is set here.
                            InterestPill(interest = interest, category = category!!, context = context)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun InterestPill(interest: Interest, category: InterestsCategoryNames, context: Context) {
        // Keyed on the interest and its isSelected, so the toggle restarts from the new value when
        // a later Interest arrives with a different isSelected.
        var active by remember(interest, interest.isSelected) { mutableStateOf(interest.isSelected) }

        Row(
            modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp).clip(AppTheme.shapes.button)
                .clickable {
                    // The local flag flips first so the pill's colours change at once. The new
                    // value is then reported, with the category, to the view model.
                    active = !active
                    interestViewModel.onInterestClicked(interest, active, category)
                }
                .background(color = if(active) AppTheme.colors.accent2 else AppTheme.colors.grey100),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.padding(start = AppTheme.spaces.medium)) {
                // An empty 20 dp square under the image keeps room for the icon while it loads or
                // if it fails.
                Row(Modifier.size(20.dp), verticalAlignment = Alignment.Top) {}
                // DiskCacheStrategy.ALL makes Glide keep both the source and the transformed image
                // on disk, so icons repeated across pills load from cache.
                GlideImage(
                    imageModel = InterestPillTagIconUrl(interest),
                    modifier = Modifier,
                    requestOptions = { RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL) },
                    success = interestPillIconSuccess
                )
            }
            Text(
                text = getStringId(context, interest.tagKey).run {
                    if (this != 0) stringResource(id = this)
                    else interest.tagText
                },
                style = AppTheme.typography.subtitle4,
                modifier = Modifier.padding(10.dp),
                color = if(active) Color.White else AppTheme.colors.textSecondary
            )
        }
    }

    /**
     * The error toast shows both when the fragment has no context and when openUrl reports that it
     * could not open the URL.
     */
    internal fun openLink(url: String, analytic: String?) {
        context?.let {
            if (!openUrl(it, url, analytic)) {
                showCantOpenLinkError()
            }
        } ?: kotlin.run {
            showCantOpenLinkError()
        }
    }

    private fun showCantOpenLinkError() {
        // With no context the error is dropped silently, because a toast needs one.
        context?.let { Toast.makeText(it, getString(R.string.error_cant_open_url), Toast.LENGTH_LONG).show() }
    }

    /**
     * Only asks the view model to save; it neither pops the back stack nor finishes the activity
     * itself.
     */
    internal fun close() {
        interestViewModel.onSave()
    }

    private fun setup() {
        // Outside these two cases navController stays null, and finish() then sets its result
        // without popping anything.
        if(::editProfileInteractor.isInitialized || oldOnboardingEnabled) {
    		navController = findNavController()
    	}
        // Without arguments, isNewUser keeps its default of false.
        arguments?.let {
            val args = InterestsFragmentArgs.fromBundle(it)
            isNewUser = args.isNewUser
        }
        // user is assigned in the callback, possibly after this returns. getSupportModal checks
        // isInitialized and falls back to an empty user.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        premiumHandler.getPremium()
        interestViewModel.getAllTags()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EditProfileInteractor is tested first, so a host that implements both interfaces is
        // treated as the edit-profile host.
        when (context) {
            is EditProfileInteractor -> editProfileInteractor = context
            is OnboardingInteractor -> {
                containingActivity = context
                // The forward count is shown here and hidden again in onDetach.
                containingActivity.showHideForwardCount(true)
            }
        }
    }

    override fun onDetach() {
    	super.onDetach()
    	if(::containingActivity.isInitialized) {
            containingActivity.showHideForwardCount(false)
        }
        onboardingViewModel?.addCount("")
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Interests", null)
        }
        presenter.onStart()

        // In the edit-profile host, back press saves through close() and isNewUser is cleared.
        // handleNewUser keeps any true value that setup() latched.
        if (::editProfileInteractor.isInitialized) {
            editProfileInteractor.onBackPressAlternative = {
                close()
            }
            isNewUser = false
        }
        if (::containingActivity.isInitialized) {
            // Same 20-interest limit as the onboardingViewModel handler. It is registered again on
            // every start, so it is back in place whenever the fragment returns.
            containingActivity.setOnForwardCompletionHandler {
                if (interestViewModel.interestCountImpl.intValue > 20) {
                    return@setOnForwardCompletionHandler
                } else {
                    close()
                }
            }
        }

        // For a new user, the onboarding host shows this step's title, icon and forward button.
        // SOFT_INPUT_ADJUST_NOTHING stops the window from resizing when the keyboard opens.
        if (handleNewUser) {
            presenter.isNewUser = true

            containingActivity.run {
                setTitle(resources.getString(R.string.my_profile_interests))
                setIcon(R.drawable.ic_mutual_tags)
                enableForward()
            }
            activity?.let {
                it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart, so the presenter and the premium handler are stopped whenever the
        // fragment stops.
        presenter.onStop()
        premiumHandler.onStop()
    }

    private fun showAlertDialog(alertDialog: AlertDialog) {
        context?.let {
            getAlertDialogBuilder(it, alertDialog)?.let { dialogBuilder ->
                activity?.let {
                    // The dialog is shown only while the activity is neither finishing nor
                    // reported as not running, so none is attached to a screen that is going away.
                    if (!it.isFinishing && isRunning(it))
                        showAlertDialogWithDefaultInsets(dialogBuilder)
                }
            }
        }
    }

    override fun updateState(state: InterestsPresenter.State) {
        // Posts to the UI thread so the presenter may call from any thread. Only AlertDialog
        // states show a dialog; a null dialog or any other type does nothing.
        activity?.runOnUiThread {
            state.dialog?.let { dialog ->
                if (dialog is AlertDialog) {
                    showAlertDialog(dialog)
                }
            }
        }
    }

    override fun finish() {
        // The key and the bundle entry share one name, so a listener on that key in the previous
        // screen receives true before the pop.
        setFragmentResult("result_back_from_edit_profile_screen", bundleOf("result_back_from_edit_profile_screen" to true))
        navController?.popBackStack()
    }

    override fun onContinue() {
        // Forwards the continue event to each onboarding target present: the host activity, the
        // onboarding view model, or both.
        if (::containingActivity.isInitialized) {
            containingActivity.onContinue()
        }
        onboardingViewModel?.onContinue()
    }

	/**
	 * Returns null when the fragment is detached, and logs the error code and message instead of
	 * building a dialog.
	 */
	override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog? =
		context?.let {
            getSupportDialog(
                SupportRequest(
                context = it,
                dismissCallback = dismissCallback,
                messageId = messageId,
                melviNiaHandler = melviNiaHandler,
                customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                user = if (::user.isInitialized) user else getEmptySimpleUser(),
                isPremium = premiumHandler.isPremium(),
                fragManager = childFragmentManager,
                errorCode = errorCode,
                errorMessage = errorMessage
            )
            )
        } ?: run {
			Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
			null
		}

    companion object {
        /**
         * Opens NewEditProfileFragmentActivity with "destination" set to "interests" and the user
         * id under "user_id".
         */
        fun start(context: Activity, userId: Long) {
            val intent = Intent(context, NewEditProfileFragmentActivity::class.java)
            intent.putExtra("destination", "interests")
            intent.putExtra(
                "user_id",
                userId
            )
            context.startActivity(intent)
        }
    }
}
