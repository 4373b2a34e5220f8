/*
 * Runs the identity-verification photo screen: it shows a live camera preview, takes a picture,
 * passes it to a photo-quality check, and either hands the file to the interactor or shows a
 * Compose bottom sheet listing the problems found. The camera is assigned from outside through
 * cameraSupport, whose setter wires it to this fragment's views and resumes it; onResume and
 * onPause then start and stop it. Two paths exist, one for CameraType.NEW and one for the old
 * camera with its own Preview. The sheet's visibility is driven by a flag in the activity-scoped
 * VerifyAIViewModel. coroutineScope and modalSheetState are only assigned during the sheet's first
 * composition.
 */
package com.prilaren.editVersion3.verifyIdentity.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionInflater

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prilaren.R
import com.prilaren.composables.BottomSheetLayout
import com.prilaren.databinding.FragmentVerifyIdentity2Binding
import com.prilaren.dataobjects.Pose
import com.prilaren.edit.photo.PhotoAIBottomSheet
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityInteractor
import com.prilaren.editVersion3.verifyIdentity.camera.CameraNew
import com.prilaren.editVersion3.verifyIdentity.camera.CameraOld
import com.prilaren.editVersion3.verifyIdentity.camera.CameraSupport
import com.prilaren.editVersion3.verifyIdentity.camera.CameraType
import com.prilaren.editVersion3.verifyIdentity.camera.Preview
import com.prilaren.helper.PhotoAIHelper
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.FIREBASE
import com.prilaren.helper.mutualcommonandnetworking.utils.changeSaturation
import com.prilaren.helper.mutualcommonandnetworking.utils.getBitmap

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * This class is the UI/window for taking verification photos
 */
