/*
 * A screen where the user rotates and crops one photo and hands the cropped file back to the
 * previous screen. onCreateView reads the navigation arguments, picks a photo API from the source
 * argument and builds a CropImagePresenter around this fragment. The buttons forward to the
 * presenter, and the presenter drives the screen back through the View callbacks updateState,
 * setResult and navigateBack. A finished crop reaches the presenter through the crop listener's
 * onSave, and setResult publishes the file's URI as a fragment result before popping the back
 * stack.
 */
package com.prilaren.edit.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaren.SystemDirectoryManager
import com.prilaren.api.ContentProviderApi
import com.prilaren.api.InstagramApiFactory
import com.prilaren.databinding.ActivityCropImageBinding
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.utils.drawableToBitmap
import com.prilaren.util.RotateTransformation
import com.takusemba.cropme.CropLayout
import com.takusemba.cropme.OnCropListener
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class CropImageFragment : Fragment(), CropImagePresenter.View {

    @Inject
    lateinit var pref: SharedPreferences

    lateinit var binding: ActivityCropImageBinding
    lateinit var presenter: CropImagePresenter
    private lateinit var navController: NavController
    private var source: String = ""
    private var photoId: String = ""
    private var isFromImagesGrid: Boolean = false
    /**
     * Starts at -1 so that the first state carrying a photo URL loads the image, unless that
     * state's rotation is also -1.
     */
    private var lastRotation: Float = -1f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Injection runs first, so pref is set before any other step in this method.
        Injection.inject(this)
        binding = ActivityCropImageBinding.inflate(inflater, container, false)

        // This must run before the API choice below, because that choice reads source.
        setArguments()
        navController = findNavController()
        setupClickListeners()

        context?.let {
            val directoryManager = SystemDirectoryManager(requireContext())
            // "facebook" and "instagram" pick their own APIs. Any other value, including the empty
            // default when no arguments were given, reads through ContentProviderApi with this
            // context.
            val api =
                when (source) {
                    "facebook" -> FacebookAlbumApi()
                    "instagram" -> InstagramPhotoApi(InstagramApiFactory.api)
                    else -> ContentProviderApi(it)
                }
            presenter = CropImagePresenter(
                this,
                photoId,
                api,
                directoryManager
            )
        }

        // The crop result arrives here after save calls crop(). Success passes the bitmap to the
        // presenter, which ends in setResult through the View interface.
        binding.cropView.addOnCropListener(object : OnCropListener {
            override fun onSuccess(bitmap: Bitmap) {
                presenter.onSave(bitmap)
            }

            override fun onFailure(e: java.lang.Exception) {
                Timber.e(e)
                // runOnUiThread shows the toast on the main thread, whichever thread reports the
                // failure.
                activity?.runOnUiThread {
                    context?.let { Toast.makeText(it, "Something has gone wrong while trying to crop your photo. Please try again", Toast.LENGTH_LONG).show() }
                }
            }
        })

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The bundle is cleared before super adds its own state, so this fragment stores nothing
        // of its own. The arguments are read again in onCreateView.
        outState.clear()

        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        activity?.let { Analytics.setCurrentScreen(it, "Crop Image Screen", null) }

        // Paired with presenter.onStop in onStop, so the presenter works only while the fragment
        // is started.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()
    }

    /**
     * Each value comes from the generated navigation args. With no arguments, the defaults stay in
     * place.
     */
    private fun setArguments() {
        arguments?.let {
            source = CropImageFragmentArgs.fromBundle(it).source
            photoId = CropImageFragmentArgs.fromBundle(it).photoId
            isFromImagesGrid = CropImageFragmentArgs.fromBundle(it).isFromImagesGrid
        }
    }

    private fun setupClickListeners() {
        binding.rotateCW.setOnClickListener {
            presenter.rotateCW()
        }

        binding.rotateCCW.setOnClickListener {
            presenter.rotateCCW()
        }

        binding.save.setOnClickListener {
            // Nothing is saved here. The bitmap comes back asynchronously through the crop
            // listener.
            binding.cropView.crop()
        }

        binding.cancel.setOnClickListener {
            presenter.onCancel()
        }
    }

    private fun close() {
        navController.popBackStack()
    }

    /**
     * Applied on every state update. The images are reloaded only when the URL is present and the
     * rotation differs from the last loaded one.
     */
    override fun updateState(state: CropImagePresenter.State) {
        binding.badScaling.visibility = state.qualityWarning
        // The loader can only be made visible here. Hiding it waits until a Glide load finishes
        // and applies state.loaderVisibility.
        binding.loader.visibility = if (state.loaderVisibility == View.VISIBLE) View.VISIBLE else binding.loader.visibility
        binding.rotateButtons.visibility = View.GONE

        // Reload the images only when the rotation actually changed
        if (state.photoUrl != null && state.rotation != lastRotation) {
            lastRotation = state.rotation
            // The background copy is rotated, then blurred with radius 25, and limited to
            // 675x1200.
            Glide.with(this)
                .asBitmap()
                .load(state.photoUrl)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(RotateTransformation(state.rotation), BlurTransformation(25))).override(675, 1200))
                .into(object : CustomViewTarget<ImageView, Bitmap>(binding.blurImage) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Timber.e("CropImageActivity Load image failed.")
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        binding.blurImage.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.loader.visibility = state.loaderVisibility
                        binding.blurImage.setImageBitmap(resource)
                        binding.rotateButtons.visibility = View.GONE
                    }
                })

            // The crop view gets the same rotation and size without the blur, so it lines up with
            // the background.
            Glide.with(this)
                .asBitmap()
                .load(state.photoUrl)
                .apply(RequestOptions.bitmapTransform(RotateTransformation(state.rotation)).override(675, 1200))
                .into(object : CustomViewTarget<CropLayout, Bitmap>(binding.cropView) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Timber.e("CropImageActivity Load image failed.")
                    }

                    // CropLayout only takes a bitmap, so a non-null placeholder is converted
                    // first.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        placeholder?.let {
                            val bitmap = drawableToBitmap(it)
                            binding.cropView.setBitmap(bitmap)
                        }
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.loader.visibility = state.loaderVisibility
                        binding.cropView.setBitmap(resource)
                        binding.rotateButtons.visibility = View.GONE
                    }
                })
        }
    }

    override fun navigateBack() {
        close()
    }

    override fun setResult(file: File) {
        // The result key depends on whether the crop started from the images grid. Both keys carry
        // the file URI as a string under the same bundle key.
        if (isFromImagesGrid) {
            setFragmentResult(
                "result_photo_cropped_from_images_grid", bundleOf(
                    "cropped_phot_uri" to Uri.fromFile(file).toString()
                )
            )
        } else {
            setFragmentResult(
                "result_photo_cropped", bundleOf(
                    "cropped_phot_uri" to Uri.fromFile(file).toString()
                )
            )
        }
        // The screen closes only after the result is posted, so the previous screen can read it
        // when it resumes.
        close()
    }
}
