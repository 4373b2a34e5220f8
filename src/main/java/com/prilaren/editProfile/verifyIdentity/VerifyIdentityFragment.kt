/*
 * Runs a three-step identity check inside a child container: an intro screen, a camera screen and
 * a final review screen take turns in R.id.verify_frag. The screens call back through
 * VerifyIdentityInteractor, and the presenter reports back through VerifyIdentityPresenter.View.
 * Shared data is pushed into an activity-scoped VerifyIdentityViewModel so the Compose nav bar and
 * the screens can observe it: the pose list, the chosen pose, the final photo and the loader flag.
 * Inside the edit-profile host the flow ends by popping the NavController; in onboarding it ends
 * by advancing the OnboardingViewModel. Devices without a camera pick a pose in a separate
 * activity and email a photo of it instead.
 */
package com.prilaren.editProfile.verifyIdentity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.composables.AppPreview
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.databinding.FragmentVerifyIdentityBinding
import com.prilaren.dataobjects.Pose
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.editVersion3.verifyIdentity.camera.CameraNew
import com.prilaren.editVersion3.verifyIdentity.camera.CameraSupport
import com.prilaren.editProfile.verifyIdentity.screens.VerifyIdentity1Fragment
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityPosePickerNoCameraActivity
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyIdentity2Fragment
import com.prilaren.editProfile.verifyIdentity.screens.VerifyIdentity3Fragment
import com.prilaren.getFileFromUrl
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.main.EditProfileInteractor
import com.prilaren.onboarding.OnboardingViewModel
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Acts both as the presenter's view and as the interactor handed to each screen fragment, so
 * screens and presenter only talk to each other through this class.
 */
class VerifyIdentityFragment : Fragment(), VerifyIdentityPresenter.View, VerifyIdentityInteractor {

    /**
     * Holds the Destination tag of the screen now shown. removeFrag uses it to find the fragment
     * to drop, and onResume keeps forward disabled unless it equals third.
     */
    private var currentFragmentTag: String = ""
    lateinit var binding: FragmentVerifyIdentityBinding
    /**
     * Kept so onDestroyView can remove each screen that was added.
     */
    private var screen1Fragment: VerifyIdentity1Fragment? = null
    private var screen2Fragment: VerifyIdentity2Fragment? = null
    private var screen3Fragment: VerifyIdentity3Fragment? = null

    /**
     * Filled by handleGetPoseListSuccess and passed to the no-camera picker; it stays null until
     * the presenter's pose list arrives.
     */
    private var poseList: ArrayList<Pose>? = null

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor
    /**
     * Assigned asynchronously by the getUser callback in setup, so getSupportModal checks
     * isInitialized and falls back to an empty user.
     */
    lateinit var user: SimpleUser

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * onAttach sets this from the host type, but setup then overwrites it from the navigation
     * arguments when they exist.
     */
    var isNewUser = false

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * Set only when the host implements EditProfileInteractor; in onboarding it stays null, so
     * every popBackStack call here does nothing.
     */
    var navController: NavController? = null
    private var fromDebugMenu = false

    private var shouldShowTabBarOnClose = false

    /**
     * Assigned only in onAttach when the context implements it; its isInitialized check serves
     * throughout as the test for running inside edit profile.
     */
    lateinit var editProfileInteractor: EditProfileInteractor

    @Inject
    lateinit var presenter: VerifyIdentityPresenter

    /**
     * Injected by name and placed in the no-camera email subject and body.
     */
    @Inject
    @field:Named("user__id")
    @JvmField
    var userId: String = ""

    var cameraSupport: CameraSupport? = null
    /**
     * Set by setPose. getPose and showKeepPhotoAlert check isInitialized because no pose exists
     * until a screen picks one.
     */
    lateinit var currentPose: Pose

    val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val verifyIdentityViewModel: VerifyIdentityViewModel by activityViewModels()

