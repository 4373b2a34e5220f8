/*
 * Shows the photo-upload screen in Compose and hands all photo logic to an injected presenter,
 * which calls back through UploadPhotoPresenter.View. The host is found in onAttach (an
 * edit-profile activity or an onboarding activity), or an OnboardingViewModel is assigned from
 * outside; the continue button and header are driven on whichever of these is present. A chosen
 * image goes from the system picker to CropImageActivity and then to presenter.uploadPhoto. The
 * presenter's state and user are mirrored into an activity-scoped view model, and onStart and the
 * crop result read them back so the list survives the fragment being stopped or recreated.
 */
package com.prilaren.editVersion3.uploadPhoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.prilaren.C
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.AnnotatedClickableText
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.AnnotatedStringObject
import com.prilaren.dataobjects.PhotoData
import com.prilaren.edit.photo.cropImage.CropImageActivity
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.newMain.EditProfileInteractor
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import timber.log.Timber

class UploadPhotoFragment : Fragment(), UploadPhotoPresenter.View {

    @Inject
    lateinit var presenter: UploadPhotoPresenter
    /**
     * Not injected: assigned in onAttach only when the attaching context implements
     * EditProfileInteractor. If the context also implements OnboardingInteractor, only this field
     * is set, because the when picks its first matching branch.
     */
    lateinit var editProfileInteractor: EditProfileInteractor
    /**
     * Assigned in onAttach only when the context is an OnboardingInteractor and not an
     * EditProfileInteractor; every use is guarded by isInitialized.
     */
    lateinit var containingActivity: OnboardingInteractor
    // Which host is present, for the screen's helper classes (lateinit is only checkable here).
    internal val hasEditProfileInteractor get() = ::editProfileInteractor.isInitialized
    internal val hasContainingActivity get() = ::containingActivity.isInitialized
    /**
     * Assigning a view model replays what the fragment has already recorded: forward now saves
     * through the presenter, the view model's own continue button is hidden, forward is enabled or
     * disabled from shouldEnableContinueButton, and the header is shown if onStart has already
     * run. Setting null changes only the field.
     */
    var onboardingViewModel: OnboardingViewModel? = null
        set(value) {
            field = value
            value?.setOnForwardCompletionHandler {
                presenter.onSave(true)
            }
            value?.addContinueButtonVisible(false)
            if(shouldEnableContinueButton) {
                value?.enableForward()
            } else  {
                value?.disableForward()
            }
            if(shouldShowHeader) {
                value?.showHeader()
            }
        }

    /**
     * Set to true in onStart, so a view model assigned after the first start shows the header
     * straight away.
     */
    var shouldShowHeader: Boolean = false

    /**
     * Kept in step by enableContinueButton and disableContinueButton so the onboardingViewModel
     * setter can replay the last state.
     */
    var shouldEnableContinueButton: Boolean = false

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * Receives results through onActivityResult.
     */
    private val callBackManager = CallbackManager.Factory.create()

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    var navController: NavController? = null

    /**
     * Filled asynchronously by the getUser callback in setup; getSupportModal checks isInitialized
     * and falls back to an empty user if the callback has not yet arrived.
     */
    lateinit var user: SimpleUser


    /**
     * Scoped to the activity, so its values outlive this fragment's view and instance as long as
     * the activity lives.
     */
    internal val uploadPhotoViewModel: UploadPhotoViewModel by activityViewModels()

    /**
     * Both launchers are registered in setup; the picker's callback starts the crop launcher.
     */
    private var imagePickerResultLauncher: ActivityResultLauncher<Intent>? = null
    private var cropPhotoResultLauncher: ActivityResultLauncher<Intent>? = null


