/*
 * Lets the user crop one photo, loaded from Facebook, Instagram or the device's content provider
 * according to the "source" extra, and returns the cropped file to the caller. The activity is the
 * view for CropImagePresenter: it forwards taps and lifecycle calls to the presenter and draws
 * each State it receives through updateState. Each new photo or rotation is loaded twice with
 * Glide, once blurred as a background and once into the CropLayout. A successful crop goes
 * straight to presenter.onSave, or, when the photo feedback test is on, through PhotoAIHelper
 * first. Any problems found are kept in CropImageViewModel and shown in a Compose bottom sheet.
 * The sheet's coroutineScope and modalSheetState are only assigned inside setContent, so
 * openBottomSheet and closeBottomSheet depend on that composition having run.
 */
package com.prilaren.edit.photo.cropImage

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaren.SystemDirectoryManager
import com.prilaren.api.ContentProviderApi
import com.prilaren.api.InstagramApiFactory
import com.prilaren.composables.BottomSheetLayout
import com.prilaren.databinding.ActivityCropImageBinding
import com.prilaren.di.Injection
import com.prilaren.edit.photo.AlbumApi
import com.prilaren.edit.photo.FacebookAlbumApi
import com.prilaren.edit.photo.InstagramPhotoApi
import com.prilaren.edit.photo.PhotoAIBottomSheet
import com.prilaren.helper.PhotoAIHelper
import com.prilaren.helper.getPhotoFeedbackAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.utils.drawableToBitmap
import com.prilaren.helper.mutualcommonandnetworking.utils.markChatNeedsReloaded
import com.prilaren.helper.mutualcommonandnetworking.utils.setEdgeToEdgeScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.util.RotateTransformation
import com.takusemba.cropme.CropLayout
import com.takusemba.cropme.OnCropListener
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalMaterialApi::class)
class CropImageActivity : FragmentActivity(), CropImagePresenter.View {

    lateinit var binding: ActivityCropImageBinding
    lateinit var presenter: CropImagePresenter

    lateinit var modalSheetState: ModalBottomSheetState
    lateinit var coroutineScope: CoroutineScope
    private lateinit var cropImageViewModel: CropImageViewModel

    /**
     * A missing extra gives an empty string, which falls to the else branch in setup and picks
     * ContentProviderApi.
     */
    private val source by lazy {
        intent.getStringExtra("source") ?: ""
    }

    /**
     * The id goes to the presenter and is also parsed as the original image URI for the photo
     * check.
     */
    private val photoId by lazy {
        intent.getStringExtra("photo_id") ?: ""
    }

    /**
     * Decides whether the photo check counts faces.
     */
    private val isFirstPhoto by lazy {
        intent.getBooleanExtra("is_first_photo", false)
    }

    @Inject
    lateinit var pref: SharedPreferences

    private var isFromImagesGrid = false

    /**
     * Starts at -1 so the first state that has a photo URL loads the images, as long as its
     * rotation differs from -1.
     */
    private var lastRotation = -1F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setup, because setup reads the injected pref and a lateinit field read too
        // early would throw.
        Injection.inject(this)

        setEdgeToEdgeScreen()
        setLightStatusBar()

