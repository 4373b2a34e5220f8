/*
 * Drives a device camera through the camera2 API to show a live preview on a TextureView and to
 * capture one JPEG still into a cache file. At construction a front-facing camera is chosen, or
 * else a back-facing one, and stored as an index into the camera id list. open() connects
 * asynchronously, and its onOpened callback starts the preview, which builds a session with a
 * repeating request. takePicture() then builds a JPEG ImageReader and a new session, and hands its
 * callbacks to ReaderListener and CreateSessionCallback. textureView and activity must be set
 * before open or capture, and close() releases the session, device, reader and surface in that
 * order.
 */
package com.prilaren.editVersion3.verifyIdentity.camera

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import com.prilaren.SystemDirectoryManager
import java.io.File
import java.util.UUID
import timber.log.Timber

class CameraNew(val context: Context, val pref: SharedPreferences) : CameraSupport {

    /**
     * Must be assigned before open(), startPreview() or takePicture() run, or they throw;
     * isTextureViewInitialized() lets callers check first.
     */
    lateinit var textureView: TextureView
    override var backgroundThread: HandlerThread? = null
    override var backgroundHandler: Handler? = null
    private lateinit var cameraCaptureSession: CameraCaptureSession
    private var cameraDevice: CameraDevice? = null
    override var activity: Activity? = null
    private var imageReader: ImageReader? = null
    private lateinit var captureRequestBuilder: CaptureRequest.Builder
    private var imageDimension: Size? = null
    override var hasCamera: Boolean = true
    /**
     * An index into manager.cameraIdList, not a camera2 id string; init replaces the default 1, or
     * sets -1 when no front or back lens exists.
     */
    override var cameraId: Int = 1
    override var isOpen: Boolean = false
    private val manager: CameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    override var cameraPhotoFile: File? = null
    /**
     * Maps display rotation constants to degree offsets that getOrientation adds to the sensor
     * orientation.
     */
    private val orientations = SparseIntArray(4)
    private var surface: Surface? = null
    /**
     * Counts successful opens and error retries together and is never reset, so the retry limit of
     * 10 in onError covers the object's whole life.
     */
    private var openCount = 0
    private val sdm = SystemDirectoryManager(context)

    init {
        orientations.append(Surface.ROTATION_0, 90)
        orientations.append(Surface.ROTATION_90, 0)
        orientations.append(Surface.ROTATION_180, 270)
        orientations.append(Surface.ROTATION_270, 180)

        // The front lens is preferred; each finder is called a second time to fetch the index,
        // which queries every camera's characteristics again.
        if (findFrontFacingCamera() != -1) {
            cameraId = findFrontFacingCamera()
        } else if (findBackFacingCamera() != -1) {
            cameraId = findBackFacingCamera()
        } else {
            hasCamera = false
            cameraId = -1
        }

    }

    override fun isBackgroundThreadRunning(): Boolean = super.isBackgroundThreadRunning()

    override fun startBackgroundThread() = super.startBackgroundThread()

    override fun stopBackgroundThread() = super.stopBackgroundThread()

