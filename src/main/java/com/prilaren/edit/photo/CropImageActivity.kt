/*
 * Shows one photo for cropping and rotating, then returns the cropped file to the caller. The
 * launching intent's source extra decides which AlbumApi the presenter reads from. The presenter
 * owns the state and pushes it back through updateState, which reloads the image with Glide only
 * when the rotation changes. Save asks the crop view for its bitmap and hands it to the presenter,
 * whose setResult call ends the activity with the file's Uri.
 */
package com.prilaren.edit.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.api.ContentProviderApi
import com.prilaren.api.InstagramApiFactory
import com.prilaren.helper.mutualcommonandnetworking.utils.drawableToBitmap
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import com.prilaren.util.RotateTransformation
import com.takusemba.cropme.CropLayout
import com.takusemba.cropme.OnCropListener

import java.io.File

import kotlinx.android.synthetic.main.activity_crop_image.*

import timber.log.Timber

class CropImageActivity : AppCompatActivity(), CropImagePresenter.View {

    companion object {
        private const val PHOTO_ID = "PHOTO_ID"

        /**
         * Both extras are read back lazily below. A missing one becomes an empty string, so an
         * absent or unknown source falls through to ContentProviderApi.
         */
        fun startForResult(activity: Activity, photoId: String, source: String, requestCode: Int) {
            val intent = Intent(activity, CropImageActivity::class.java)
                .putExtra(PHOTO_ID, photoId)
                .putExtra("source", source)

            activity.startActivityForResult(intent, requestCode)
        }
    }

    lateinit var presenter: CropImagePresenter

    private val source: String by lazy { this@CropImageActivity.intent?.extras?.getString("source") ?: "" }
    private val photoId: String by lazy { this@CropImageActivity.intent?.extras?.getString(PHOTO_ID) ?: "" }
    /**
     * Sentinel compared with each state's rotation. The first state that carries a photoUrl starts
     * a load as long as its rotation differs from -1; for example, 0 differs from -1, so that
     * state loads.
     */
    private var lastRotation: Float = -1F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGone(this)
        setContentView(R.layout.activity_crop_image)

        val systemDirectoryManager = SystemDirectoryManager(this)
        val api: AlbumApi = when (source) {
            "facebook" -> FacebookAlbumApi()
            "instagram" -> InstagramPhotoApi(InstagramApiFactory.api)
            else -> ContentProviderApi(this)
        }

        // Created before any listener below is wired, because every click handler and onStart
        // reach presenter. Touching it earlier throws for an uninitialised lateinit.
        presenter = CropImagePresenter(this, photoId, api, systemDirectoryManager)

        //begin setup
        // The crop frame is the layout's (the 9:16 bound is the load's override below); the cropped
        // bitmap comes back through this listener once save asks the crop view for it.
        cropView.addOnCropListener(object : OnCropListener {
            override fun onSuccess(bitmap: Bitmap) {
                presenter.onSave(bitmap)
            }

            override fun onFailure(e: Exception) {
                Timber.e(e)
            }
        })
        rotateCW.setOnClickListener { presenter.rotateCW() }
        rotateCCW.setOnClickListener { presenter.rotateCCW() }
        // A crop that yields no image is only logged (the listener above).
        save.setOnClickListener { cropView.crop() }
        cancel.setOnClickListener { presenter.onCancel() }
        //end set up
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun updateState(state: CropImagePresenter.State) {
        //begin updates
        badScaling.visibility = state.qualityWarning
        // the loader is only shown here; hiding it waits until the image is ready
        loader.visibility = if (state.loaderVisibility == View.VISIBLE) View.VISIBLE else loader.visibility
        // the rotate buttons are only hidden here; showing them waits until the image is ready
        rotateButtons.visibility =
                if (state.rotateVisibility == View.GONE) View.GONE else rotateButtons.visibility
        //end updates

        if (state.photoUrl == null) {
            return
        }

        // Reloading depends on rotation alone. A state with the same rotation, such as 90 followed
        // by 90, leaves the current bitmap in place. A new angle refetches the photo with the
        // rotation baked into the bitmap.
        if (state.rotation != lastRotation) {
            lastRotation = state.rotation
            Glide.with(this)
                .asBitmap()
                .load(state.photoUrl)
                .apply(
                    RequestOptions
                        .bitmapTransform(RotateTransformation(state.rotation))
                        .override(675, 1200)
                )
                .into(object : CustomViewTarget<CropLayout, Bitmap>(cropView) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Timber.e("CropImageActivity Load image failed.")
                    }

                    // When Glide clears the bitmap, both views fall back to the placeholder; the
                    // crop view keeps its bitmap if there is none.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        blurImage.setImageDrawable(placeholder)
                        placeholder?.run {
                            cropView.setBitmap(drawableToBitmap(placeholder))
                        }
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // This state is the one captured when the load began. The loader and
                        // rotate buttons therefore take that state's visibilities, not those of
                        // any later updateState.
                        loader.visibility = state.loaderVisibility

                        blurImage.setImageBitmap(resource)
                        cropView.setBitmap(resource)
                        rotateButtons.visibility = state.rotateVisibility
                    }
                })
        }
    }

    /**
     * Goes through onBackPressed, so without an earlier result the caller sees RESULT_CANCELED.
     */
    override fun navigateBack() {
        onBackPressed()
    }

    /**
     * Overloads Activity.setResult. The inner call resolves to the framework's setResult(int,
     * Intent), so whoever used startForResult receives RESULT_OK with the file Uri as data.
     */
    override fun setResult(file: File) {
        setResult(
            Activity.RESULT_OK, Intent()
                .setData(Uri.fromFile(file))
        )
        finish()
    }
}
