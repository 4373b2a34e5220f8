package com.prilaren.editVersion3.uploadPhoto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.edit.photo.cropImage.CropImageActivity
import com.prilaren.idleUntil
import com.prilaren.onGraph
import com.prilaren.shown
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Adding a photo: the picked image goes to the crop screen, and the cropped photo is uploaded to
 * the backend as one of the user's photos.
 */
@RunWith(AndroidJUnit4::class)
class UploadPhotoFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aPickedAndCroppedPhotoIsUploaded() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val screen = shown<UploadPhotoFragment>(onGraph(R.id.navigation_upload_photo))
        val activity = shadowOf(screen.requireActivity())

        screen.onPhotoAddClicked()
        val pick = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))

        val crop = activity.nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component?.className)
        assertEquals("content://media/external/images/1", crop.intent.getStringExtra("photo_id"))
        val cropped = File(screen.requireContext().cacheDir, "cropped.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        activity.receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("cropped_phot_uri", Uri.fromFile(cropped).toString()))

        idleUntil("the upload") { synchronized(backend.state) { backend.state.photosOf(me).size() == 1 } }
        val objectId = backend.state.photosOf(me)[0].asJsonObject["url"].asString.substringAfterLast('/')
        assertArrayEquals(byteArrayOf(1, 2, 3), backend.state.uploads[objectId])
    }
}
