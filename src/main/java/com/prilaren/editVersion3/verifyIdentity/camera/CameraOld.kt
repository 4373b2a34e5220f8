/*
 * Drives a device camera through the legacy android.hardware.Camera API to take an identity photo.
 * Construction picks a camera index: the front camera first, then the back one, and otherwise it
 * marks that no camera exists. open() then takes that camera, sets its display orientation from
 * the activity's rotation and records the widest picture size. takePicture() writes the JPEG to a
 * randomly named cache file, then turns it upright and mirrors it for a front camera. It rewrites
 * the file, stores the name in preferences and calls back. activity must be set before open() or
 * takePicture(), because orientation reads its display rotation.
 */
package com.prilaren.editVersion3.verifyIdentity.camera

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.SurfaceHolder
import com.prilaren.SystemDirectoryManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import timber.log.Timber

class CameraOld(val context: Context, val pref: SharedPreferences) : CameraSupport {
    override var isOpen = false
    override var activity: Activity? = null
    var camera: Camera? = null
    /**
     * Set by open() and cleared by close(); Preview checks it before stopping the preview.
     */
    var isRunning = false
    override var hasCamera = true
    /**
     * The starting value of 1 is replaced in init by the front index, else the back index, else -1
     * with hasCamera set to false.
     */
    override var cameraId = 1
    private val sdm = SystemDirectoryManager(context)

    override var cameraPhotoFile: File? = null

    override var backgroundThread: HandlerThread? = null

    override var backgroundHandler: Handler? = null

    init {
        // Find camera
        cameraId = when {
            // The front camera wins when both exist, e.g. back at 0 and front at 1 gives cameraId
            // 1.
            findFrontFacingCamera() != -1 -> {
                findFrontFacingCamera()
            }
            findBackFacingCamera() != -1 -> {
                findBackFacingCamera()
            }
            else -> {
                hasCamera = false
                -1
            }
        }
    }

    /**
     * Assigned only in open(); reading it before a successful open() throws, because it is
     * lateinit.
     */
    lateinit var size: Camera.Size

    /**
     * Keeps the size with the largest width by a linear scan; because the comparison is strict,
     * equal widths keep the earlier entry, e.g. widths 1920, 4000, 4000 pick the first 4000.
     */
    private fun getSupportedCameraSize(): Camera.Size {
        val parameters = camera!!.parameters
        val pictureSize = parameters.supportedPictureSizes

        var locatePicture = pictureSize[0]

        pictureSize.indices.forEach { k ->
            if (pictureSize[k].width > locatePicture.width) locatePicture = pictureSize[k]
        }
        return locatePicture
    }

    override fun open(): Boolean {
        // When init found no camera, this returns false without calling Camera.open.
        if (hasCamera) {
            camera = Camera.open(cameraId).apply {
                setDisplayOrientation(getOrientation(cameraId))
            }
            size = getSupportedCameraSize()
            isRunning = true
        }
        return hasCamera
    }


