/*
 * Hosts a SurfaceView and feeds its surface to a CameraOld preview. It registers itself as the
 * holder's callback at construction. setCamera swaps in a camera: it releases any previous one,
 * attaches the holder and starts the preview. The surface callbacks then reattach the camera on
 * creation and apply the stored size and restart on change. On destruction they stop a running
 * preview.
 */
package com.prilaren.editVersion3.verifyIdentity.camera

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException
import timber.log.Timber

class Preview(context: Context, val surfaceView: SurfaceView) :
    ViewGroup(context), SurfaceHolder.Callback {
    /**
     * Keeps the SurfaceView's own holder so that setCamera can attach it later.
     */
    private var holder: SurfaceHolder = surfaceView.apply {
        this.holder.addCallback(this@Preview)
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }.holder
    private var cameraOld: CameraOld? = null

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        // cam.camera is non-null only after open(), which also assigns size, so the lateinit size
        // is set here; requestLayout inside apply resolves to this view.
        cameraOld?.let { cam ->
            cam.camera?.let {
                it.parameters?.apply {
                    setPreviewSize(cam.size.width, cam.size.height)
                    requestLayout()
                }
                cam.startPreview(null)
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The Surface has been created, tell the camera where to draw the preview.
        cameraOld?.setPreviewDisplay(holder) ?: Timber.d("camera is null")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Surface will be destroyed when we return, so stop the preview.
        if (cameraOld != null) {
            if (cameraOld!!.isRunning) cameraOld!!.stopPreview()
        }
    }

    fun setCamera(camera: CameraOld?) {
        // Passing the same camera returns early; otherwise the previous camera is stopped and
        // released before the new one attaches.
        if (cameraOld == camera) return
        stopPreviewAndFreeCamera()
        cameraOld = camera
        cameraOld?.let {
            requestLayout()
            try {
                it.setPreviewDisplay(holder)
            } catch (e: IOException) {
                // An IOException from attaching the holder is only printed, and startPreview still
                // runs.
                e.printStackTrace()
            }
            it.startPreview(null)
        }
    }

    private fun stopPreviewAndFreeCamera() {
        cameraOld?.let {
            it.stopPreview()
            // Important: Call release() to release the camera for use by other
            // applications.
            it.close()
            // Clearing the field makes a later setCamera compare against null.
            cameraOld = null
        }
    }

    /**
     * Lays out no children.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) { /* NO-OP */
    }
}