    /**
     * Returns hasCamera, not whether the device opened, since opening finishes later in onOpened;
     * failures thrown here, such as a SecurityException without camera permission, are only
     * logged.
     */
    override fun open(): Boolean {
        if (hasCamera) {
            try {
                val id = manager.cameraIdList[cameraId]
                if (!isOpen) {
                    // With a null handler the state callbacks run on the calling thread's looper.
                    manager.openCamera(id, object : CameraDevice.StateCallback() {
                        override fun onOpened(camera: CameraDevice) {
                            isOpen = true
                            openCount++
                            cameraDevice = camera
                            // Null is passed as the fail callback, so a preview failure during
                            // open is only logged.
                            startPreview(null)
                            Timber.i("Camera was opened")
                            Timber.i("openCount: $openCount")

                        }

                        override fun onDisconnected(camera: CameraDevice) {
                            cameraDevice = camera
                            this@CameraNew.close()
                            Timber.i("Camera disconnected")
                        }

                        // Closes everything and reopens while openCount < 10; for example, after 3
                        // earlier opens, the retries run at counts 3 through 9, which is 7 more
                        // attempts.
                        override fun onError(camera: CameraDevice, error: Int) {
                            cameraDevice = camera

                            this@CameraNew.close()
                            cameraDevice = null
                            Timber.e("open onError: $error")
                            if (openCount < 10) {
                                openCount++
                                this@CameraNew.open()
                                Timber.i("openCount: $openCount")
                            } else {
                                Timber.i("Camera tried to open 10 times.")
                            }
                        }
                    }, null)
                }
            } catch (e: Exception) {
                Timber.e("open: $e")
            }
        }
        return hasCamera
    }

    /**
     * The session closes before its device, and isOpen is cleared only when a device was held.
     */
    override fun close() {
        if (::cameraCaptureSession.isInitialized) {
            cameraCaptureSession.close()
        }

        cameraDevice?.let {
            cameraDevice!!.close()
            cameraDevice = null
            isOpen = false
            Timber.i("Camera closed")
        }

        imageReader?.let {
            imageReader!!.surface.release()
            imageReader!!.close()
            imageReader = null
        }

        surface?.let {
            surface!!.release()
        }
    }


