/*
 * Runs a three-step identity-verification flow by swapping child screens in one container, with a
 * presenter and an activity-scoped view model behind it. Screen 1 leads to the camera screen
 * through screen1Continue, and a captured photo leads to the final screen through
 * setFinalPhotoAndGoToFinalScreen. Presenter callbacks move onto the UI thread and push their
 * results into the view model. The host may be an edit-profile activity, an onboarding activity,
 * or an externally assigned OnboardingViewModel, and adapterFinish picks the exit path from which
 * one is present and the old-onboarding flag. Without a camera, a pose picker activity returns a
 * pose, which is emailed as an attachment.
 */
package com.prilaren.editVersion3.verifyIdentity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.getFileFromUrl
import com.prilaren.composables.AppPreview
import com.prilaren.databinding.FragmentVerifyIdentityBinding
import com.prilaren.dataobjects.Pose
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.editVersion3.verifyIdentity.camera.CameraNew
import com.prilaren.editVersion3.verifyIdentity.camera.CameraSupport
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyIdentity1Fragment
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyIdentity2Fragment
import com.prilaren.editVersion3.verifyIdentity.screens.VerifyIdentity3Fragment
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.newMain.EditProfileInteractor
import com.prilaren.newOnboardingV2.OnboardingViewModel
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The fragment serves as the presenter's View and as the interactor that the child screens call
 * back into, handing itself out as `this`.
 */
