/*
 * Drives a four-page identity verification flow in a ViewPager: an intro page, a pose picker, a
 * camera page that captures a photo copying the chosen pose, and a final page that starts
 * matching. Each page is inflated in instantiateItem, tagged and keyed by its position, bound to
 * its views and stored in viewList so destroyItem can remove it. The host behind _View handles
 * navigation, alerts, spinners and the final photo, while cameraSupport takes either the
 * TextureView path (NEW) or the SurfaceView plus Preview path (OLD). Because getItemPosition
 * returns POSITION_NONE, the flag setters that call notifyDataSetChanged rebuild every page so the
 * bind methods run again with the new flags.
 */
package com.prilaren.editVersion3.verifyIdentity.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.collection.LongSparseArray
import androidx.core.content.edit
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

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
import com.prilaren.dataobjects.Pose
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment
import com.prilaren.editVersion3.verifyIdentity.camera.CameraNew
import com.prilaren.editVersion3.verifyIdentity.camera.CameraOld
import com.prilaren.editVersion3.verifyIdentity.camera.CameraSupport
import com.prilaren.editVersion3.verifyIdentity.camera.CameraType
import com.prilaren.editVersion3.verifyIdentity.camera.Preview
import com.prilaren.helper.carousel.CirclePageIndicator
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.ui.view.RoundedCornerLayout

import java.io.File

import javax.inject.Inject

import timber.log.Timber

/**
 * The injected _View is cast to VerifyIdentityFragment when the camera page is bound, so the host
 * must be that fragment by then.
 */
