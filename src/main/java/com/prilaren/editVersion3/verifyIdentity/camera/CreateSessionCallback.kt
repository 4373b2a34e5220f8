package com.prilaren.editVersion3.verifyIdentity.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import timber.log.Timber

/**
 * Once the still-capture session is configured, takes the picture on the camera's background
 * handler; a session that cannot be configured or a refused capture reports failure.
 */
internal class CreateSessionCallback(
    private val captureBuilder: CaptureRequest.Builder,
    private val captureListener: CaptureListener,
    private val camera: CameraNew,
    private val failCallback: () -> Unit,
) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        try {
            session.capture(captureBuilder.build(), captureListener, camera.backgroundHandler)
        } catch (e: CameraAccessException) {
            Timber.e("capture: $e")
            failCallback()
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        failCallback()
    }
}