    /**
     * After the first call camera is null, so a second call does nothing.
     */
    override fun close() {
        if (camera != null) {
            camera?.release()
            camera = null
            isRunning = false
        }
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor's mounting angle.
     * Front example: sensor 270 and display 90 give (360 - 360 % 360) % 360 = 0. Back example:
     * sensor 90 and display 0 give (90 - 0 + 360) % 360 = 90.
     */
    override fun getOrientation(cameraId: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation = activity!!.windowManager.defaultDisplay.rotation
        var degrees = 0
        // A rotation value outside the four cases leaves degrees at 0.
        when (rotation) {
            Surface.ROTATION_0 -> {
                degrees = 0
            }
            Surface.ROTATION_90 -> {
                degrees = 90
            }
            Surface.ROTATION_180 -> {
                degrees = 180
            }
            Surface.ROTATION_270 -> {
                degrees = 270
            }
        }

        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else { // Back-facing camera
            (info.orientation - degrees + 360) % 360
        }
    }

    /**
     * With no open camera, failCallback runs at once and nothing is captured.
     */
    override fun takePicture(successCallback: () -> Unit, failCallback: () -> Unit) {
        if (camera != null) {
            camera!!.parameters.setRotation(getOrientation(cameraId))
            // The shutter and raw callbacks only log; all file work happens in the JPEG callback.
            camera!!.takePicture(
                {
                    Timber.i("Log onShutter'd")
                },
                { _, _ ->
                    Timber.d("Log onPictureTaken - raw")
                },
                onPictureTaken@{ data, _ ->
                    val fileName = "tmp_verify_identity_photo_" + UUID.randomUUID() + ".jpg"
                    // Each capture gets a new UUID name, so the field always points at the latest
                    // photo's file.
                    cameraPhotoFile = File(sdm.cacheDir, fileName)
                    var fos: FileOutputStream? = null

                    try {
                        fos = FileOutputStream(cameraPhotoFile!!)
                        // The raw JPEG bytes go to disk first so that BitmapFactory can decode
                        // them from the path.
                        fos.write(data)

                        val file = BitmapFactory.decodeFile(cameraPhotoFile!!.path)
                        val matrix = Matrix()
                        // Turns the picture upright for the camera's facing and the display
                        // rotation; a front camera's picture, turned opposite to its preview, is
                        // then mirrored to match that preview. Re-encoded at quality 100.
                        val info = Camera.CameraInfo()
                        Camera.getCameraInfo(cameraId, info)
                        val isFront = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        // Front with orientation 270 rotates by 90; back with orientation 90
                        // rotates by 90; % 360 turns a front result of 360 into 0.
                        matrix.postRotate(((if (isFront) 360 - getOrientation(cameraId) else getOrientation(cameraId)) % 360).toFloat())
                        if (isFront) matrix.postScale(-1f, 1f, file.width / 2f, file.height / 2f)
                        val rotatedBitmap =
                            Bitmap.createBitmap(
                                file,
                                0,
                                0,
                                file.width,
                                file.height,
                                matrix,
                                true
                            )
                        val stream = ByteArrayOutputStream()
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        // Opening a new stream on the same path truncates the file, so it ends up
                        // holding only the re-encoded JPEG.
                        fos.close()
                        fos = FileOutputStream(cameraPhotoFile!!)
                        fos.write(stream.toByteArray())
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        Timber.e("takePicture: $e")
                        failCallback()
                        return@onPictureTaken
                    } catch (e: IOException) {
                        failCallback()
                        Timber.e("takePicture: $e")
                        e.printStackTrace()
                        return@onPictureTaken
                    } finally {
                        if (fos != null) {
                            fos.close()
                        }
                    }
                    // Stores the bare file name, without the cache directory path.
                    with(pref.edit()) {
                        putString("verify_photo_url", fileName)
                        apply()
                    }
                    successCallback()
                }
            )
        } else {
            failCallback()
        }
    }

    override val cameraType: CameraType
        get() = CameraType.OLD
    /**
     * Throws until a picture has been written, because cameraPhotoFile stays null until then.
     */
    override val photo: File
        get() = cameraPhotoFile!!

    /**
     * Returns the lowest index that faces front, or -1 if none does; one CameraInfo is reused for
     * every index.
     */
    override fun findFrontFacingCamera(): Int {
        // Search for the front facing camera
        val numberOfCameras = Camera.getNumberOfCameras()
        val info = Camera.CameraInfo()
        for (i in 0 until numberOfCameras) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i
            }
        }
        return -1
    }

    /**
     * Same scan as findFrontFacingCamera, matching back-facing cameras.
     */
    override fun findBackFacingCamera(): Int {
        // Search for the back facing camera
        val numberOfCameras = Camera.getNumberOfCameras()
        val info = Camera.CameraInfo()
        for (i in 0 until numberOfCameras) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i
            }
        }
        return -1
    }

    /**
     * The fail callback is ignored, and a null camera makes this a no-op.
     */
    override fun startPreview(startPreviewFailCallback: (() -> Unit)?) {
        camera?.startPreview()
    }

    fun stopPreview() {
        camera?.stopPreview()
    }

    /**
     * Attaches the surface and starts preview in one step; Camera.setPreviewDisplay can throw
     * IOException, which Preview.setCamera catches.
     */
    fun setPreviewDisplay(holder: SurfaceHolder) {
        camera?.apply {
            setPreviewDisplay(holder)
            startPreview()
        }
    }
}
