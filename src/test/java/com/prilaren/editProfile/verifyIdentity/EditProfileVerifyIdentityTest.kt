/*
 * Drives the verify-identity screen against a fake running backend. It seeds two poses and hosts
 * the fragment in a plain activity, then reads the poses through the activity-scoped view model.
 * It then calls the fragment's pose and photo steps in order, confirms the dialog, and checks the
 * verification record the backend stored. Seeding and polling lock backend.state because the
 * backend shares it.
 */
package com.prilaren.editProfile.verifyIdentity

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.startProviders
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The other version's identity check as the legacy onboarding hosts it: the backend's poses are
 * offered, and the photo taken in the chosen pose is sent for review once the user keeps it.
 */
@RunWith(AndroidJUnit4::class)
class EditProfileVerifyIdentityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun offersTheBackendsPosesAndSendsTheKeptPhoto() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("gender", "female") }
        synchronized(backend.state) {
            // Ids 31 and 32 go in that order, so the pose at index 1 is 32, "Hand on chin", which
            // the final pose_id check expects.
            for ((id, text) in listOf(31L to "Thumb up", 32L to "Hand on chin")) backend.state.poses += JsonObject().apply {
                addProperty("id", id); addProperty("url", "${backend.url}uploads/pose$id.png"); addProperty("description", text)
            }
        }
        startProviders()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = VerifyIdentityFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen, "verify_identity").commitNow()
        // This is keyed to the host activity, not the fragment, so the wait below ends only if the
        // screen fills this same instance.
        val shared = ViewModelProvider(host)[VerifyIdentityViewModel::class.java]
        // The live data holds a wrapper whose own value is the list, and size 2 means both seeded
        // poses arrived.
        idleUntil("the poses") { shared.getPoseList().value?.value?.size == 2 }
        val pose = shared.getPoseList().value!!.value[1]
        assertEquals("Hand on chin", pose.description)

        // The pose picker's choice and the camera's photo, then screen 3's continue and "yes".
        screen.setPose(pose)
        // Two bytes are enough for the file to exist and be non-empty; its content is never
        // checked.
        screen.setFinalPhotoAndGoToFinalScreen(File(host.cacheDir, "selfie.jpeg").apply { writeBytes(byteArrayOf(9, 9)) })
        idleUntil("the kept photo") { shared.getFinalPhoto().value?.value != null }
        screen.screen3Continue()
        // Continuing on screen 3 asks whether to keep the photo, so the positive button can only
        // be clicked once that dialog shows.
        idleUntil("the keep-photo question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The request is sent in the background, so this polls under the lock until a verification
        // record exists.
        idleUntil("the review request") { synchronized(backend.state) { backend.state.records["verification"].orEmpty().isNotEmpty() } }
        val sent = backend.state.records["verification"]!![0].asJsonObject
        assertEquals(32L, sent["pose_id"].asLong)
        // me is the user id that SignedIn.user returned.
        assertEquals(me, sent["user_id"].asString)
    }
}