@Suppress("LeakingThis")
class VerifyIdentityFragment :
    Fragment(),
    VerifyIdentityPresenter.View,
    VerifyIdentityInteractor {

    /**
     * Created in setup when a context exists, handed to the camera screen after a delay, and
     * cleared in onDestroyView.
     */
    var cameraSupport: CameraSupport? = null
    /**
     * These three fields keep the child screen instances so onDestroyView can remove them and
     * addThirdScreen can hide the camera screen.
     */
    private var screen1Fragment: VerifyIdentity1Fragment? = null
    private var screen2Fragment: VerifyIdentity2Fragment? = null
    private var screen3Fragment: VerifyIdentity3Fragment? = null
    /**
     * Holds one of the Destination tags. removeFrag looks up the current screen by this tag, so it
     * must run before an add method overwrites it. onResume reads it to decide whether forward
     * stays disabled.
     */
    private var currentFragmentTag = ""
    /**
     * Read from the navigation arguments and forced false in onStart when an edit-profile host is
     * attached. It selects onContinue over finish in adapterFinish.
     */
    var isNewUser = false
    /** Set by the first onboarding navigator, whose host continues the flow as the old onboarding's does. */
    var inNewOnboarding2Flow = false
    /**
     * A pending request that is consumed only by the onboardingViewModel setter. If the view model
     * was assigned earlier, the flag stays set until the next assignment.
     */
    var shouldDisableForward = false
    /**
     * This field and fromDebugMenu come from the navigation arguments in setup.
     */
    private var shouldShowTabBarOnClose = false
    private var fromDebugMenu = false

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var premiumHandler: PremiumHandler

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Injected by name and used in the subject and body of the no-camera email.
     */
    @Inject
    @field:Named("user__id")
    @JvmField
    var userId = ""

    /**
     * Read once when the fragment is constructed, so a later config change does not affect this
     * instance.
     */
    private val oldOnboardingEnabled = DynamicConfig.getBoolean("old_onboarding_enabled")
    /**
     * Set in onAttach only when the host activity implements EditProfileInteractor. Many branches
     * test isInitialized on it to detect that host.
     */
    lateinit var editProfileInteractor: EditProfileInteractor
    /**
     * Filled asynchronously in setup. getSupportModal substitutes an empty user when it is not yet
     * set.
     */
    lateinit var user: SimpleUser

    @Inject
    lateinit var presenter: VerifyIdentityPresenter

    /**
     * Set in onAttach only when the host is not an edit-profile activity but is an
     * OnboardingInteractor.
     */
    lateinit var containingActivity: OnboardingInteractor

    /**
     * Scoped to the activity, so the child screens see the same loader, pose, photo and
     * request-sent state.
     */
    private val verifyIdentityViewModel: VerifyIdentityViewModel by activityViewModels()

    lateinit var binding: FragmentVerifyIdentityBinding

    /**
     * Assigned by setPose. While uninitialized it means no pose was chosen, which
     * showKeepPhotoAlert turns into the pose-not-selected alert.
     */
    lateinit var currentPose: Pose

    /**
     * Null until the presenter delivers the list. It is passed as an extra to the no-camera pose
     * picker.
     */
    private var poseList: ArrayList<Pose>? = null

    var navController: NavController? = null

    /**
     * Assigned from outside in the newer onboarding. Its presence makes adapterFinish call
     * onContinue instead of popping the back stack.
     */
    var onboardingViewModel: OnboardingViewModel? = null
        set(value) {
            field = value
            // Apply a pending forward-disable request once the view model is available
            if (shouldDisableForward) {
                shouldDisableForward = false
                value?.disableForward()
            }
        }

    /**
     * These are the fragment tags for the three child screens. The third tag also marks the state
     * in which forward is allowed.
     */
    object Destination {
        const val first = "first"
        const val second = "second"
        const val third = "third"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before setup, which uses the presenter, prefs and handlers.
        AndroidSupportInjection.inject(this)
        binding = FragmentVerifyIdentityBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }

    private fun setup() {

        // The NavController is looked up only with an edit-profile host or old onboarding enabled.
        // Otherwise it stays null and each popBackStack call becomes a no-op through the safe
        // call.
        if (!::editProfileInteractor.isInitialized && !oldOnboardingEnabled) {
            //do nothing
        } else {
            navController = findNavController()
        }

        // The first screen is added in its own transaction before the arguments are parsed, so it
        // does not depend on them.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        addFirstScreen(fragmentTransaction)
        // Disposes the nav bar composition when the view tree's lifecycle is destroyed, not when
        // it is detached.
        binding.navBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.navBar.setContent {
            AppPreview {
                setupPreviewContent(this@VerifyIdentityFragment)
            }
        }

        if (context != null) {
            cameraSupport = CameraNew(context!!, pref)
        }

        // The result arrives later in handleGetPoseListSuccess.
        presenter.getPoseList()

        activity?.let { hideKeyboard(it) }

        // Arguments override the field defaults. Without a bundle, all three flags stay false.
        arguments?.let {
            isNewUser = VerifyIdentityFragmentArgs.fromBundle(it).isNewUser
            fromDebugMenu = VerifyIdentityFragmentArgs.fromBundle(it).isFromDebugMenu
            shouldShowTabBarOnClose = VerifyIdentityFragmentArgs.fromBundle(it).shouldShowTabBarOnClose
        }
        // For a new user the onboarding host shows the verification title and icon and hides its
        // forward counter.
        if (isNewUser) {
            containingActivity.setTitle(resources.getString(R.string.general_verification))
            containingActivity.setIcon(R.drawable.ic_profile_status_verified)
            containingActivity.showHideForwardCount(false)
        }
        // The callback stores the user whenever it arrives, which may be after the support dialog
        // is first needed.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }
        premiumHandler.getPremium()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The edit-profile host is checked first, so an activity implementing both interfaces is
        // treated only as edit profile.
        if (context is EditProfileInteractor) {
            editProfileInteractor = context
            editProfileInteractor.hideTabBar()
        } else if (context is OnboardingInteractor) {
            containingActivity = context
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let { activity ->
            Analytics.setCurrentScreen(activity, "Verify Identity", null)
        }

        presenter.onStart()

        // Routes the host's back press here while the fragment is started. onStop replaces it with
        // an empty lambda.
        if (::editProfileInteractor.isInitialized) {
            editProfileInteractor.onBackPressAlternative = { onBackPressed() }
            isNewUser = false
        }

        if (::editProfileInteractor.isInitialized) {
            isNewUser = false
        }
    }

    override fun onStop() {
        super.onStop()
        if (::editProfileInteractor.isInitialized) {
            editProfileInteractor.onBackPressAlternative = {}
        }
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Bus registration is paired with unregister in onPause, so events are received only while
        // resumed.
        OttoBus.instance.register(this)

        // For a new user in onboarding, forward starts disabled, and pressing it raises the
        // keep-photo alert instead of advancing directly.
        if (::containingActivity.isInitialized) {
            if (isNewUser) {
                containingActivity.disableForward()
                containingActivity.setOnForwardCompletionHandler { showKeepPhotoAlert() }
            }
        }

        // The newer onboarding gets the same forward handler and hides its continue button.
        onboardingViewModel?.setOnForwardCompletionHandler { showKeepPhotoAlert() }
        onboardingViewModel?.addContinueButtonVisible(false)

        // Unless the final screen is showing, a forward-disable request is queued for the next
        // onboardingViewModel assignment.
        if (!Destination.third.equals(currentFragmentTag)) {
            shouldDisableForward = true
        }

        // If the presenter already knows a request was sent, the flow jumps to the final screen.
        if (presenter.verifyRequestAlreadySent) {
            handleVerifyRequestAlreadySent()
        }
    }

    override fun onPause() {
        super.onPause()
        OttoBus.instance.unregister(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally saves no state
    }

    override fun onDestroyView() {
        // Fragment.id is the container id the screen was added to, so each lookup returns whatever
        // fragment currently occupies that container. commitAllowingStateLoss lets the removal go
        // through after state may have been saved.
        screen1Fragment?.let { fragmentToBeRemoved ->
            val previousFragment = childFragmentManager.findFragmentById(fragmentToBeRemoved.id)
            previousFragment?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        screen2Fragment?.let { fragmentToBeRemoved ->
            val previousFragment = childFragmentManager.findFragmentById(fragmentToBeRemoved.id)
            previousFragment?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        screen3Fragment?.let { fragmentToBeRemoved ->
            val previousFragment = childFragmentManager.findFragmentById(fragmentToBeRemoved.id)
            previousFragment?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        super.onDestroyView()
        // Cleared after super so any camera screen still holding the reference is not affected by
        // this field.
        cameraSupport = null
    }

    internal fun onBackPressed() {
        navController?.popBackStack()
    }

    /**
     * commit schedules the add asynchronously. The interactor is assigned on the main looper 500
     * ms later, so the screen has none before then.
     */
    private fun addFirstScreen(fragmentTransaction: FragmentTransaction) {
        currentFragmentTag = Destination.first
        val fragment = VerifyIdentity1Fragment()
        screen1Fragment = fragment
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.interactor = this
        }, 500)
        fragmentTransaction.add(
            R.id.verify_frag,
            fragment,
            Destination.first
        )
        fragmentTransaction.commit()
    }

    private fun addSecondScreen(fragmentTransaction: FragmentTransaction) {
        currentFragmentTag = Destination.second
        val fragment = VerifyIdentity2Fragment()
        // Replacing this reference on a retake means onDestroyView removes only the latest camera
        // screen instance.
        screen2Fragment = fragment
        fragment.interactor = this
        // The lambda reads cameraSupport when it runs, 500 ms later. If the view was destroyed by
        // then, the screen receives null.
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.cameraSupport = cameraSupport
        }, 500)
        fragmentTransaction.add(
            R.id.verify_frag,
            fragment,
            Destination.second
        )
        fragmentTransaction.commit()
    }

    private fun addThirdScreen(fragmentTransaction: FragmentTransaction) {
        currentFragmentTag = Destination.third
        // The camera screen is hidden before the final screen is added on top of it.
        screen2Fragment?.makeGone()
        val fragment = VerifyIdentity3Fragment()
        screen3Fragment = fragment
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.interactor = this
        }, 500)
        fragmentTransaction.add(
            R.id.verify_frag,
            fragment,
            Destination.third
        )
        fragmentTransaction.commit()
    }

    /**
     * Only adds the removal to the caller's transaction, and the following add method commits
     * both. For example, screen1Continue removes the screen tagged "first", then addSecondScreen
     * sets the tag to "second".
     */
    private fun removeFrag(fragmentTransaction: FragmentTransaction) {
        childFragmentManager.findFragmentByTag(currentFragmentTag)?.let {
            fragmentTransaction.remove(it)
        }
    }

    private fun showAlertDialog(alertDialog: AlertDialog) {
        // The dialog is shown only when there is a context and the activity is neither finishing
        // nor stopped.
        context?.let { context ->
            val builder = getAlertDialogBuilder(context, alertDialog)
            val fragmentActivity = activity
            if (fragmentActivity != null && !fragmentActivity.isFinishing && fragmentActivity.isRunning()) {
                showAlertDialogWithDefaultInsets(builder)
            }
        }
    }

    private fun sendVerifyEmail(pose: Pose) {
        activity?.let { activity ->
            val poseFile = getFileFromUrl(
                pose.url,
                activity.getExternalFilesDir(null),
                "tmp_pose_photo_${UUID.randomUUID()}.jpg"
            )
            // FileProvider requires this authority to match a provider declared in the manifest,
            // or getUriForFile throws.
            val photoURI = FileProvider.getUriForFile(
                activity,
                "com.prilaren.provider",
                poseFile
            )

            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "application/image"
            val to = arrayOf("support@app-support.example")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to)
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.verify_identity_no_camera_subject, userId)
            )
            emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.verify_identity_no_camera_body, userId.toString())
            )
            emailIntent.putExtra(Intent.EXTRA_STREAM, photoURI)

            // Whatever the mail app returns, its callback ends the flow without marking a photo as
            // uploaded.
            noCameraEmailResultLauncher.launch(emailIntent)
        }
    }

    /**
     * Both launchers are registered as property initializers because registerForActivityResult
     * must be called before the fragment is created.
     */
    private val noCameraEmailResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        adapterFinish(false)
    }

    private val choosePoseResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // With RESULT_OK and a pose extra, the pose is emailed. With RESULT_OK and no pose,
        // nothing happens. Any other result shows the no-camera alert again.
        if (result.resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("pose")) {
                data.extras?.let {
                    sendVerifyEmail(it.getParcelable<Parcelable>("pose") as Pose)
                }
            }
        } else {
            presenter.onNoCameraAlertNeeded()
        }
    }

    /**
     * Swaps the current screen for the final one in one transaction and enables forward in
     * whichever onboarding host exists.
     */
    private fun goToFinalPage() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        removeFrag(fragmentTransaction)
        addThirdScreen(fragmentTransaction)
        if (::containingActivity.isInitialized) {
            containingActivity.enableForward()
        }
        onboardingViewModel?.enableForward()
    }

    private fun handleVerifyRequestAlreadySent() {
        // Posting defers the screen swap until after onResume returns. When opened from the debug
        // menu, the current screen is kept.
        Handler(Looper.getMainLooper()).post {
            if (!fromDebugMenu) {
                goToFinalPage()
                activity?.runOnUiThread {
                    verifyIdentityViewModel.addVerifyRequestAlreadySent(true)
                }
            }
        }
    }

    override fun handleNoCamera() {
        activity?.let { activity ->
            val intent = Intent(activity, VerifyIdentityPosePickerNoCameraActivity::class.java)
            // poseList may still be null if the presenter has not answered yet.
            intent.putParcelableArrayListExtra(
                "pose_list",
                poseList
            )
            choosePoseResultLauncher.launch(intent)
        }
    }

    override fun handlePhotoUploadSuccess(model: VerifyIdentityPhotoUploadModel) {
        Timber.i("handlePhotoUploadSuccess entered")
        // When the activity is gone, nothing finishes and only a log line records it.
        activity?.let { activity ->
            activity.runOnUiThread {
                // Passing true makes adapterFinish publish the pending-verification fragment
                // result before leaving.
                adapterFinish(true)
                // runOnUiThread executes immediately here because this code is already on the UI
                // thread.
                this@VerifyIdentityFragment.activity?.runOnUiThread {
                    verifyIdentityViewModel.addVerifyRequestAlreadySent(true)
                }
                presenter.onCameraScreenViewed()
                Timber.i("handlePhotoUploadSuccess executed fully")
            }
        } ?: run {
            Timber.i("handlePhotoUploadSuccess: activity was null so we weren't able to execute handlePhotoUploadSuccess fully")
        }
    }

    override fun handleGetPoseListSuccess(poseList: List<Pose>) {
        activity?.runOnUiThread {
            // Copied into an ArrayList so it can be passed as a parcelable array-list extra.
            this.poseList = poseList.toArrayList()
            verifyIdentityViewModel.addPoseList(poseList)
        }
    }

    override fun presenterFinish() {
        adapterFinish(false)
    }

    override fun updateState(state: VerifyIdentityPresenter.State) {
        activity?.runOnUiThread {
            val loaderState = verifyIdentityViewModel.getLoaderIsVisible().value
            // The view model's current visibility is compared with the new state, so an unchanged
            // loader is not posted again. For example, stored true and state true posts nothing,
            // while no stored value posts the state.
            if (loaderState == null || loaderState.value != state.transparentLoaderVisibility) {
                verifyIdentityViewModel.addLoaderIsVisible(state.transparentLoaderVisibility)
            }
            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog as AlertDialog)
            }
        }
    }

    /**
     * Chooses the exit path. With old onboarding or the newer onboarding flow, an onboarding host
     * continues for new users and finishes otherwise, and an edit-profile host instead returns a
     * result and pops. With neither flag set, an onboardingViewModel continues. For example, with
     * no view model and an edit-profile host, the result is sent, the tab bar is shown if
     * requested, and the back stack pops.
     */
    private fun adapterFinish(verifyPhotoUploaded: Boolean) {
        if (verifyPhotoUploaded) {
            setFragmentResult(
                "result_verify_identity_pending",
                bundleOf("verify_identity_pending" to true)
            )
        }
        // inNewOnboarding2Flow follows the same route as the old onboarding.
        if (oldOnboardingEnabled || inNewOnboarding2Flow) {
            if (::containingActivity.isInitialized) {
                if (isNewUser) {
                    containingActivity.onContinue()
                } else {
                    containingActivity.finish()
                }
            } else {
                if (::editProfileInteractor.isInitialized) {
                    setFragmentResult(
                        "result_back_from_edit_profile_screen",
                        bundleOf("result_back_from_edit_profile_screen" to true)
                    )
                    if (shouldShowTabBarOnClose) {
                        editProfileInteractor.showTabBar()
                    }
                }
                navController?.popBackStack()
            }
        } else {
            if (onboardingViewModel != null) {
                onboardingViewModel?.onContinue()
            } else if (::editProfileInteractor.isInitialized) {
                setFragmentResult(
                    "result_back_from_edit_profile_screen",
                    bundleOf("result_back_from_edit_profile_screen" to true)
                )
                if (shouldShowTabBarOnClose) {
                    editProfileInteractor.showTabBar()
                }
                navController?.popBackStack()
            } else {
                navController?.popBackStack()
            }
        }
    }

    /**
     * These four overrides only forward the child screens' requests to the presenter.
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

    override fun setFinalPhotoAndGoToFinalScreen(photo: File) {
        activity?.runOnUiThread {
            // The photo is stored before the swap, so the final screen can read it from the view
            // model.
            verifyIdentityViewModel.addFinalPhoto(photo)
            goToFinalPage()
        }
    }

    private fun showKeepPhotoAlert() {
        // Needs both a chosen pose and a final photo. With a pose but no photo, nothing happens.
        if (::currentPose.isInitialized) {
            verifyIdentityViewModel.getFinalPhoto().value?.value?.let { finalitoyPhoto ->
                presenter.onKeepPhotoAlertNeeded(finalitoyPhoto, currentPose.id)
            }
        } else {
            presenter.onPoseNotSelectedAlertNeeded()
        }
    }

    override fun onError(messageId: Int, message: String) {
        presenter.onError(messageId, null, message)
    }

    override fun loadFinalPhoto() {
        try {
            context?.let {
                // Posted to the main looper, so the view model update and forward enabling run
                // after this call returns.
                Handler(Looper.getMainLooper()).post {
                    val manager = SystemDirectoryManager(it)
                    // The path is rebuilt from the cache directory and the presenter's photo name,
                    // and the file is not opened here.
                    val file = File(
                        manager.cacheDir,
                        presenter.getPhotoName()
                    )
                    activity?.runOnUiThread {
                        verifyIdentityViewModel.addFinalPhoto(file)
                        // Restores the pose from the URL saved by setPose, with id 0 and an empty
                        // last field.
                        pref.getString("pose_url", "")?.let { url ->
                            verifyIdentityViewModel.addPose(Pose(0, url, ""))
                        }
                    }
                    if (::containingActivity.isInitialized) {
                        containingActivity.enableForward()
                    }
                    onboardingViewModel?.enableForward()
                }
            }
        } catch (e: FileNotFoundException) {
            Timber.e("final photo can't be found")
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Returns a support dialog when a context exists. Otherwise it logs the error details and
        // returns null.
        context?.let { context ->
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = context,
                    dismissCallback = dismissCallback,
                    melviNiaHandler = melviNiaHandler,
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    user = if (::user.isInitialized) {
                        user
                    } else {
                        getEmptySimpleUser()
                    },
                    isPremium = premiumHandler.isPremium(),
                    fragManager = childFragmentManager,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            )
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        }
        return null
    }

    /**
     * Removes whichever screen the current tag names and adds a fresh camera screen.
     */
    override fun screen1Continue() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        removeFrag(fragmentTransaction)
        addSecondScreen(fragmentTransaction)
    }

    override fun screen3Continue() {
        showKeepPhotoAlert()
    }

    /**
     * From the final screen this removes the final screen and adds a new camera screen. The
     * earlier, hidden camera screen is left in place.
     */
    override fun retakePhoto() {
        screen1Continue()
    }

    override fun setPose(pose: Pose) {
        // The view model and prefs update on the UI thread, possibly later, while currentPose is
        // set at once. The saved URL lets loadFinalPhoto restore the pose.
        activity?.runOnUiThread {
            verifyIdentityViewModel.addPose(pose)
            val editor = pref.edit()
            editor.putString("pose_url", pose.url)
            editor.apply()
        }
        currentPose = pose
    }

    override fun getPose(): Pose? {
        // Null means no pose has been chosen in this fragment instance.
        return if (::currentPose.isInitialized) currentPose else null
    }
}
