/*
 * Lets a user add, crop, reorder, delete and save profile photos, either during onboarding or from
 * profile editing. UploadPhotoPresenter holds the photo state and logic and calls back through the
 * View interface this fragment implements. Presenter state is copied into activity-scoped view
 * models and restored on later starts and after cropping, so it survives the fragment being
 * rebuilt. Adding a photo chains two activity-result launchers: a system content picker, then
 * CropImageActivity, whose cropped file goes to presenter.uploadPhoto. Whether the host activity
 * implements EditProfileInteractor picks the mode: back-stack navigation for editing, or the
 * onboarding view model's forward control.
 */
package com.prilaren.editProfile.uploadPhoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.dataobjects.PhotoData
import com.prilaren.edit.photo.cropImage.CropImageActivity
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
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.main.EditProfileInteractor
import com.prilaren.onboarding.OnboardingViewModel
import com.prilaren.runOnUiThreadUtil
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the presenter's View; most callbacks hop to the UI thread before touching view models,
 * so the presenter can call them from any thread.
 */
class UploadPhotoFragment: Fragment(), UploadPhotoPresenter.View {

    /**
     * Activity-scoped, so these instances are shared with other fragments in the same activity and
     * outlive this fragment's view.
     */
    val onboardingViewModel: OnboardingViewModel by activityViewModels()
    internal val uploadPhotoViewModel: UploadPhotoViewModel by activityViewModels()
    private val seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel by activityViewModels()
    private val seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel by activityViewModels()

    /**
     * Assigned in setup; the picker launcher's callback launches the crop launcher, so both must
     * be registered.
     */
    private var cropPhotoResultLauncher: ActivityResultLauncher<Intent>? = null
    private var imagePickerResultLauncher: ActivityResultLauncher<Intent>? = null

    @Inject lateinit var presenter: UploadPhotoPresenter
    @Inject lateinit var premiumHandler: PremiumHandler
    @Inject lateinit var melviNiaHandler: MelviNiaHandler
    @Inject lateinit var simpleUserHandler: SimpleUserInteractor