    /**
     * Whatever the email app returns, the flow finishes as not uploaded, so no pending result is
     * sent.
     */
    private val noCameraEmailResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenterFinish()
    }

    /**
     * On RESULT_OK with a "pose" extra the chosen pose is emailed. Any non-OK result, such as a
     * cancel, shows the no-camera alert again. RESULT_OK without the extra does nothing.
     */
    private val choosePoseResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val intent = activityResult.data
        if (activityResult.resultCode == Activity.RESULT_OK) {
            if (intent != null && intent.hasExtra("pose")) {
                intent.extras?.let { extras ->
                    val pose = extras.getParcelable<Pose>("pose")!!
                    sendVerifyEmail(pose)
                }
            }
        } else {
            presenter.onNoCameraAlertNeeded()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to come first because setup immediately uses presenter, pref,
        // simpleUserHandler and premiumHandler.
        AndroidSupportInjection.inject(this)

        binding = FragmentVerifyIdentityBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }


    private fun setup() {
        // onAttach has already run by now, so this check correctly tells whether an edit-profile
        // host exists.
        if (this::editProfileInteractor.isInitialized) {
            navController = findNavController()
        }

        val fragmentTransactionInit = childFragmentManager.beginTransaction()
        // addFirstScreen commits this transaction itself.
        addFirstScreen(fragmentTransactionInit)
        binding.navBar.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching this
            // fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppPreview {
                    NavBar(
                        item = NavBarItem(
                            iconId = R.drawable.ic_profile_status_verified,
                            titleId = R.string.general_verification,
                            onBack = { onBackPressed() },
                            type = NavBarType.VERIFY_IDENTITY
                        )
                    )
                }
            }
        }
        context?.let {
            // Created after the first screen is queued; the second screen receives it later
            // through a delayed post.
            cameraSupport = CameraNew(it, pref)
        }

        // The result comes back asynchronously in handleGetPoseListSuccess.
        presenter.getPoseList()

        activity?.let { hideKeyboard(it) }
        // These arguments take precedence over the isNewUser value chosen in onAttach.
        arguments?.let {
            isNewUser = VerifyIdentityFragmentArgs.fromBundle(it).isNewUser
            fromDebugMenu = VerifyIdentityFragmentArgs.fromBundle(it).isFromDebugMenu
            shouldShowTabBarOnClose =
                VerifyIdentityFragmentArgs.fromBundle(it).shouldShowTabBarOnClose
        }

        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        premiumHandler.getPremium()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host type decides the mode: an edit-profile host hides its tab bar and marks the
        // user as existing; any other host is treated as onboarding.
        if (context is EditProfileInteractor) {
            editProfileInteractor = context
            editProfileInteractor.hideTabBar()
            isNewUser = false
        } else {
            isNewUser = true
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            Analytics.setCurrentScreen(
                it,
                "Verify Identity",
                null
            )
        }

        presenter.onStart()
        if (this::editProfileInteractor.isInitialized) {
            // Routes the host's back press to a NavController pop, and only in edit-profile mode.
            editProfileInteractor.onBackPressAlternative = {
                onBackPressed()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (this::editProfileInteractor.isInitialized) {
            editProfileInteractor.onBackPressAlternative = {}
        }
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and unregistered in onPause, so bus events reach this fragment
        // only while it is resumed.
        OttoBus.instance.register(this)
        onboardingViewModel.apply {
            // The onboarding forward button shows the keep-photo alert instead of advancing
            // directly.
            setOnForwardCompletionHandler {
                showKeepPhotoAlert()
            }
            addContinueButtonVisible(false)
            // Forward stays disabled on the first and second screens; goToFinalPage enables it
            // when the third screen is added.
            if (currentFragmentTag != Destination.third) {
                disableForward()
            }
        }
        // If a request was already sent, the flow jumps straight to the final screen.
        if (presenter.verifyRequestAlreadySent) {
            handleVerifyRequestAlreadySent()
        }
    }


    override fun onPause() {
        super.onPause()
        OttoBus.instance.unregister(this)
    }

    /**
     * Each screen is removed with commitAllowingStateLoss, which does not throw if state was
     * already saved while the view is torn down.
     */
    override fun onDestroyView() {
        screen1Fragment?.let {
            val fragment = childFragmentManager.findFragmentById(it.id)
            fragment?.let { frag ->
                childFragmentManager.beginTransaction().remove(frag)
                    .commitAllowingStateLoss()
            }
        }
        screen2Fragment?.let {
            val fragment = childFragmentManager.findFragmentById(it.id)
            fragment?.let { frag ->
                childFragmentManager.beginTransaction().remove(frag)
                    .commitAllowingStateLoss()
            }
        }
        screen3Fragment?.let {
            val fragment = childFragmentManager.findFragmentById(it.id)
            fragment?.let { frag ->
                childFragmentManager.beginTransaction().remove(frag)
                    .commitAllowingStateLoss()
            }
        }
        super.onDestroyView()
        // Cleared after the view is gone; a pending delayed setCameraSupport post would then pass
        // null.
        cameraSupport = null
    }

    internal fun onBackPressed() {
        navController?.popBackStack()
    }

    /**
     * The new screen receives its interactor only 500 ms later, so for that first half second it
     * has none. Each add method commits the caller's transaction, so callers must not commit it
     * again.
     */
    private fun addFirstScreen(fragmentTransaction: FragmentTransaction) {
        currentFragmentTag = Destination.first
        val fragment = VerifyIdentity1Fragment()
        screen1Fragment = fragment
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.interactor = this
        }, 500)
        fragmentTransaction.add(R.id.verify_frag, fragment, Destination.first)
        fragmentTransaction.commit()
    }

    /**
     * The interactor is set at once, but cameraSupport is read only when the delayed post runs,
     * 500 ms later, not when it is scheduled.
     */
    private fun addSecondScreen(fragmentTransaction: FragmentTransaction) {
        currentFragmentTag = Destination.second
        val fragment = VerifyIdentity2Fragment()
        screen2Fragment = fragment
        fragment.interactor = this
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.cameraSupport = cameraSupport
        }, 500)
        fragmentTransaction.add(R.id.verify_frag, fragment, Destination.second)
        fragmentTransaction.commit()
    }

    private fun addThirdScreen(fragmentTransaction: FragmentTransaction) {
        currentFragmentTag = Destination.third
        // Hides the camera screen directly as well as letting the caller's transaction remove the
        // old screen.
        screen2Fragment?.makeGone()
        val fragment = VerifyIdentity3Fragment()
        screen3Fragment = fragment
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.interactor = this
        }, 500)
        fragmentTransaction.add(R.id.verify_frag, fragment, Destination.third)
        fragmentTransaction.commit()
    }

    /**
     * Only queues the removal on the caller's transaction. It does nothing when no fragment
     * carries the current tag, for example if the tag was already changed.
     */
    private fun removeFrag(fragmentTransaction: FragmentTransaction) {
        val current = childFragmentManager.findFragmentByTag(currentFragmentTag)
        if (current != null) {
            fragmentTransaction.remove(current)
        }
    }

    /**
     * Skips the dialog when there is no context or the activity is finishing or not running, so a
     * late presenter update cannot show a dialog on a dead window.
     */
    private fun showAlertDialog(alertDialog: AlertDialog) {
        context?.let { context ->
            val dialogParams = getAlertDialogBuilder(context, alertDialog)
            activity?.let { activity ->
                if (!activity.isFinishing && isRunning(activity)) {
                    showAlertDialogWithDefaultInsets(dialogParams)
                }
            }
        }
    }

    /**
     * Stores the pose image in the app's external files directory under a random UUID name, so
     * repeated sends never reuse a file. It then shares it through the FileProvider authority,
     * which must match the provider declared for the app. The send's result finishes the flow
     * through noCameraEmailResultLauncher.
     */
    private fun sendVerifyEmail(pose: Pose) {
        activity?.let { activity ->
            val simulatedPosePhoto = getFileFromUrl(
                pose.url, activity.getExternalFilesDir(null),
                "tmp_pose_photo_${UUID.randomUUID()}.jpg"
            )
            val simulatedPosePhotoUri =
                FileProvider.getUriForFile(activity, "com.prilaren.provider", simulatedPosePhoto)

            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/image"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@verify-help.example"))
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.verify_identity_no_camera_subject, userId))
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.verify_identity_no_camera_body, userId.toString())
                )
                putExtra(Intent.EXTRA_STREAM, simulatedPosePhotoUri)
            }
            noCameraEmailResultLauncher.launch(emailIntent)

        }
    }

    /**
     * Needs both a chosen pose and a final photo. With a pose but no photo nothing happens; with
     * no pose the pose-not-selected alert is shown.
     */
    private fun showKeepPhotoAlert() {
        if (this::currentPose.isInitialized) {
            val finalPhoto = verifyIdentityViewModel.getFinalPhoto().value?.value
            if (finalPhoto != null) {
                presenter.onKeepPhotoAlertNeeded(finalPhoto, currentPose.id)
            }
        } else {
            presenter.onPoseNotSelectedAlertNeeded()
        }
    }

    private fun goToFinalPage() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Must run before addThirdScreen, which switches currentFragmentTag; otherwise the lookup
        // would find the new tag and remove nothing.
        removeFrag(fragmentTransaction)
        addThirdScreen(fragmentTransaction)
        onboardingViewModel.enableForward()
    }

    private fun handleVerifyRequestAlreadySent() {
        // Posted so the screen swap happens after the current onResume pass has finished.
        Handler(Looper.getMainLooper()).post {
            // When opened from the debug menu the flow stays on its first screen even though a
            // request was already sent.
            if (!fromDebugMenu) {
                goToFinalPage()
                activity?.runOnUiThread {
                    verifyIdentityViewModel.addVerifyRequestAlreadySent(true)
                }
            }

        }
    }

    /**
     * These values serve both as the child fragments' tags and as the values of
     * currentFragmentTag.
     */
    object Destination {
        const val first = "first"
        const val second = "second"
        const val third = "third"
    }

    override fun handleNoCamera() {
        // Opens the pose picker with whatever pose list has arrived; choosePoseResultLauncher
        // handles the result.
        activity?.let {
            val intent = Intent(it, VerifyIdentityPosePickerNoCameraActivity::class.java)
            intent.putParcelableArrayListExtra("pose_list", poseList)
            choosePoseResultLauncher.launch(intent)
        }
    }

    override fun handlePhotoUploadSuccess(model: VerifyIdentityPhotoUploadModel) {
        Timber.i("handlePhotoUploadSuccess entered")
        // Finishes the flow as uploaded, marks the request as sent and tells the presenter the
        // camera screen was viewed. With no activity, only the log line runs.
        activity?.runOnUiThread {
            adapterFinish(true)
            activity?.runOnUiThread {
                verifyIdentityViewModel.addVerifyRequestAlreadySent(true)
            }
            presenter.onCameraScreenViewed()
            Timber.i("handlePhotoUploadSuccess executed fully")
        } ?: Timber.i("handlePhotoUploadSuccess: activity was null so we weren't able to execute handlePhotoUploadSuccess fully")
    }

    override fun handleGetPoseListSuccess(poseList: List<Pose>) {
        activity?.runOnUiThread {
            // A copy is kept for the picker intent, and the list itself is published to the
            // screens through the view model.
            this.poseList = poseList.toArrayList()
            verifyIdentityViewModel.addPoseList(poseList)
        }
    }

    override fun presenterFinish() {
        // Finishes without the pending-verification result, because nothing was uploaded.
        adapterFinish(false)
    }

    override fun updateState(state: VerifyIdentityPresenter.State) {
        activity?.runOnUiThread {

            // The loader value is pushed only when it changes, so observers do not get repeated
            // emissions for the same state.
            if (verifyIdentityViewModel.getLoaderIsVisible().value?.value != state.transparentLoaderVisibility) {
                verifyIdentityViewModel.addLoaderIsVisible(state.transparentLoaderVisibility)
            }

            val dialog = state.dialog
            // Only AlertDialog values are shown; any other dialog type in the state is ignored
            // here.
            if (dialog is AlertDialog) {
                showAlertDialog(dialog)
            }
        }
    }

    /**
     * In edit-profile mode this sends the back result, shows the tab bar when asked and pops. In
     * onboarding it calls onContinue. Example: presenterFinish in onboarding sends no pending
     * result and only calls onContinue.
     */
    private fun adapterFinish(verifyPhotoUploaded: Boolean) {
        if (verifyPhotoUploaded) {
            setFragmentResult(
                "result_verify_identity_pending",
                bundleOf("verify_identity_pending" to true)
            )
        }
        if (this::editProfileInteractor.isInitialized) {
            setFragmentResult(
                "result_back_from_edit_profile_screen",
                bundleOf("result_back_from_edit_profile_screen" to true)
            )
            if (shouldShowTabBarOnClose) {
                editProfileInteractor.showTabBar()
            }
            navController?.popBackStack()
        } else {
            onboardingViewModel.onContinue()
        }
    }

    /**
     * Both spinner methods go through the presenter, so the loader is then driven by updateState.
     */
    override fun hideSpinner() {
        presenter.hideTransparentLoader()
    }

    override fun showSpinner() {
        presenter.showTransparentLoader()
    }

    override fun showNoCameraAlert() {
        presenter.onNoCameraAlertNeeded()
    }

    /**
     * The photo is stored before the third screen is added, so the final screen can read it from
     * the view model.
     */
    override fun setFinalPhotoAndGoToFinalScreen(photo: File) {
        activity?.runOnUiThread {
            verifyIdentityViewModel.addFinalPhoto(photo)
            goToFinalPage()
        }
    }

    /**
     * Rebuilds the final photo path from the cache directory and presenter.photoName, and rebuilds
     * the pose from the saved "pose_url" with id 0. It then enables forward, because the flow
     * resumes on a finished photo.
     */
    override fun loadFinalPhoto() {
        try {
            context?.let { context ->
                Handler(Looper.getMainLooper()).post {
                    val report = SystemDirectoryManager(context)
                    val imagePath = File(report.cacheDir, presenter.getPhotoName())
                    activity?.runOnUiThread {
                        verifyIdentityViewModel.addFinalPhoto(imagePath)
                        val url = pref
                            .getString("pose_url", "")
                        if (url != null) {
                            verifyIdentityViewModel.addPose(Pose(0, url, ""))
                        }
                    }

                    onboardingViewModel.enableForward()
                }
            }
        } catch (exception: FileNotFoundException) {
            Timber.e("final photo can't be found")
        }
    }

    /**
     * Swaps whichever screen is current for a new camera screen; retakePhoto reuses this to go
     * from the review screen back to the camera.
     */
    override fun screen1Continue() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        removeFrag(fragmentTransaction)
        addSecondScreen(fragmentTransaction)
    }

    /**
     * Returns null until setPose has run.
     */
    override fun getPose(): Pose? = if (this::currentPose.isInitialized) currentPose else null

    /**
     * Continuing from the final screen behaves like the onboarding forward button.
     */
    override fun screen3Continue() {
        showKeepPhotoAlert()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //do nothing
    }

    override fun onError(messageId: Int, message: String) {
        // Forwards the error to the presenter with no error code.
        presenter.onError(messageId, null, message)
    }

    override fun retakePhoto() {
        screen1Continue()
    }

    /**
     * The view model and the "pose_url" preference, which loadFinalPhoto reads back later, are
     * updated on the UI thread. currentPose is assigned right away on the calling thread.
     */
    override fun setPose(pose: Pose) {
        activity?.runOnUiThread {
            verifyIdentityViewModel.addPose(pose)
            pref.edit {
                putString("pose_url", pose.url)
            }
        }
        this.currentPose = pose
    }

    override fun getSupportModal(
        messageId: Int, dismissCallback: () -> Unit, errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Builds a support dialog with the loaded user or an empty one. Without a context it logs
        // the error details and returns null.
        context?.let { context ->
            return getSupportDialog(
                SupportRequest(
                    melviNiaHandler = melviNiaHandler,
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    messageId = messageId,
                    context = context,
                    fragManager = childFragmentManager,
                    isPremium = premiumHandler.isPremium(),
                    dismissCallback = dismissCallback,
                    errorCode = errorCode,
                    errorMessage = errorMessage)
            )
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

}
