package com.prilaren.editVersion3.verifyIdentity.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import timber.log.Timber

/**
 * Logs the still capture's completion; the image itself arrives through the ReaderListener.
 */
internal class CaptureListener : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        super.onCaptureCompleted(session, request, result)
        Timber.i("Verify identity photo captured")
    }
}