    /**
     * Adds the sensor angle, the rotation offset and 270, modulo 360; a sensor at 270 with
     * ROTATION_0 gives (270+90+270)%360 = 270, and a sensor at 90 with ROTATION_90 gives 0.
     * Returns 0 when the sensor angle is absent or access fails, and needs activity to be set.
     */
    override fun getOrientation(cameraId: Int): Int {
        var result = 0
        try {
            val characteristics = manager.getCameraCharacteristics(manager.cameraIdList[cameraId])
            val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)
                ?: return result
            val deviceOrientation = activity!!.windowManager.defaultDisplay.rotation
            result = (sensorOrientation + orientations.get(deviceOrientation) + 270) % 360
        } catch (e: CameraAccessException) {
            Timber.e("getOrientation: $e")
        }
        return result
    }

    override val cameraType: CameraType get() = CameraType.NEW

    /**
     * Picks the tallest JPEG size under 960 high and under 1300 wide; from 1920x1080, 1280x720 and
     * 640x480 it picks 1280x720. On equal heights the first one listed is kept. It falls back to
     * 640x480 when none qualifies, the size list is empty, or the map or list is null.
     */
    override fun takePicture(successCallback: () -> Unit, failCallback: () -> Unit) {
        if (cameraDevice == null) {
            Timber.e("cameraDevice is null")
            failCallback.invoke()
            return
        }
        try {
            cameraDevice?.let {
                var isDone = false
                val characteristics = manager.getCameraCharacteristics(cameraDevice!!.id)
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)?.let {
                    val jpegSizes = it.getOutputSizes(ImageFormat.JPEG)
                    if (jpegSizes != null) {
                        if (jpegSizes.isNotEmpty()) {
                            var smallestSize = Size(0, 0)
                            jpegSizes.forEach { jpegSize ->
                                Timber.i("jpegSize: width: ${jpegSize.width}, height: ${jpegSize.height}")
                                if (smallestSize.height < jpegSize.height && jpegSize.height < 960 && jpegSize.width < 1300 && jpegSize.width > 0) {
                                    smallestSize = jpegSize
                                }
                            }

                            if (smallestSize.width > 1 && smallestSize.height > 1) {
                                Timber.i("smallest final size: width: ${smallestSize.width}, height: ${smallestSize.height}")
                                imageReader = ImageReader.newInstance(
                                    smallestSize.width,
                                    smallestSize.height,
                                    ImageFormat.JPEG,
                                    1
                                )
                            } else {
                                Timber.i("smallest size dimension is < 1")
                                setImageReaderDefaultSize()
                            }
                        } else {
                            Timber.i("jpegSizes is empty")
                            setImageReaderDefaultSize()
                        }
                        // isDone is set only when a size list was read, so the check below catches
                        // a null map or null list.
                        isDone = true
                    }
                }
                if (!isDone) {
                    Timber.i("jpegSizes is null")
                    setImageReaderDefaultSize()
                }
                // The session gets both the reader and a fresh texture surface, but this request
                // targets only the reader; creating a new session on the device replaces the
                // running preview session.
                val outputSurfaces: MutableList<Surface> = ArrayList(2)
                outputSurfaces.add(imageReader!!.surface)
                surface?.release()
                surface = Surface(textureView.surfaceTexture)
                outputSurfaces.add(surface!!)
                val captureBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                captureBuilder.addTarget(imageReader!!.surface)
                captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
                // cameraId is the list index, matching what getOrientation expects.
                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getOrientation(cameraId))
                // A random UUID gives each shot its own file name in the cache directory.
                val tmpPhotoName = "tmp_verify_identity_photo_${UUID.randomUUID()}.jpg"
                // cameraPhotoFile points at the new name before any image arrives, so photo
                // may return a file that is not yet written.
                cameraPhotoFile = File(sdm.cacheDir, tmpPhotoName)

                val readerListener = ReaderListener(failCallback, this, successCallback, tmpPhotoName)

                // Image callbacks are posted to backgroundHandler, as are the session callbacks
                // below.
                imageReader!!.setOnImageAvailableListener(readerListener, backgroundHandler)
                val captureListener = CaptureListener()

                cameraDevice!!.createCaptureSession(outputSurfaces, CreateSessionCallback(captureBuilder, captureListener, this, failCallback), backgroundHandler)

            }
            if (cameraDevice == null) {
                failCallback.invoke()
                Timber.e("cameraDevice is null")
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            Timber.e("takePicture: $e")
            failCallback.invoke()
        }
    }

    /**
     * Chooses the range with the smallest upper bound of at least 10; from [15,15], [7,30] and
     * [30,30] it returns [15,15]. If no bound reaches 10 it returns the first range, and null only
     * when the key is absent.
     */
    private fun getRange(): Range<Int>? {
        val id = manager.cameraIdList[cameraId]
        val characteristics = manager.getCameraCharacteristics(id)
        val ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
        var result: Range<Int>? = null
        if (ranges != null) {
            for (range in ranges) {
                val upper = range.upper
                if (upper >= 10) {
                    if (result == null || upper < result.upper) {
                        result = range
                    }
                }
            }
            if (result == null) {
                result = ranges[0]
            }
        }
        return result
    }

    private fun setImageReaderDefaultSize() {
        Timber.i("setImageReaderDefaultSize was called")
        imageReader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 1)
    }

    /**
     * Picks the tallest SurfaceTexture size under 55% of the measured view in both dimensions. For
     * a view measured 1080x1920 the limits are width < 594 and height < 1056, so from 640x480,
     * 352x288 and 320x240 it picks 352x288. The view must already be measured, or no size can
     * qualify.
     */
    private fun calculateSizeForPreview() {
        val id = manager.cameraIdList[cameraId]
        val characteristics = manager.getCameraCharacteristics(id)
        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)?.let {
            val jpegSizes = it.getOutputSizes(SurfaceTexture::class.java)
            var smallestSize = Size(0, 0)
            jpegSizes.forEach { jpegSize ->
                Timber.i("jpegSize: width: ${jpegSize.width}, height: ${jpegSize.height}")
                if (smallestSize.height < jpegSize.height && jpegSize.height < textureView.measuredHeight * 0.55 && jpegSize.width < textureView.measuredWidth * 0.55) {
                    smallestSize = jpegSize
                }
            }
            imageDimension = smallestSize
        }
    }

    override fun startPreview(startPreviewFailCallback: (() -> Unit)?) {
        cameraDevice?.let { device ->
            try {
                Timber.i("Start preview called")
                calculateSizeForPreview()
                // This return exits startPreview itself, so a missing texture skips the fail
                // callback.
                val texture = textureView.surfaceTexture ?: return
                if (imageDimension != null) {
                    texture.setDefaultBufferSize(imageDimension!!.width, imageDimension!!.height)
                } else {
                    // Used only while imageDimension is still null, which happens only when no
                    // configuration map has been read.
                    texture.setDefaultBufferSize(640, 480)
                }
                surface = Surface(texture)

                captureRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                if (surface != null) {
                    captureRequestBuilder.addTarget(surface!!)
                }

                // getRange() is evaluated twice, once for the check and once for the value.
                if (getRange() != null) {
                    captureRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, getRange())
                }

                // Both outcomes store the session, so close() also closes a session that failed to
                // configure.
                cameraDevice!!.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        if (device == null) {
                            return
                        }
                        this@CameraNew.cameraCaptureSession = cameraCaptureSession
                        Timber.i("Camera configured")
                        // Only after this point are cameraCaptureSession and captureRequestBuilder
                        // both ready for updatePreview.
                        updatePreview()
                    }

                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        this@CameraNew.cameraCaptureSession = cameraCaptureSession
                        Timber.e("onConfiguredFailed")
                    }
                }, null)

            } catch (e: CameraAccessException) {
                e.printStackTrace()
                Timber.e("startPreview: $e")
            } catch (e: SecurityException) {
                Timber.e("startPreview: $e")
            }
        } ?: startPreviewFailCallback?.invoke()
    }

    /**
     * Throws if takePicture has not yet assigned cameraPhotoFile.
     */
    override val photo: File get() = cameraPhotoFile!!

    /**
     * Returns the list index of the first front lens, or -1; the elvis binds tighter than ==, so a
     * missing LENS_FACING becomes -1 and never matches.
     */
    override fun findFrontFacingCamera(): Int {
        // Search for the front facing camera
        var cameraId = -1
        val numberOfCameras = manager.cameraIdList.size
        for (i in 0 until numberOfCameras) {
            val id = manager.cameraIdList[i]
            val characteristics = manager.getCameraCharacteristics(id)
            if (characteristics.get(CameraCharacteristics.LENS_FACING) ?: -1 == CameraCharacteristics.LENS_FACING_FRONT) {
                cameraId = i
                break
            }
        }
        return cameraId
    }

    /**
     * Same search as the front finder, for the first back lens.
     */
    override fun findBackFacingCamera(): Int {
        var cameraId = -1
        // Search for the back facing camera
        // get the number of cameras
        val numberOfCameras = manager.cameraIdList.size
        // for every camera check
        for (i in 0 until numberOfCameras) {
            val id = manager.cameraIdList[i]
            val characteristics = manager.getCameraCharacteristics(id)
            if (characteristics.get(CameraCharacteristics.LENS_FACING) ?: -1 == CameraCharacteristics.LENS_FACING_BACK) {
                cameraId = i
                break
            }
        }
        return cameraId
    }

    fun isTextureViewInitialized(): Boolean = ::textureView.isInitialized

    /**
     * Needs the session and builder set up by startPreview, and is called from its onConfigured.
     * The repeating request keeps preview frames flowing. An IllegalStateException from a session
     * already closed is caught and logged.
     */
    internal fun updatePreview() {
        if (cameraDevice == null) {
            Timber.d("updatePreview error, return")
            return
        }


        captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)

        try {
            cameraCaptureSession.setRepeatingRequest(captureRequestBuilder.build(), null, backgroundHandler)
            Timber.i("UpdatePreview Called")
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            Timber.e("updatePreview: $e")
        } catch (e: IllegalStateException) {
            Timber.e("updatePreview: $e")
        }
    }
}