    var isNewUser : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must come before setup, which uses the presenter, simpleUserHandler and premiumHandler.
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
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background),
            ) {
                UploadPhotoPreviewContent(this@UploadPhotoFragment)()
            }
        }
    }

    @Composable
    private fun ToolsPreviewNoPhoto() {
        AppPreview {
            Surface {
                UploadPhotoFragmentToolsPreviewNoPhotoContent(this@UploadPhotoFragment)
            }
        }
    }

    @Composable
    private fun ToolsPreviewPhotos() {
        AppPreview {
            Surface {
                UploadPhotoFragmentToolsPreviewPhotosContent(this@UploadPhotoFragment)
            }
        }
    }

    var destinationsNavController: DestinationsNavigator? = null

    /**
     * The top bar appears only under the edit-profile host or in a tooling preview. The bottom bar
     * shows the photo guidelines, with less bottom padding (30dp instead of 50dp) under the
     * onboarding activity.
     */
    @Composable
    internal fun Screen(photoList: List<PhotoData>) {
        Scaffold(topBar = {
            if(::editProfileInteractor.isInitialized || LocalInspectionMode.current) {
                NavBar(
                    item = NavBarItem(
                        iconId = R.drawable.ic_upload_photos,
                        titleId = R.string.photos_photos,
                        onCLick = { onBackPressed() },
                        type = NavBarType.UPLOAD_PHOTOS
                    )
                )
            }

        }, bottomBar = {
            val annotatedStringObjects = listOf(
                AnnotatedStringObject(
                    string = stringResource(R.string.photos_photo_guideline_1),
                    onClick = null,
                    urlToOpen = "",
                    analyticString = ""
                ),
                AnnotatedStringObject(
                    string = stringResource(R.string.photos_photo_guideline_2),
                    onClick = ::openLink,
                    urlToOpen = C.socialMediaLinks.photoGuidelines,
                    analyticString = "photo_guidelines_blog_post_visited"
                ),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background)
                    .padding(
                        top = AppTheme.spaces.medium,
                        bottom = if (::containingActivity.isInitialized) 30.dp else 50.dp
                    ),
                Arrangement.Top,
                Alignment.CenterHorizontally
            ) {
                // The first guideline has no click handler and empty URL and analytics strings, so
                // it renders as plain text; the second routes through openLink with its analytics
                // event name.
                AnnotatedClickableText(
                    textStyle = AppTheme.typography.body4,
                    textColor = AppTheme.colors.textPrimary,
                    annotatedList = annotatedStringObjects
                )
            }
        },
            content = { innerPadding ->
                UploadPhotoFragmentScreenContent(photoList, this@UploadPhotoFragment)(innerPadding)
            })
    }


    /**
     * Both indexes are passed to the presenter unchanged; reordering and persisting happen there.
     */
    internal fun onPhotoMoved(from: Int, to: Int) {
        presenter.onPhotoMoved(from, to)
    }


    internal fun onPhotoDelete(url: String) {
        presenter.onPhotoDeleteClicked(url)
    }

    private fun setup() {
        // A NavController is fetched only for the edit-profile host or when the old onboarding
        // flag is on; otherwise it stays null and finish() continues the onboarding flow instead
        // of popping the back stack.
        if (::editProfileInteractor.isInitialized || oldOnboardingEnabled) {
            navController = findNavController()
        }

        // Starts disabled; the presenter enables the button later through
        // handleContinueButtonEnabledStatus.
        disableContinueButton()
        arguments?.let { bundle ->
            isNewUser = UploadPhotoFragmentArgs.fromBundle(bundle).isNewUser
        }

        // Asynchronous: user stays uninitialized until this callback runs.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

        premiumHandler.getPremium()
        // Reacts only to RESULT_OK with a content URI; a cancelled pick does nothing. The picked
        // URI is passed to the crop activity as a string under photo_id, and the presenter decides
        // the is_first_photo flag.
        imagePickerResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val imageUri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && imageUri != null) {
                if (::containingActivity.isInitialized) {
                    containingActivity.hideHeader()
                }
                // start cropping activity for result
                context?.also {
                    val intent = Intent(it, CropImageActivity::class.java)
                    intent.putExtra("source", "camera_roll")
                    intent.putExtra("photo_id", imageUri.toString())
                    intent.putExtra("is_first_photo", presenter.isFirstPhoto())
                    // cropPhotoResultLauncher is assigned later in this same method, but this
                    // callback only runs after a pick, by which time it is set.
                    cropPhotoResultLauncher?.launch(intent)
                }
            }
        }
        // On success the presenter is reloaded from the view model before uploading, so the new
        // photo is added to the last mirrored list rather than whatever the presenter held while
        // the crop activity was in front. On cancel or a missing URI, the presenter's shared
        // deletingLastPhoto flag is reset.
        cropPhotoResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val croppedPhotoUri = result.data?.getStringExtra("cropped_phot_uri")
            if (result.resultCode == Activity.RESULT_OK && croppedPhotoUri != null) {
                uploadPhotoViewModel.uploadPhotoState.value?.let { presenter.state = it }
                uploadPhotoViewModel.uploadPhotosUser.value?.let {
                    presenter.user = it
                }
                presenter.hideLoader()
                // If the URI has no path, a File with an empty path is handed to the presenter.
                presenter.uploadPhoto(File(Uri.parse(croppedPhotoUri).path ?: ""))
                presenter.handleContinueButtonEnabledStatus()
            } else {
                UploadPhotoPresenter.deletingLastPhoto = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // At most one host field is set per attach; a context implementing neither leaves both
        // uninitialized.
        when (context) {
            is EditProfileInteractor -> {
                editProfileInteractor = context
            }
            is OnboardingInteractor -> {
                containingActivity = context
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let { Analytics.setCurrentScreen(it, "Upload Photos", null) }
        presenter.onStart()
        activity?.setLightStatusBar()
        // On the first start the photos are fetched and the flag is set first, so later starts
        // restore the presenter's state and user from the view model instead of fetching again. A
        // null flag skips both.
        when (uploadPhotoViewModel.hasGottenInitalPhotos.value) {
            false -> {
                uploadPhotoViewModel.setHasGottenInitalPhotos(true)
                presenter.getPhotos()
            }
            true -> {
                uploadPhotoViewModel.uploadPhotoState.value?.let { presenter.state = it }
                uploadPhotoViewModel.uploadPhotosUser.value?.let {
                    presenter.user = it
                }
                presenter.handleContinueButtonEnabledStatus()
            }
            null -> {}
        }

        // Back presses from the edit-profile activity are routed here. Clearing isNewUser lets
        // onBackPressed reach the presenter even if the navigation argument said otherwise.
        if (::editProfileInteractor.isInitialized) {
            editProfileInteractor.onBackPressAlternative = { onBackPressed() }
            isNewUser = false
        }


        // Forward under the onboarding activity saves through presenter.onSave(true), matching the
        // handler set on the view model.
        if (::containingActivity.isInitialized) {
            containingActivity.apply {
                setOnForwardCompletionHandler {
                    presenter.onSave(true)
                }
                showHeader()
                setNavBarColor(dark = true)
            }
        }

        shouldShowHeader = true

        if (::containingActivity.isInitialized) {
            containingActivity.let {
                // The title, icon and hidden forward count are applied only for new users.
                if(isNewUser) {
                    it.setTitle(getString(R.string.photos_photos))
                    it.setIcon(R.drawable.ic_upload_photos)
                    it.showHideForwardCount(false)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    fun canBackPress(): Boolean {
        return !::presenter.isInitialized ||
            presenter.state.photos.firstOrNull { it.url.contains("app://spinner/") } == null
    }

    fun onBackPressed() {
        // New users cannot go back from this screen; the call is ignored.
        if (!isNewUser) {
            presenter.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also passed to the Facebook CallbackManager, which handles any that belong
        // to it.
        callBackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        context?.also {
            getAlertDialogBuilder(it, dialog).also { builder ->
                val activity = activity
                // The dialog is shown only while the activity is neither finishing nor stopped;
                // otherwise it is dropped silently.
                if (activity?.isFinishing == false && activity.isRunning()) {
                    builder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    /**
     * Reports an error through the presenter when the fragment is detached or openUrl returns
     * false.
     */
    internal fun openLink(url: String, analytic: String?) {
        val context = context
        if (context != null) {
            if (!openUrl(context, url, analytic)) {
                showCantOpenLinkError()
            }
        } else {
            showCantOpenLinkError()
        }
    }

    private fun showCantOpenLinkError() {
        presenter.onError(
            R.string.error_cant_open_url,
            null,
            "can't open photo guidelines link"
        )
    }

    private fun startCameraRollPhotoPick() {
        // If setup has not yet registered the launcher, the click does nothing.
        imagePickerResultLauncher?.also { pickPhotoResultLauncher ->
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            pickPhotoResultLauncher.launch(intent)
        }
    }


    override fun finish() {
        // Deferred until the fragment is resumed. The photo list is published under
        // result_profile_pic_changed before navigating. With a NavController it pops only when
        // canBackPress allows; without one it continues the onboarding flow.
        lifecycleScope.launchWhenResumed {
            setFragmentResult(
                "result_profile_pic_changed",
                bundleOf("photo_list" to presenter.getPhotoList())
            )
            if (navController != null) {
                if (canBackPress()) {
                    navController?.popBackStack()
                }
            } else {
                onContinue()
            }
        }
    }



    /**
     * Of the presenter's state, only an AlertDialog is acted on here; the photo list reaches the
     * UI through the view model.
     */
    override fun updateState(state: UploadPhotoPresenter.State) {
        activity?.runOnUiThread {
            val dialog = state.dialog
            if (dialog is AlertDialog) {
                showAlertDialog(dialog)
            }
        }
    }

    override fun onPhotoAddClicked() {
        startCameraRollPhotoPick()
    }

    /**
     * Posted to the UI thread. These view-model values are what onStart and the crop result read
     * back into the presenter.
     */
    override fun setStateToViewModel() {
        activity?.runOnUiThread {
            uploadPhotoViewModel.addPhotos(presenter.state.photos)
            uploadPhotoViewModel.setUploadPhotoState(presenter.state)
            uploadPhotoViewModel.setUploadPhotoUser(presenter.user)
        }
    }

    override fun handleSaveSuccess() {
        finish()
    }

    override fun onContinue() {
        // An assigned view model takes priority; the onboarding activity is used only when there
        // is none, and with neither this does nothing.
        if (onboardingViewModel != null) {
            onboardingViewModel?.onContinue()
        } else if (::containingActivity.isInitialized) {
            containingActivity.onContinue()
        }
    }

    /**
     * Posted to the UI thread, so the recorded flag changes only if an activity is attached.
     */
    override fun enableContinueButton() {
        activity?.runOnUiThread {
            if (::containingActivity.isInitialized) {
                containingActivity.enableForward()
            }
            onboardingViewModel?.enableForward()
            shouldEnableContinueButton = true
        }
    }

    override fun disableContinueButton() {
        activity?.runOnUiThread {
            if (::containingActivity.isInitialized) {
                containingActivity.disableForward()
            }
            onboardingViewModel?.disableForward()
            // Recorded so that a view model assigned later receives the same disabled state.
            shouldEnableContinueButton = false
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Returns null and logs the error code and message when the fragment has no context.
        // Otherwise the dialog carries the premium status and the cached user, or an empty user if
        // getUser has not answered yet.
        return context?.let {
            getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = it,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = if (::user.isInitialized) user else getEmptySimpleUser(),
                    isPremium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    fragManager = childFragmentManager,
                    errorMessage = errorMessage
                )
            )
        } ?: Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage").let { null }
    }

    /**
     * Read once when the fragment is constructed; setup uses it to decide whether to fetch a
     * NavController.
     */
    val oldOnboardingEnabled = DynamicConfig.getBoolean("old_onboarding_enabled")
}
