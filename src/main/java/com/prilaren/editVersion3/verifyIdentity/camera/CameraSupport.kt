/*
 * Declares the contract that camera implementations share: state flags, the chosen index, the
 * captured file, lifecycle calls and capture calls. Default methods run a named HandlerThread and
 * a Handler on its looper. startBackgroundThread must come before stopBackgroundThread, which
 * dereferences the thread with !!.
 */
package com.prilaren.editVersion3.verifyIdentity.camera

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import java.io.File

interface CameraSupport {
    var isOpen: Boolean
    var hasCamera: Boolean
    var cameraId: Int
    var cameraPhotoFile: File?
    var activity: Activity?

    var backgroundThread: HandlerThread?

    var backgroundHandler: Handler?

    fun open(): Boolean
    fun close()
    fun getOrientation(cameraId: Int): Int
    fun takePicture(successCallback: () -> Unit, failCallback: () -> Unit)
    fun findFrontFacingCamera(): Int
    fun findBackFacingCamera(): Int
    fun startPreview(startPreviewFailCallback: (() -> Unit)?)
    val cameraType: CameraType
    val photo: File

    fun startBackgroundThread() {
        backgroundThread = HandlerThread("Camera Background")
        backgroundThread!!.start()
        // The looper is available only once the thread has started, so the Handler is built after
        // start().
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    /**
     * quitSafely lets messages already due finish, and join waits for the thread to exit; if
     * interrupted, both fields keep their old values.
     */
    fun stopBackgroundThread() {
        backgroundThread!!.quitSafely()
        try {
            backgroundThread!!.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun isBackgroundThreadRunning(): Boolean =
        if (backgroundThread != null) backgroundThread!!.isAlive else false
}