    /**
     * Only receives results forwarded from onActivityResult.
     */
    private val callBackManager = CallbackManager.Factory.create()
    var navController: NavController? = null
    lateinit var editProfileInteractor: EditProfileInteractor
    // Whether the edit-profile host is present, for the screen's helpers (a lateinit read would throw).
    internal val hasEditProfileInteractor get() = ::editProfileInteractor.isInitialized
    /**
     * True when the host is not an EditProfileInteractor, i.e. onboarding; onStart clears it again
     * when an interactor is present.
     */
    var isNewUser: Boolean = false
    /**
     * Remembered so a later onAttach can restore the onboarding forward control to the same
     * enabled state.
     */
    var shouldEnableContinueButton = false
    /**
     * Set in onStart, so the header is shown only when the fragment attaches again after having
     * started once.
     */
    var shouldShowHeader = false
    /**
     * Filled asynchronously by setup; getSupportModal checks isInitialized and falls back to an
     * empty user.
     */
    lateinit var user: SimpleUser


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before setup, which immediately uses presenter, simpleUserHandler
        // and premiumHandler.
        AndroidSupportInjection.inject(this)
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    @Preview
    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)
            ) {
                PreviewContent()
            }
        }
    }

    @Preview
    @Composable
    private fun ToolsPreviewPhotos() {
        AppPreview {
            Surface {
            }
        }
    }

    @Preview
    @Composable
    private fun ToolsPreviewNoPhoto() {
        AppPreview {
            Surface {
                Screen(emptyList())
            }
        }
    }

    @Composable
    internal fun Screen(list: List<PhotoData>) {
        // Preview mode has no activity, so the view model is skipped and the screen renders as
        // outside onboarding.
        val isInOnboarding = if (LocalInspectionMode.current) {
            false
        } else {
            // Two nullable levels are unwrapped: the observed LiveData content and its own value;
            // null at either level counts as not onboarding.
            uploadPhotoViewModel.isInOnboarding().observeAsState().value?.value ?: false
        }
        Scaffold(
            topBar = {
                if (::editProfileInteractor.isInitialized || LocalInspectionMode.current) {
                    NavBar(
                        NavBarItem(
                            iconId = R.drawable.ic_upload_photos,
                            titleId = R.string.photos_photos,
                            onCLick = { onBackPressed() },
                            type = NavBarType.UPLOAD_PHOTOS
                        )
                    )
                }
            },
            bottomBar = {
                // The photo guidelines; saving is the back press (editing) or onboarding's forward.
                Body(isInOnboarding)
            }
        ) { paddingValues ->
            ScreenContent(list, isInOnboarding, paddingValues)
        }
    }

    /**
     * Reordering and deletion go straight to the presenter, which owns the photo list.
     */
    internal fun onPhotoMoved(fromPosition: Int, toPosition: Int) {
        presenter.onPhotoMoved(fromPosition, toPosition)
    }

    internal fun onPhotoDelete(url: String) {
        presenter.onPhotoDeleteClicked(url)
    }

    private fun setup() {
        // In onboarding there is no interactor, so navController stays null and finish continues
        // onboarding instead of popping.
        if (::editProfileInteractor.isInitialized) {
            navController = findNavController()
        }
        disableContinueButton()
        // The user arrives asynchronously; until the callback runs, user is uninitialized.
        simpleUserHandler.getUser(presenter.userId) {
            this.user = it
        }
        premiumHandler.getPremium()

        imagePickerResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result.data?.data?.let { photoUri ->
                if (result.resultCode == Activity.RESULT_OK && context != null) {
                    val intent = Intent(context, CropImageActivity::class.java)
                    // The crop screen gets the source tag, the picked URI as a string, and whether
                    // this is the user's first photo.
                    intent.putExtra("source", "camera_roll")
                    intent.putExtra("photo_id", photoUri.toString())
                    intent.putExtra("is_first_photo", presenter.isFirstPhoto())
                    cropPhotoResultLauncher?.launch(intent)
                }
            }
        }
        cropPhotoResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val cropped = result.data?.getStringExtra("cropped_phot_uri")
            if (result.resultCode == Activity.RESULT_OK && cropped != null) {
                // Set state after user comes back from cropping
                uploadPhotoViewModel.uploadPhotoState.value?.let {
                    // The presenter may not hold current state after the crop activity covered
                    // this screen, so the view model copies are restored before uploading.
                    presenter.state = it
                }
                uploadPhotoViewModel.uploadPhotosUser.value?.let {
                    presenter.user = it
                }

                presenter.hideLoader()
                // Uses the URI's path as a file path; a URI with no path gives an empty path.
                presenter.uploadPhoto(File(Uri.parse(cropped).path ?: ""))
                presenter.handleContinueButtonEnabledStatus()
            } else {
                // On cancel or a missing crop, the presenter's static deleting-last-photo flag is
                // reset to false.
                UploadPhotoPresenter.deletingLastPhoto = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditProfileInteractor) {
            editProfileInteractor = context
        }
        // Example: an onboarding host that is not an EditProfileInteractor gives isNewUser true,
        // so the onboarding forward action saves with onSave(true) and the continue button is
        // hidden.
        this.isNewUser = context !is EditProfileInteractor
        uploadPhotoViewModel.addIsInOnboarding(isNewUser)
        if (this.isNewUser) {
            onboardingViewModel.setOnForwardCompletionHandler {
                presenter.onSave(true)
            }
            onboardingViewModel.addContinueButtonVisible(false)
            // Restores the forward control from the last value set by enable or
            // disableContinueButton.
            if (shouldEnableContinueButton) {
                onboardingViewModel.enableForward()
            } else {
                onboardingViewModel.disableForward()
            }
            if (shouldShowHeader) {
                onboardingViewModel.showHeader()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(it, "Upload Photos", null)
        }
        presenter.onStart()
        activity?.let { setLightStatusBar(it) }
        // First start fetches photos from the presenter; later starts (e.g. after returning from
        // another screen) restore state, user and the continue button from the view model. A null
        // flag skips both.
        val hasGottenInitialPhotos = uploadPhotoViewModel.hasGottenInitalPhotos.value
        hasGottenInitialPhotos?.let { hasGotten ->
            if (!hasGotten) {
                uploadPhotoViewModel.setHasGottenInitalPhotos(true)
                presenter.getPhotos()
            } else { // Restore the state kept in the view model
                uploadPhotoViewModel.uploadPhotoState.value?.let {
                    presenter.state = it
                }
                uploadPhotoViewModel.uploadPhotosUser.value?.let {
                    presenter.user = it
                }
                presenter.handleContinueButtonEnabledStatus()
            }
        }
        if (::editProfileInteractor.isInitialized) {
            // The edit-profile host routes its back press here, so back is handled by the
            // presenter.
            editProfileInteractor.onBackPressAlternative = {
                onBackPressed()
            }
            this.isNewUser = false
        }
        shouldShowHeader = true
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    fun canBackPress(): Boolean {
        return if (!::presenter.isInitialized) {
            true
        } else {
            val isSomePhotosStillLoading = presenter.state.photos.any {
                it.url.contains("app://spinner/")
            }
            !isSomePhotosStillLoading
        }
    }

    fun onBackPressed() {
        // In onboarding the back press is ignored here.
        if (!this.isNewUser) {
            presenter.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards legacy activity results to the Facebook CallbackManager; the photo picker and
        // crop use the launchers instead.
        callBackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Show the dialog held in the presenter's state
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let {
            val alertDialogBuilder = getAlertDialogBuilder(it, dialog)
            activity?.let { uiActivity ->
                if (uiActivity.isFinishing || !uiActivity.isRunning()) {
                    return
                }
                showAlertDialogWithDefaultInsets(alertDialogBuilder)
            }
        }
    }

    /**
     * Open a url with an analytic, showing an error if it can't be opened
     */
    internal fun openLink(url: String, analytic: String) {
        // Shows the error both when there is no context and when openUrl reports failure.
        context?.let {
            if (!openUrl(it, url, analytic)) {
                showCantOpenLinkError()
            }
        } ?: showCantOpenLinkError()
    }

    private fun showCantOpenLinkError() {
        // The string resource is the user-facing error; the last argument is a plain description
        // for logging.
        presenter.onError(R.string.error_cant_open_url, null, "can't open photo guidelines link")
    }

    private fun startCameraRollPhotoPick() {
        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        photoPickerIntent.type = "image/*"
        imagePickerResultLauncher?.launch(photoPickerIntent)
    }

    override fun updateState(state: UploadPhotoPresenter.State) {
        activity?.runOnUiThread {
            val dialog = state.dialog
            // Only the dialog part of the state is rendered here.
            if (dialog is AlertDialog) {
                showAlertDialog(dialog)
            }
        }
    }

    override fun onPhotoAddClicked() {
        startCameraRollPhotoPick()
    }

    override fun setStateToViewModel() {
        activity?.runOnUiThread {
            // Photos, the whole state and the user are copied so onStart and the crop callback can
            // restore them into the presenter.
            uploadPhotoViewModel.addPhotos(presenter.state.photos)
            uploadPhotoViewModel.setUploadPhotoState(presenter.state)
            uploadPhotoViewModel.setUploadPhotoUser(presenter.user)
        }
    }

    override fun setPhotosEdited() {
        runOnUiThreadUtil {
            // Marks both see-who-likes-me screens to refetch empty suggestions, since edited
            // photos may change them.
            seeWhoLikesMeLockedViewModel.setShouldRefetchEmptySuggestions(true)
            seeWhoLikesMePremiumViewModel.setShouldRefetchEmptySuggestions(true)
        }
    }

    override fun finish() {
        lifecycleScope.launch {
            // Waits until the fragment is resumed, so the fragment result and navigation never
            // happen while it is stopped.
            this@UploadPhotoFragment.lifecycle.withResumed {
                // Listeners get the presenter's photo list under this key before any navigation.
                setFragmentResult(
                    "result_profile_pic_changed",
                    bundleOf("photo_list" to presenter.getPhotoList())
                )
                if (navController != null) {
                    // In edit mode the screen pops only when no photo is still loading; otherwise
                    // it stays open.
                    if (canBackPress()) {
                        if (presenter.photosEdited) {
                            setPhotosEdited()
                        }
                        navController?.popBackStack()
                    }
                } else {
                    // A null navController means onboarding, so the flow moves forward instead.
                    onContinue()
                }
            }
        }
    }

    override fun handleSaveSuccess() {
        finish()
    }

    override fun onContinue() {
        onboardingViewModel.onContinue()
    }

    override fun enableContinueButton() {
        activity?.runOnUiThread {
            // The flag is stored too so a later onAttach can re-enable forward.
            onboardingViewModel.enableForward()
            shouldEnableContinueButton = true
        }
    }

    override fun disableContinueButton() {
        activity?.runOnUiThread {
            // The flag is stored too so a later onAttach can keep forward disabled.
            onboardingViewModel.disableForward()
            shouldEnableContinueButton = false
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Local copy so the null check holds for the rest of the method.
        val context = context
        if (context != null) {
            return getSupportDialog(
                SupportRequest(
                    context = context, messageId = messageId, dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    user = if (::user.isInitialized) { user } else { getEmptySimpleUser() },
                    isPremium = premiumHandler.isPremium(), fragManager = childFragmentManager,
                    errorCode = errorCode, errorMessage = errorMessage, customFAQArticleIds = getListOfPrilaRenFAQArticleIds()
                ))
        }
        // Without a context no dialog can be built, so the error is logged and null returned.
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }
}
