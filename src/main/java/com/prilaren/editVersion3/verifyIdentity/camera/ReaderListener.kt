package com.prilaren.editVersion3.verifyIdentity.camera

import android.media.ImageReader
import timber.log.Timber
import java.io.File

/**
 * Saves the captured JPEG as tmpPhotoName beside the camera's photo file, then reports success;
 * a missing image or a failed write reports failure.
 */
internal class ReaderListener(
    private val failCallback: () -> Unit,
    private val camera: CameraNew,
    private val successCallback: () -> Unit,
    private val tmpPhotoName: String,
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireLatestImage()
        if (image == null) {
            failCallback()
            return
        }
        try {
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            File(camera.cameraPhotoFile?.parentFile, tmpPhotoName).writeBytes(bytes)
            successCallback()
        } catch (e: Exception) {
            Timber.e("onImageAvailable: $e")
            failCallback()
        } finally {
            image.close()
        }
    }
}