class VerifyIdentityPagerAdapter @Inject constructor(
    private var view: _View,
    var cameraSupport: CameraSupport,
    private val pref: SharedPreferences
) : PagerAdapter() {
    /**
     * Read through cameraSupport on every access, so it follows whichever CameraSupport is
     * currently assigned to the var.
     */
    private val cameraType: CameraType
        get() {
            return cameraSupport.cameraType
        }
    val photo: File
        get() = cameraSupport.photo
    /**
     * Reassigned on every instantiateItem, and needed by Glide loads and openUrl; touching it
     * before any page has been created throws.
     */
    private lateinit var context: Context

    private var preview: Preview? = null
    lateinit var posePicker: ViewPager
    private lateinit var cameraPreviewSurfaceView: SurfaceView
    private lateinit var smallPosePhotoImageView: ImageView
    private lateinit var finalPhotoImageView: ImageView
    private lateinit var retryPoseListLoadButton: TextView
    private lateinit var startMatching: Button

    var pose: Pose? = null
    /**
     * Setting a list selects its first pose at once, so an empty list throws at index 0, and a
     * non-null list needs both context and the camera page's smallPosePhotoImageView to exist
     * already. The setter then adds side peeking and hands the list to the picker adapter.
     */
    var poseList: List<Pose>? = null
        set(value) {
            field = value
            onPoseSelected(0)
            turnOnPeeking()
            posePickerAdapter.setPoseList(value)
            posePickerAdapter.notifyDataSetChanged()
        }
    private lateinit var viewList: LongSparseArray<View>
    private lateinit var posePickerAdapter: PosePickerAdapter
    /**
     * Rebuilds all pages, so bindFinalScreen runs again and can ask the host for the final photo.
     */
    var verifyRequestAlreadySent: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var fromDebugMenu: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Not followed by a rebuild; it is only read when the start-matching button is tapped.
     */
    var identityPhotoUploaded: Boolean = false

    /**
     * When false, the final page shows the continue label instead and may start disabled.
     */
    var startMatchingShouldShow: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The success and failure callbacks both hide the spinner that the take-picture button shows;
     * a failure also restarts the preview so the user can try again.
     */
    private var takePicSuccessCallback: () -> Unit
    private var takePicFailCallback: () -> Unit
    private var startPreviewFailCallback: () -> Unit
    /**
     * Stays null on the OLD camera path, which uses a SurfaceView instead of a TextureView.
     */
    private var textureListener: TextureView.SurfaceTextureListener? = null

    init {
        takePicSuccessCallback = {
            this.view.hideSpinner()
            this.view.showKeepPhotoAlert()
            Timber.i("takePicSuccessCallback invoked")
        }

        takePicFailCallback = {
            this.view.hideSpinner()
            this.view.showToast(R.string.verify_identity_take_pic_fail)
            startPreview()
            Timber.i("takePicFailCallback invoked")
        }

        startPreviewFailCallback = {}

        viewList = LongSparseArray()
        posePickerAdapter = PosePickerAdapter()

        // The listener is created only for the NEW camera; it opens the camera once the
        // TextureView's surface exists.
        if (cameraSupport.cameraType === CameraType.NEW) {
            textureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    val camera = this@VerifyIdentityPagerAdapter.cameraSupport
                    // Reopen the camera if it is already open so it binds to the new surface
                    if (!camera.isOpen) {
                        camera.open()
                    } else {
                        camera.close()
                        camera.open()
                    }
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    return false
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
            }
        }
    }

    /**
     * Returns the position itself as the page key; isViewFromObject matches it against the tag set
     * below. Any position from 3 up gets the final screen, and getCount limits positions to 0 to
     * 3.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout: View = when (position) {
            0 ->
                LayoutInflater.from(container.context).inflate(
                    R.layout.item_verify_identity_pager,
                    container, false
                )

            1 ->
                LayoutInflater.from(container.context).inflate(
                    R.layout.item_verify_identity_copy_pose_pager,
                    container, false
                )
            2 ->
                LayoutInflater.from(container.context).inflate(
                    R.layout.item_verify_identity_camera_pager, container, false
                )
            else ->
                LayoutInflater.from(container.context)
                    .inflate(R.layout.item_verify_identity_final_screen_pager, container, false)
        }

        // This tag is what isViewFromObject compares with the key returned from this method.
        layout.setTag(R.id.verifyIdentityScreen, position)
        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        context = container.context

        when (position) {
            0 ->
                bindIntroductionScreen(layout)

            1 ->
                bindPoseToCopyScreen(layout)

            2 ->
                bindCameraScreen(layout)

            else ->
                bindFinalScreen(layout)
        }

        // Kept so destroyItem can find the view for a position, since the key object is only an
        // Int.
        viewList.put(position.toLong(), layout)

        return position
    }

    /**
     * A non-null file wins over the url, so loadFinalPhoto's empty url is never loaded. The image
     * is center-cropped with 30 px rounded corners and cross-faded in.
     */
    private fun loadWithGlide(
        context: Context, url: String?, file: File?, imageView: ImageView,
        isSmallPoseToCopy: Boolean
    ) {
        val uri = if (file != null) {
            file.path
        } else {
            url
        }

        Glide.with(context)
            .load(uri)
            .apply(
                RequestOptions()
                    .transforms(CenterCrop(), RoundedCorners(30))
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide run its normal failure handling on the target.
                    return false
                }

                override fun onResourceReady(
                    drawable: Drawable, model: Any,
                    target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The file is deleted once its image has loaded, so the same file cannot be
                    // loaded a second time.
                    file?.delete()
                    if (isSmallPoseToCopy && drawable != null) {
                        smallPosePhotoImageView.setImageDrawable(drawable)
                    }
                    // Returning false lets Glide still put the drawable into imageView itself.
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Needs the final page to be bound first, since finalPhotoImageView is only set in
     * bindFinalScreen.
     */
    fun loadFinalPhoto(file: File, context: Context) {
        loadWithGlide(
            context, "", file,
            finalPhotoImageView, false
        )
    }

    /**
     * Called with the picker page index; for example, swiping to picker page 2 sets pose to
     * poseList[2] and loads its url into the small pose image on the camera page.
     */
    private fun onPoseSelected(position: Int) {
        if (poseList != null) {
            val currentPose = poseList!![position]
            pose = currentPose

            if (pose != null) {
                loadWithGlide(
                    context, pose!!.url, null,
                    smallPosePhotoImageView, true
                )
            }
        }
    }

    /**
     * The next button records in preferences that the intro was seen before moving to page 1.
     */
    private fun bindIntroductionScreen(layout: View) {
        val nextButton = layout.findViewById<Button>(R.id.next_step)
        val blogLink = layout.findViewById<TextView>(R.id.verificationBlogLink)

        nextButton.setOnClickListener {
            pref.edit { putBoolean("verify_intro_viewed", true) }
            view.goToPage(1)
        }

        blogLink.setOnClickListener {
            openVerificationBlogLink()
        }
    }

    private fun bindPoseToCopyScreen(layout: View) {
        val nextButton = layout.findViewById<Button>(R.id.open_camera)
        // Opened from the debug menu, the button gets no listener and is dimmed to half opacity,
        // so the camera page cannot be reached from here.
        if (!fromDebugMenu) {
            nextButton.setOnClickListener {
                pref.edit { putBoolean("verify_pose_picker_viewed", true) }
                view.goToPage(2)
            }
        } else {
            with(nextButton) {
                isEnabled = false
                alpha = 0.5F
            }
        }

        val posePickerLayout = layout.findViewById<LinearLayout>(R.id.posePicker)
        // Picker state is public and reassigned each time this page is rebuilt, because the layout
        // is inflated fresh.
        posePicker = posePickerLayout.findViewById<ViewPager>(R.id.viewPager)
        val posePickerCirclePageIndicator = layout.findViewById<CirclePageIndicator>(R.id.posePickerPageIndicator)
        retryPoseListLoadButton = layout.findViewById<TextView>(R.id.retry_load)
        retryPoseListLoadButton.setOnClickListener {
            view.reloadPoseList()
        }
        // Keeps up to three pose pages on each side of the current one alive.
        posePicker.offscreenPageLimit = 3
        posePicker.adapter = posePickerAdapter
        posePicker.currentItem = 0
        posePickerCirclePageIndicator.setViewPager(posePicker)
        // Called here and in the poseList setter, so peeking is applied by whichever happens
        // second, once both the picker and a list exist.
        turnOnPeeking()

        val posePickerOnPageChangeListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps pose and the small camera-page image in step with the swiped pose.
                    onPoseSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }

        posePicker.addOnPageChangeListener(posePickerOnPageChangeListener)
    }

    private fun bindCameraScreen(layout: View) {
        val nextButton = layout.findViewById<Button>(R.id.take_picture)
        smallPosePhotoImageView = layout.findViewById(R.id.pose_to_copy)
        // On the OLD path the SurfaceView and activity are set before onResumeCamera, since
        // safeOldCameraOpen builds the Preview from that SurfaceView.
        if (cameraSupport.cameraType === CameraType.OLD) {
            cameraPreviewSurfaceView = layout.findViewById(R.id.old_camera_view)
            val oldCamContainer =
                layout.findViewById<RoundedCornerLayout>(R.id.old_camera_view_container)
            oldCamContainer.visibility = View.VISIBLE
            cameraSupport.activity = (view as VerifyIdentityFragment).activity
            onResumeCamera()
        } else {
            val newCameraView: TextureView = layout.findViewById(R.id.new_camera_view)
            // On the NEW path the TextureView and activity are handed to CameraNew before
            // onResumeCamera, which only acts once a TextureView is set.
            newCameraView.surfaceTextureListener = textureListener
            val newCamContainer =
                layout.findViewById<RoundedCornerLayout>(R.id.new_camera_view_container)
            newCamContainer.visibility = View.VISIBLE
            (cameraSupport as CameraNew).textureView = newCameraView
            (cameraSupport as CameraNew).activity = (view as VerifyIdentityFragment).activity
            onResumeCamera()
        }


        nextButton.setOnClickListener {
            // The spinner shown next is hidden by takePicSuccessCallback or takePicFailCallback.
            cameraSupport.takePicture(takePicSuccessCallback, takePicFailCallback)
            view.showSpinner()
        }
    }

    private fun bindFinalScreen(layout: View) {
        startMatching = layout.findViewById<Button>(R.id.start_matching)
        finalPhotoImageView = layout.findViewById(R.id.finished_photo)
        // With startMatchingShouldShow false the button reads continue and, when is30OrOver is
        // true, stays disabled at half opacity until enableContinueButton is called.
        if (!startMatchingShouldShow) {
            startMatching.text = layout.context.getString(R.string.continue_)
            if (view.is30OrOver()) {
                with(startMatching) {
                    isEnabled = false
                    alpha = 0.5F
                }
            }
        }

        startMatching.setOnClickListener {
            // Tapping only finishes with an uploaded photo; otherwise the host warns about leaving
            // without verifying.
            if (identityPhotoUploaded) {
                view.adapterFinish(verifyPhotoUploaded = true, startMatchingTapped = true)
            } else {
                view.showLeaveWithoutVerifyingAlert()
            }
        }

        // Runs on each rebuild, so setting verifyRequestAlreadySent makes the host fill the final
        // photo once this page exists.
        if (verifyRequestAlreadySent) view.loadFinalPhoto()
    }

    private fun openVerificationBlogLink() {
        // openUrl returning false means the link could not be opened, which is reported with a
        // toast.
        if (!openUrl(context, "https://blog.example/2020/06/22/profile-verification-faq/", "verification_blog_visited"))
            view.showToast(R.string.cant_open_url_error)
    }

    /**
     * Undoes the disabled state set in bindFinalScreen; the final page must have been bound first.
     */
    fun enableContinueButton() {
        startMatching.isEnabled = true
        startMatching.alpha = 1f
    }

    // Lets the neighbouring poses peek in at the sides of the picker
    private fun turnOnPeeking() {
        if (::posePicker.isInitialized) {
            // Only with two or more poses: 120 px side padding plus a 22 px page margin shows
            // slices of the neighbouring poses, while a single pose keeps the full width.
            if (poseList != null && poseList!!.size > 1) {
                posePicker.clipToPadding = false
                posePicker.setPadding(120, 0, 120, 0)
                posePicker.pageMargin = 22
            }
        }
    }

    /**
     * A no-op until the pose picker page has been bound.
     */
    fun showHideRetryPoseListLoadButton(visibility: Int) {
        if (::retryPoseListLoadButton.isInitialized) retryPoseListLoadButton.visibility = visibility
    }

    fun startPreview() {
        // Preview start failures are ignored, since the failure callback is empty.
        cameraSupport.startPreview(startPreviewFailCallback)
    }

    /**
     * NEW: starts the background thread if needed and then, once a TextureView is set, opens the
     * camera at once if its surface is available, alerts if there is no camera, or else reattaches
     * the listener and opens it. OLD: acts only while the thread is stopped and a context exists,
     * so a second resume while running does nothing.
     */
    fun onResumeCamera() {
        if (cameraType === CameraType.NEW) {
            if (!(cameraSupport as CameraNew).isBackgroundThreadRunning()) {
                (cameraSupport as CameraNew).startBackgroundThread()
            }
            if ((cameraSupport as CameraNew).isTextureViewInitialized()) {
                if ((cameraSupport as CameraNew).textureView.isAvailable) {
                    if (!(cameraSupport as CameraNew).open()) {
                        view.showNoCameraAlert()
                    }
                } else if (!(cameraSupport as CameraNew).hasCamera) {
                    view.showNoCameraAlert()
                } else if (!(cameraSupport as CameraNew).isOpen) {
                    (cameraSupport as CameraNew).textureView.surfaceTextureListener = textureListener
                    (cameraSupport as CameraNew).open()
                }
            }
        } else {
            if (!cameraSupport.isBackgroundThreadRunning() && ::context.isInitialized) {
                cameraSupport.startBackgroundThread()
                if (!cameraSupport.hasCamera) {
                    view.showNoCameraAlert()
                } else {
                    safeOldCameraOpen()
                }
            }
        }
    }

    /**
     * Mirrors onResumeCamera: nothing happens unless the background thread is running, and the
     * thread is stopped before the camera is closed.
     */
    fun onPauseCamera() {
        if (cameraSupport.isBackgroundThreadRunning()) {
            cameraSupport.stopBackgroundThread()
            cameraSupport.close()
        }
    }

    /**
     * Returns true only when the camera opened and a new Preview was attached; a false open or any
     * exception shows the no-camera alert and returns false.
     */
    private fun safeOldCameraOpen(): Boolean {
        var qOpened = false

        try {
            // Releases any earlier Preview and camera first so a rebound camera page does not open
            // the camera twice.
            releaseOldCameraAndPreview()
            if (cameraSupport.open()) {
                preview = Preview(context, cameraPreviewSurfaceView)
                preview!!.setCamera(cameraSupport as CameraOld)
                qOpened = true
            } else {
                view.showNoCameraAlert()
            }
        } catch (e: Exception) {
            Timber.d("failed to open Camera")
            view.showNoCameraAlert()
            e.printStackTrace()
        }
        return qOpened
    }

    private fun releaseOldCameraAndPreview() {
        if (preview != null) {
            // The camera is detached from the preview before it is closed.
            preview!!.setCamera(null)
        }
        (cameraSupport as CameraOld).close()
    }

    /**
     * Removes the view saved under this position; the key object passed in is not used.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(viewList[position.toLong()])
        viewList.remove(position.toLong())
    }

    override fun getCount() = 4

    override fun isViewFromObject(view: View, screen: Any): Boolean {
        // The Int tag and the Int key are compared by value.
        return view.getTag(R.id.verifyIdentityScreen) == screen
    }

    override fun getItemPosition(screen: Any): Int {
        // Forces every page to be destroyed and recreated on notifyDataSetChanged, which reruns
        // each bind method and, for the camera page, onResumeCamera.
        return POSITION_NONE
    }

    /**
     * Host callbacks the adapter relies on for navigation, alerts, the spinner and the final
     * photo.
     */
    interface _View {
        fun goToPage(pageNum: Int)
        fun showKeepPhotoAlert()
        fun showLeaveWithoutVerifyingAlert()
        fun adapterFinish(verifyPhotoUploaded: Boolean, startMatchingTapped: Boolean = false)
        fun reloadPoseList()
        fun showToast(id: Int)
        fun showNoCameraAlert()
        fun showSpinner()
        fun is30OrOver(): Boolean
        fun hideSpinner()
        fun loadFinalPhoto()
    }
}