        // The binding has to exist before setup, which attaches listeners to its views.
        binding =
            DataBindingUtil.setContentView(
                this,
                com.prilaren.R.layout.activity_crop_image
            )
        setup()
    }

    private fun setup() {
        // The view model is scoped to this activity and holds the problems, bitmap and sheet flag
        // that the composition reads.
        cropImageViewModel = ViewModelProvider(this).get(CropImageViewModel::class.java)

        setupClickListeners()
        markChatNeedsReloaded(pref)

        val systemDirectoryManager = SystemDirectoryManager(this)
        // Only "facebook" and "instagram" are matched exactly. Any other value, including an empty
        // one, reads from the content provider.
        val albumApi: AlbumApi = when (source) {
            "facebook" -> FacebookAlbumApi()
            "instagram" -> InstagramPhotoApi(InstagramApiFactory.api)
            else -> ContentProviderApi(this)
        }
        // Created in onCreate, so it exists before onStart calls presenter.onStart.
        presenter = CropImagePresenter(this, photoId, albumApi, systemDirectoryManager)
        // crop() on the save button reports its result here.
        binding.cropView.addOnCropListener(object : OnCropListener {
            override fun onSuccess(bitmap: Bitmap) {
                // When the feedback test is off, the cropped bitmap is saved at once without
                // analysis.
                if (!getPhotoFeedbackAbTestEnabled(pref)) {
                    presenter.onSave(bitmap)
                    return
                }

                // The loader stays up while the photo is checked. The problems path hides it
                // before the sheet opens.
                presenter.showLoader()
                val originalImageUrl = photoId
                // When problems are found, they and the bitmap go into the view model first, so
                // the sheet has both to show. openBottomSheet is then posted to the main looper
                // and runs on the UI thread 200 ms later.
                PhotoAIHelper().findPhotoProblems(
                    bitmap = bitmap,
                    shouldCheckNumberOfFaces = isFirstPhoto,
                    noProblemsCompletion = {
                        presenter.onSave(bitmap)
                    },
                    shouldCheckResolution = true,
                    originalUri = Uri.parse(originalImageUrl),
                    context = this@CropImageActivity,
                    shouldDetectSelfies = true,
                    problemsCompletion = { problems ->
                        Analytics.track(
                            "photo_feedback_viewed",
                            AnalyticsTrackerSelector.FIREBASE
                        )
                        cropImageViewModel.addProblems(problems)
                        cropImageViewModel.addBitmap(bitmap)
                        presenter.hideLoader()

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            { openBottomSheet() },
                            200
                        )
                    }
                )
            }

            // The error is logged, and runOnUiThread lets the toast appear from whatever thread
            // reports the failure.
            override fun onFailure(e: Exception) {
                Timber.e(e)
                runOnUiThread {
                    Toast.makeText(
                        this@CropImageActivity,
                        "Something has gone wrong while trying to crop your photo. Please try again",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        })

        // The composition is disposed when the view tree's lifecycle is destroyed.
        binding.photoFeedbackBottomSheet.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.photoFeedbackBottomSheet.setContent {
            // The LiveData holds a wrapper, and its inner value is what the check below reads.
            val showBottomSheet = cropImageViewModel.showBottomSheet.observeAsState()
            // Assigned on every composition from remembered instances, so the fields keep the same
            // scope and state object across recompositions.
            coroutineScope = rememberCoroutineScope()
            // The sheet starts hidden. HalfExpanded is both skipped and refused, so it only moves
            // between Hidden and Expanded.
            modalSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                confirmValueChange = {
                    it != ModalBottomSheetValue.HalfExpanded
                },
                skipHalfExpanded = true
            )

            // Keyed on currentValue, this runs after every change of sheet state. When the user
            // dismisses the sheet, the flag is cleared so the sheet leaves the composition.
            LaunchedEffect(key1 = modalSheetState.currentValue) {
                when (modalSheetState.currentValue) {
                    ModalBottomSheetValue.Hidden -> {
                        cropImageViewModel.addShowBottomSheet(false)
                    }
                    else -> {}
                }
            }

            // The sheet is only composed while the flag is true. openBottomSheet sets the flag
            // before it calls show().
            if (showBottomSheet.value?.value == true) {
                BottomSheetLayout(
                    coroutineScope, modalSheetState = modalSheetState,
                    content = {
                        val problemsObservable = cropImageViewModel.problems.observeAsState()
                        val bitmapState = cropImageViewModel.bitmap.observeAsState()
                        problemsObservable.value?.value?.let {
                            // Nothing is drawn until both the problems and the bitmap are present
                            // in the view model.
                            bitmapState.value?.value?.let { bitmap ->
                                PhotoAIBottomSheet(
                                    it,
                                    chooseNewPhoto = {
                                        Analytics.track(
                                            "photo_feedback_accepted",
                                            AnalyticsTrackerSelector.FIREBASE
                                        )
                                        close()
                                    },
                                    usePhoto = {
                                        Analytics.track(
                                            "photo_feedback_rejected",
                                            AnalyticsTrackerSelector.FIREBASE
                                        )
                                        presenter.onSave(bitmap)
                                    },
                                    isVerifying = false,
                                    bitmap = bitmap
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Presenter start and stop follow the activity's visible lifecycle.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    private fun setupClickListeners() {

        binding.rotateCW.setOnClickListener {
            presenter.rotateCW()
        }

        binding.rotateCCW.setOnClickListener {
            presenter.rotateCCW()
        }

        // Saving starts the crop. The result comes back through the OnCropListener set in setup.
        binding.save.setOnClickListener {
            binding.cropView.crop()
        }

        binding.cancel.setOnClickListener {
            presenter.onCancel()
        }
    }

    /**
     * Hides the sheet, then finishes the activity.
     */
    internal fun close() {
        closeBottomSheet()
        finish()
    }

    /**
     * show() is a suspend call, so it is launched in the composition's scope after the flag brings
     * BottomSheetLayout into the composition.
     */
    internal fun openBottomSheet() {
        cropImageViewModel.addShowBottomSheet(true)
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    /**
     * The flag is cleared right after hide() is launched, without waiting for the hide to finish.
     */
    fun closeBottomSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
        cropImageViewModel.addShowBottomSheet(false)
    }

    /**
     * Visibility values come straight from the state, and the rotate buttons are hidden on every
     * update.
     */
    override fun updateState(state: CropImagePresenter.State) {

        binding.badScaling.visibility = state.qualityWarning
        binding.loader.visibility = state.loaderVisibility
        binding.rotateButtons.visibility = View.GONE

        // With no URL there is nothing to load, and lastRotation stays unchanged.
        if (state.photoUrl == null) return

        // Updating the state can result in unnecessarily reloading the images
        if (state.rotation == lastRotation) return
        // For example, a state at 90 after one at 0 reloads both images, while a second state at
        // 90 only refreshes the visibilities above.
        lastRotation = state.rotation


        // Blurry background
        Glide.with(this)
            .asBitmap()
            .load(state.photoUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation<Bitmap>(
                        RotateTransformation(state.rotation),
                        BlurTransformation(25)
                    )
                )
                    .override(675, 1200)
            )
            .into(object : CustomViewTarget<AppCompatImageView, Bitmap>(binding.blurImage) {
                // A failed load is only logged, and the background keeps its current image.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Timber.e("CropImageActivity Load image failed.")
                }

                // Whatever placeholder Glide passes, including null, replaces the cleared bitmap.
                override fun onResourceCleared(placeholder: Drawable?) {
                    binding.blurImage.setImageDrawable(placeholder)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The loader visibility is set again from the state captured when this load
                    // began.
                    binding.loader.visibility = state.loaderVisibility
                    binding.blurImage.setImageBitmap(resource)
                    binding.rotateButtons.visibility = View.GONE
                }
            })

        // Image to crop
        Glide.with(this)
            .asBitmap()
            .load(state.photoUrl)
            .apply(
                RequestOptions.bitmapTransform(RotateTransformation(state.rotation))
                    .override(675, 1200)
            )
            .into(object : CustomViewTarget<CropLayout, Bitmap>(binding.cropView) {
                // A failed load is only logged, and the crop view keeps its current bitmap.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Timber.e("CropImageActivity Load image failed.")
                }

                // CropLayout takes bitmaps, so the placeholder is converted first. A null
                // placeholder leaves the crop view as it is.
                override fun onResourceCleared(placeholder: Drawable?) {
                    placeholder?.let {
                        val bitmap = drawableToBitmap(placeholder)
                        binding.cropView.setBitmap(bitmap)
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.loader.visibility = state.loaderVisibility
                    // The rotated bitmap, sized to at most 675 by 1200, becomes the image that
                    // crop() works on.
                    binding.cropView.setBitmap(resource)
                    binding.rotateButtons.visibility = View.GONE
                }
            })
    }

    /**
     * Leaving through the presenter also hides any open sheet.
     */
    override fun navigateBack() {
        close()
    }

    /**
     * Callers must read the extra "cropped_phot_uri", spelled exactly as written here. It holds a
     * file URI string for the saved crop.
     */
    override fun setResult(file: File) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("cropped_phot_uri", Uri.fromFile(file).toString())
            }
        )
        // The result is set before close() finishes the activity, so it reaches the caller.
        close()
    }
}
