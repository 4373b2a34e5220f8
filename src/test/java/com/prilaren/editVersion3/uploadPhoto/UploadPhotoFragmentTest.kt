package com.prilaren.editVersion3.uploadPhoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import com.google.gson.JsonObject
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.edit.photo.cropImage.CropImageActivity
import com.prilaren.idleUntil
import com.prilaren.onGraph
import com.prilaren.shown
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Adding a photo: the picked image goes to the crop screen, its Save crops it, and the cropped photo is
 * uploaded to the backend as one of the user's photos.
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
        val picked = File(screen.requireContext().cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The crop screen the app starts: the picked photo loads, and Save crops and hands the file back.
        val crop = activity.nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component?.className)
        assertEquals(Uri.fromFile(picked).toString(), crop.intent.getStringExtra("photo_id"))
        val cropScreen = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().visible().get()
        idleUntil("the photo to crop") { cropScreen.binding.cropView.findViewById<ImageView>(com.takusemba.cropme.R.id.cropme_image_view).drawable != null }
        cropScreen.binding.save.performClick()
        idleUntil("the saved crop") { cropScreen.isFinishing }
        val saved = shadowOf(cropScreen)
        assertEquals(Activity.RESULT_OK, saved.resultCode)
        activity.receiveResult(crop.intent, Activity.RESULT_OK, saved.resultIntent)

        val cropped = File(Uri.parse(saved.resultIntent.getStringExtra("cropped_phot_uri")).path!!)
        idleUntil("the upload") { synchronized(backend.state) { backend.state.photosOf(me).size() == 1 } }
        val objectId = backend.state.photosOf(me)[0].asJsonObject["url"].asString.substringAfterLast('/')
        assertArrayEquals(cropped.readBytes(), backend.state.uploads[objectId])
    }

    @Test
    fun aPhotoDraggedPastTheLastPhotoLandsLastAndItsOrderReachesTheBackend() {
        val (_, ids) = signedInWithPhotos(3)
        val screen = photosScreen(3)

        // The grid's empty slots after the photos are not places a photo can be dragged to.
        screen.onPhotoMoved(0, 5)
        idleUntil("the moved photo's order") { synchronized(backend.state) { backend.state.photos.first { it.str("id") == ids[0] }["order"].asInt == 2 } }
    }

    /** The photo limits: six photos leave no slot to add one; deleting one brings the slot back and reaches the backend. */
    @Test
    fun sixPhotosLeaveNoAddSlotUntilOneIsDeleted() {
        val (me, _) = signedInWithPhotos(6)
        val screen = photosScreen(6)
        assertFalse(screen.presenter.state.photos.any { it.url == "no_photo" })

        screen.onPhotoDelete(screen.presenter.state.photos[5].url)
        idleUntil("the deleted photo") { synchronized(backend.state) { backend.state.photosOf(me).size() == 5 } }
        assertTrue(screen.presenter.state.photos.any { it.url == "no_photo" })
    }

    /** The last photo is never deleted: the screen offers to replace it, and the backend keeps it. */
    @Test
    fun deletingTheOnlyPhotoOffersToReplaceIt() {
        val (me, _) = signedInWithPhotos(1)
        val screen = photosScreen(1)

        screen.onPhotoDelete(screen.presenter.state.photos[0].url)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.photos_replace_photo_title), (screen.presenter.state.dialog as AlertDialog).title)
        assertEquals(1, synchronized(backend.state) { backend.state.photosOf(me).size() })
    }

    /** Someone signed in with [count] photos in the backend, in order; returns their id and the photos' ids. */
    private fun signedInWithPhotos(count: Int): Pair<String, List<String>> {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        return me to synchronized(backend.state) {
            (0 until count).map { i ->
                JsonObject().apply {
                    addProperty("id", backend.state.newId().toString()); addProperty("user_id", me); addProperty("order", i)
                    addProperty("url", "${backend.url}uploads/$me-$i.jpeg")
                    backend.state.photos += this
                }.str("id")
            }
        }
    }

    private fun photosScreen(count: Int) = shown<UploadPhotoFragment>(onGraph(R.id.navigation_upload_photo)).also { screen ->
        idleUntil("the user's photos") { screen.presenter.getPhotoList().size == count }
    }
}
