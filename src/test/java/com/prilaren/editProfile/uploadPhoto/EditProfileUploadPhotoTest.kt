/*
 * Hosts the upload fragment in a bare AppCompatActivity after startProviders. The test plays both
 * outside screens by hand through the activity's shadow: the content picker returns a file uri,
 * and the crop activity returns a cropped file uri. The first test checks that the bytes uploaded
 * to the backend equal the cropped file. The second deletes the only photo and removes it from the
 * backend before the replacement arrives, then waits until the presenter's list holds just the new
 * photo with no spinner left.
 */
package com.prilaren.editProfile.uploadPhoto

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.edit.photo.cropImage.CropImageActivity
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.Step
import com.prilaren.startProviders
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The other version's photo screen as the legacy onboarding hosts it (added to the activity, no
 * edit-profile navigation): a picked and cropped photo is uploaded to the backend as the user's.
 */
@RunWith(AndroidJUnit4::class)
class EditProfileUploadPhotoTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aPickedAndCroppedPhotoIsUploaded() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        startProviders()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = UploadPhotoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen, "upload_photo").commitNow()
        // An account with no photos shows a placeholder whose url is "no_photo"; its presence
        // means the presenter has loaded.
        idleUntil("the user's photos") { screen.presenter.state.photos.any { it.url == "no_photo" } }

        screen.onPhotoAddClicked()
        val activity = shadowOf(host)
        // Popping the started-for-result entry gives the intent that receiveResult needs in order
        // to route the picked file back.
        val pick = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(host.cacheDir, "picked.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The crop screen gets the picked photo and hands back the cropped file.
        val crop = activity.nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component?.className)
        assertEquals(Uri.fromFile(picked).toString(), crop.intent.getStringExtra("photo_id"))
        val cropped = File(host.cacheDir, "cropped.jpeg").apply { writeBytes(byteArrayOf(5, 6, 7)) }
        activity.receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("cropped_phot_uri", Uri.fromFile(cropped).toString()))

        idleUntil("the upload") { synchronized(backend.state) { backend.state.photosOf(me).size() == 1 } }
        // The stored url ends with the object's key under uploads. The last path segment therefore
        // looks up the uploaded bytes, which must equal the three cropped bytes, not the four
        // picked ones.
        val objectId = backend.state.photosOf(me)[0].asJsonObject["url"].asString.substringAfterLast('/')
        assertArrayEquals(cropped.readBytes(), backend.state.uploads[objectId])
    }

    /**
     * The only photo replaced by a new one while the backend no longer has the old one to delete:
     * the grid still shows the uploaded photo in place of its spinner.
     */
    @Test
    fun replacingTheOnlyPhotoShowsTheNewOneWhenTheOldOnesDeleteFails() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val old = synchronized(backend.state) {
            JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("user_id", me); addProperty("order", 0)
                addProperty("url", "${backend.url}uploads/$me-0.jpeg")
                backend.state.photos += this
            }
        }
        startProviders()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = UploadPhotoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen, "upload_photo").commitNow()
        idleUntil("the user's photo") { screen.presenter.getPhotoList().size == 1 }

        // Deleting the only photo offers to replace it; "replace" opens the picker.
        screen.presenter.onPhotoDeleteClicked(screen.presenter.state.photos[0].url)
        idleUntil("the replace question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Removing the old record after confirming the replace, but before the new photo arrives,
        // makes the backend's delete of the old photo fail during the replace.
        synchronized(backend.state) { backend.state.photos.remove(old) }
        val activity = shadowOf(host)
        // In this flow the picker is awaited rather than read from the queue at once.
        val pick = idleUntilFound("the picker") { activity.nextStartedActivityForResult }
        val picked = File(host.cacheDir, "picked.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = idleUntilFound("the crop screen") { activity.nextStartedActivityForResult }
        val cropped = File(host.cacheDir, "cropped.jpeg").apply { writeBytes(byteArrayOf(5, 6, 7)) }
        activity.receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("cropped_phot_uri", Uri.fromFile(cropped).toString()))

        // Passes only when the list holds exactly one photo, its id differs from the old one, and
        // no photo url still starts with the spinner prefix.
        idleUntil("the new photo in the grid", step = Step.CLOCK) {
            screen.presenter.getPhotoList().singleOrNull()?.let { it.id != old["id"].asString } == true &&
                screen.presenter.state.photos.none { it.url.startsWith("app://spinner/") }
        }
        // The backend must end with exactly one photo for the user, the uploaded one.
        assertEquals(1, synchronized(backend.state) { backend.state.photosOf(me).size() })
        // deletingLastPhoto is read from the presenter's class, not the instance; it must be false
        // after the flow even though the old photo's delete failed.
        assertFalse(UploadPhotoPresenter.deletingLastPhoto)
    }
}