class VerifyIdentity2Fragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a safe
     * call.
     */
    var binding: FragmentVerifyIdentity2Binding? = null

    /**
     * Assigned from outside; several callbacks check isInitialized before use because they can run
     * before it is set.
     */
    lateinit var interactor: VerifyIdentityInteractor

    /**
     * Assigning a camera wires it to this fragment and immediately runs onResumeCamera, so the
     * camera is opened or the no-camera alert shown as soon as it is set.
     */
    var cameraSupport: CameraSupport? = null
        set(value) {
            field = value
            // Only the NEW camera gets the TextureView and activity; for any other type the cast
            // yields null and both lets do nothing.
            val camera = field as? CameraNew
            binding?.newCameraView?.let { camera?.textureView = it }
            activity?.let { camera?.activity = it }
            onResumeCamera()
        }

    /**
     * Created in setup; also reattached by onResumeCamera when the NEW camera's texture is not yet
     * available.
     */
    private var textureListener: TextureView.SurfaceTextureListener? = null
    /**
     * Used only on the old-camera path, where it binds CameraOld to oldCameraView.
     */
    private var preview: Preview? = null

    //active photo AI
    private val verifyAIViewModel: VerifyAIViewModel by activityViewModels()
    /**
     * Both are assigned inside the sheet's setContent block, so openBottomSheet and
     * closeBottomSheet must not run before the first composition.
     */
    lateinit var coroutineScope: CoroutineScope
    lateinit var modalSheetState: ModalBottomSheetState

    /**
     * On grant the camera is resumed right away, because onResume may already have run while
     * permission was missing; on denial only a toast is shown.
     */
    private val permissionResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        if (isGranted) {
            onResumeCamera()
            Timber.i("camera permission granted")
        } else {
            Timber.i("camera permission not granted")
            context?.let {
                Toast.makeText(
                    it,
                    getString(R.string.verify_identity_camera_permission_needed),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // The slide_left transition plays when another fragment replaces this one.
            exitTransition = TransitionInflater.from(it).inflateTransition(
                R.transition.slide_left
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerifyIdentity2Binding.inflate(inflater, container, false)
        // setup runs after binding is assigned, since all of its view wiring goes through binding.
        setup()
        return binding?.root
    }

    private fun setup() {
        // The `== true` comparison makes a null activity skip the request instead of launching it.
        if (activity?.let { PermissionChecker.checkSelfPermission(it, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED } == true) {
            permissionResultLauncher.launch(Manifest.permission.CAMERA)
        }
        // action of the photo ai bottom sheet
        binding?.verifyBottomSheet?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching
            // binding being cleared in onDestroyView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val uiState by verifyAIViewModel.showBottomSheet.observeAsState()
                coroutineScope = rememberCoroutineScope()
                // Sheet snaps between Hidden and Expanded only: HalfExpanded is skipped and any
                // change into it is refused.
                modalSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    confirmValueChange = {it != ModalBottomSheetValue.HalfExpanded},
                    skipHalfExpanded = true
                )
                // Keyed on the sheet's current value, so when the user swipes the sheet away and
                // it reaches Hidden, the flag is cleared and BottomSheetLayout leaves the
                // composition.
                LaunchedEffect(modalSheetState.currentValue){
                    when(modalSheetState.currentValue){
                        ModalBottomSheetValue.Hidden -> {
                            verifyAIViewModel.addShowBottomSheet(false)
                        }
                        else -> {
                        }
                    }
                }
                // The sheet layout is composed only while the observed flag's value is true;
                // openBottomSheet sets it before showing.
                if (uiState?.value == true){
                    BottomSheetLayout(coroutineScope, modalSheetState ) {
                        val problems = verifyAIViewModel.problems.observeAsState().value?.value
                        val bitmap = verifyAIViewModel.bitmap.observeAsState().value?.value
                        // Nothing is drawn until both the problem list and the captured bitmap
                        // have been published by takePicSuccessCallback.
                        if (problems != null && bitmap != null){
                            PhotoAIBottomSheet(
                                problems = problems,
                                chooseNewPhoto = {
                                    Analytics.track("photo_feedback_accepted", FIREBASE)
                                    if (this@VerifyIdentity2Fragment::interactor.isInitialized) interactor.hideSpinner()
                                    startPreview()
                                    closeBottomSheet()
                                },
                                usePhoto = {
                                    Analytics.track("photo_feedback_rejected", FIREBASE)
                                    getPhoto()?.let { interactor.setFinalPhotoAndGoToFinalScreen(it) }
                                },
                                isVerifying = true,
                                bitmap = bitmap)
                        }
                    }
                }
            }
        }
        binding?.poseToCopy?.let {
            // The pose thumbnail is given a saturation of 0.
            changeSaturation(it, 0.0f)
        }
        textureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Opens only when a camera exists and is closed; if it is already open it is
                // closed and reopened on the new surface. With a null camera both calls in the
                // else branch do nothing.
                if (cameraSupport != null && cameraSupport?.isOpen!!.not()) {
                    cameraSupport?.open()
                } else {
                    cameraSupport?.close()
                    cameraSupport?.open()
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning false tells TextureView not to release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        // Listener triggers the camera open once the preview surface exists.
        binding?.newCameraView?.surfaceTextureListener = textureListener
        binding?.newCameraViewContainer?.visibility = View.VISIBLE
        binding?.takePicture?.setOnClickListener {
            // The spinner stays until one of the two take-picture callbacks hides it.
            cameraSupport?.takePicture(takePicSuccessCallback, takePicFailCallback)
            if (this::interactor.isInitialized) interactor.showSpinner()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // The bundle is emptied before the superclass call, so entries present before this call
        // are not kept.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.let {Analytics.setCurrentScreen(it, "Account Settings", null)}
    }

    override fun onResume() {
        super.onResume()
        // Covers returning to the screen after onPause closed the camera.
        onResumeCamera()
    }

    override fun onPause() {
        super.onPause()
        // Stops the background thread and closes the camera while the screen is not in front.
        onPauseCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so pending callbacks see null views instead of a destroyed
        // layout.
        binding = null
    }

    fun makeGone() {
        binding?.root?.visibility = View.GONE
    }

    //active photo ai
    // keeps retrying to show the sheet when the animation is cancelled while the coroutine is still active
    suspend fun forceExpand(sheet: ModalBottomSheetState) {
        // show() throws CancellationException when its animation is interrupted; ensureActive
        // rethrows only if the calling coroutine itself was cancelled, so the recursion retries
        // only while the coroutine is still alive.
        try {
            sheet.show()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            forceExpand(sheet)
        }
    }

    private fun openBottomSheet() {
        // The flag is set first so BottomSheetLayout enters the composition before the show
        // animation starts.
        verifyAIViewModel.addShowBottomSheet(true)
        coroutineScope.launch {
            forceExpand(modalSheetState)
        }
    }

    fun closeBottomSheet() {
        // Hide animates in the composition scope while the flag is cleared at once, removing the
        // sheet layout from the composition.
        coroutineScope.launch {
            modalSheetState.hide()
        }
        verifyAIViewModel.addShowBottomSheet(false)
    }

    private fun onResumeCamera() {
        // A null cameraSupport gives a null cameraType and takes the else branch, where the null
        // check skips all camera work and only the pose is loaded.
        if (cameraType == CameraType.NEW) {
            val cameraNew = cameraSupport as CameraNew?
            if (cameraNew!!.isBackgroundThreadRunning().not()) cameraNew.startBackgroundThread()
            // Without an initialized TextureView nothing is opened here; the setter calls this
            // again once the view is assigned.
            if (cameraNew.isTextureViewInitialized()) {
                // If the surface is ready the camera opens now; otherwise the listener is
                // reattached so the camera opens when the surface arrives, unless it is already
                // open.
                if (cameraNew.textureView.isAvailable) {
                    if (cameraNew.open().not()) {
                        interactor.showNoCameraAlert()
                    }
                } else {
                    if (cameraNew.hasCamera.not()) {
                        interactor.showNoCameraAlert()
                    } else if (cameraNew.isOpen.not()) {
                        cameraNew.textureView.surfaceTextureListener = textureListener
                        cameraNew.open()
                    }
                }
            }
        } else {
            // The old camera is started only when its background thread is not yet running, so a
            // second resume without a pause opens nothing.
            if (cameraSupport != null && cameraSupport?.isBackgroundThreadRunning()!!.not()) {
                cameraSupport?.startBackgroundThread()
                if (cameraSupport?.hasCamera!!.not()) {
                    interactor.showNoCameraAlert()
                } else safeOldCameraOpen()
            }
        }
        // Runs on every resume, so the pose thumbnail reloads each time.
        onPoseSelected()
    }

    fun onPauseCamera() {
        // Acts only when the background thread is running; the thread is stopped before the camera
        // is closed.
        if (cameraSupport != null && cameraSupport?.isBackgroundThreadRunning()!!) {
            cameraSupport?.let { it.stopBackgroundThread(); it.close() }
        }
    }

    private val cameraType: CameraType?
        get() = cameraSupport?.cameraType

    /**
     * Returns true only when open succeeded without an exception; any failure, including a failed
     * cast to CameraOld, shows the no-camera alert.
     */
    private fun safeOldCameraOpen(): Boolean {
        var openResult = false
        try {
            // Detaches any previous Preview and closes the camera first, so reopening starts from
            // a released camera.
            releaseOldCameraAndPreview()
            if (cameraSupport!!.open()) {
                // The Preview is built only when a context and the old camera view exist;
                // openResult is still true if they do not.
                context?.let { c ->
                    binding?.oldCameraView?.let { mPreviewView ->
                        preview = Preview(c, mPreviewView)
                        preview?.setCamera(cameraSupport as CameraOld)
                    }
                }
                openResult = true
            } else {
                interactor.showNoCameraAlert()
            }
        } catch (e: Exception) {
            Timber.d("failed to open Camera")
            e.printStackTrace()
            if (this::interactor.isInitialized) interactor.showNoCameraAlert()
        }
        return openResult
    }

    private fun releaseOldCameraAndPreview() {
        // Unbinds the preview before the camera is closed.
        preview?.setCamera(null)
        (cameraSupport as CameraOld).close()
    }

    /**
     * Hides the spinner, reports the failure and restarts the preview so another picture can be
     * taken.
     */
    private val takePicFailCallback: () -> Unit = {
        if (this::interactor.isInitialized) {
            interactor.hideSpinner()
            interactor.onError(R.string.verify_take_picture_failed, "take verify pic failed")
        }
        startPreview()
        Timber.i("takePicFailCallback invoked")
    }

    /**
     * Reports the error only; the camera is left as it is.
     */
    private val startPreviewFailCallback: () -> Unit = {
        if (this::interactor.isInitialized) {
            interactor.onError(R.string.verify_take_picture_failed, "start preview for verify identity failed")
        }
        Timber.e("startPreviewFailCallback invoked")
    }

    internal fun startPreview()  {
        cameraSupport?.startPreview(startPreviewFailCallback)
    }

    /**
     * Hides the spinner, decodes the saved file and runs the photo check. One callback passes the
     * file straight to the final screen; the other publishes the problems and bitmap to the view
     * model and opens the sheet on the main looper 200 ms later. If there is no file or it cannot
     * be decoded, nothing further happens.
     */
    private val takePicSuccessCallback: () -> Unit = {
        if (this::interactor.isInitialized) {
            interactor.hideSpinner()
            getPhoto()?.let { file ->
                val bitmap = getBitmap(file)
                if (bitmap != null) {
                    val photoAIHelper = PhotoAIHelper()
                    photoAIHelper.findPhotoProblems(
                        bitmap,
                        true,
                        { interactor.setFinalPhotoAndGoToFinalScreen(file) },
                        false,
                        Uri.fromFile(file),
                        requireContext(),
                        false,
                        { problems ->
                            Analytics.track("photo_feedback_viewed", FIREBASE)
                            verifyAIViewModel.addProblems(problems)
                            verifyAIViewModel.addBitmap(bitmap)
                            Handler(Looper.getMainLooper()).postDelayed(
                                { openBottomSheet() },
                                200
                            )
                        }
                    )
                }
            }
        }
        Timber.i("takePicSuccessCallback invoked")
    }

    /**
     * A pose is loaded only when interactor is set and returns a non-null Pose; its url goes to
     * the small poseToCopy image.
     */
    private fun onPoseSelected() {
        val pose: Pose? = if (this::interactor.isInitialized) interactor.getPose() else null
        if (pose != null) {
            val url = pose.url
            context?.let { c ->
                if (binding?.poseToCopy != null) {
                    loadWithGlide(
                        c,
                        url,
                        null,
                        binding!!.poseToCopy,
                        true)
                }
            }
        }
    }

    /**
     * Loads from the file path when a file is given, otherwise from url, center-cropped with
     * 30-pixel rounded corners. Here file is always null, so the delete calls do nothing.
     */
    private fun loadWithGlide(
        context: Context,
        url: String,
        file: File?,
        imageView: AppCompatImageView,
        isSmallPoseToCopy: Boolean
    ) {
        val loadPath = file?.path ?: url
        Glide.with(context)
            .load(loadPath)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(30)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false below lets Glide still set the drawable on imageView after
                    // this listener runs.
                    file?.delete()
                    // For the small pose image, sets the drawable directly and schedules a second
                    // load of the same path.
                    if (isSmallPoseToCopy && resource != null) {
                        binding?.poseToCopy?.setImageDrawable(resource)
                        doSecondLoadWithGlide(context, url, file, imageView)
                    }
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Repeats the same load 100 ms later on the main looper, with the same transforms.
     */
    internal fun doSecondLoadWithGlide(
        context: Context,
        url: String,
        file: File?,
        imageView: AppCompatImageView
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            val loadPath = file?.path ?: url
            // The load is skipped if the fragment was detached or its activity is finishing or
            // destroyed during the delay.
            if (isAdded && activity != null && activity?.isDestroyed == false && activity?.isFinishing == false) {
                Glide.with(context)
                    .load(loadPath)
                    .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(30)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            file?.delete()
                            if (resource != null) {
                                binding?.poseToCopy?.setImageDrawable(resource)
                            }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(imageView)
            }
        }, 100)
    }

    /**
     * Null when no camera is set; otherwise whatever file the camera reports for the last picture.
     */
    internal fun getPhoto(): File? {
        return cameraSupport?.photo
    }
}
