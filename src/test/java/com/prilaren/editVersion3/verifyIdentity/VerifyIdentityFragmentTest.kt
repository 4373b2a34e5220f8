/*
 * Runs the identity-check fragment against a test backend: poses are written into backend.state,
 * the fragment loads them into the activity-scoped VerifyIdentityViewModel, and the test calls the
 * fragment's own methods in place of taps. Dialogs are answered through ShadowAlertDialog and
 * started activities through Robolectric's activity shadow. Outcomes are read back from the
 * backend's verification records or from the mail intent the fragment starts. The backend is
 * shared by every test in the class, so its poses are emptied before each one and the pose counts
 * start from zero.
 */
package com.prilaren.editVersion3.verifyIdentity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.onGraph
import com.prilaren.shown
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The identity check: the backend's poses are offered, and the photo taken in the chosen pose is
 * sent for review once the user keeps it.
 */
@RunWith(AndroidJUnit4::class)
class VerifyIdentityFragmentTest {
    companion object {
        /**
         * A JUnit class rule: one backend, and one backend.state, for all three tests.
         */
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** Each test offers its own poses. */
    @Before
    fun noPoses() = synchronized(backend.state) { backend.state.poses.clear() }

    @Test
    fun offersTheBackendsPosesAndSendsTheKeptPhoto() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("gender", "female") }
        // Every write to backend.state here is made under its lock, as are the waits that read it.
        synchronized(backend.state) {
            // As the backend sends them, the descriptions name the app's strings (the first screen shows them).
            for ((id, text) in listOf(31L to "pose_1_description", 32L to "pose_2_description")) backend.state.poses += JsonObject().apply {
                addProperty("id", id); addProperty("url", "${backend.url}uploads/pose$id.png"); addProperty("description", text)
            }
        }
        val screen = shown<VerifyIdentityFragment>(onGraph(R.id.navigation_verify_identity))
        val shared = ViewModelProvider(screen.requireActivity())[VerifyIdentityViewModel::class.java]
        // Two is right only because the poses were cleared before this test.
        idleUntil("the poses") { shared.getPoseList().value?.value?.size == 2 }
        // Index 1 is the second pose, id 32, which the request must carry.
        val pose = shared.getPoseList().value!!.value[1]
        assertEquals("pose_2_description", pose.description)

        // The pose picker's choice and the camera's photo, then screen 3's continue and "yes".
        screen.setPose(pose)
        // Only the request's pose and user ids are compared later, not these bytes.
        screen.setFinalPhotoAndGoToFinalScreen(File(screen.requireContext().cacheDir, "selfie.jpeg").apply { writeBytes(byteArrayOf(9, 9)) })
        idleUntil("the kept photo") { shared.getFinalPhoto().value?.value != null }
        screen.screen3Continue()
        // The positive button is pressed only once this dialog shows, so it is not taken from an
        // earlier or absent dialog.
        idleUntil("the keep-photo question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The verification list may not exist before the first request, so a missing list counts
        // as empty.
        idleUntil("the review request") { synchronized(backend.state) { backend.state.records["verification"].orEmpty().isNotEmpty() } }
        val sent = backend.state.records["verification"]!![0].asJsonObject
        assertEquals(32L, sent["pose_id"].asLong)
        assertEquals(me, sent["user_id"].asString)
    }

    @Test
    fun continuingWithoutAPoseAsksForOneAndSendsNothing() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val screen = shown<VerifyIdentityFragment>(onGraph(R.id.navigation_verify_identity))

        // No pose has been set, so continuing must stop at the alert.
        screen.screen3Continue()
        idleUntil("the alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        // The message is also the failure text, so a mismatch prints what the alert said.
        assertTrue(message, message.contains(screen.getString(R.string.verify_no_pose_selected)))
        // Checked right after the alert, with no wait for a late request.
        assertTrue(backend.state.records["verification"].isNullOrEmpty())
    }

    @Test
    fun withoutACameraThePoseChosenInThePickerIsMailedToSupport() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            for ((id, text) in listOf(41L to "pose_1_description", 42L to "pose_2_description")) {
                backend.state.poses += JsonObject().apply {
                    addProperty("id", id); addProperty("url", "${backend.url}uploads/pose$id.png"); addProperty("description", text)
                }
                // Each pose's file is stored under the last part of its url, and its first byte is
                // the pose id, so the mailed file shows which pose was sent.
                backend.state.uploads["pose$id.png"] = byteArrayOf(id.toByte(), 1, 2)
            }
        }
        val screen = shown<VerifyIdentityFragment>(onGraph(R.id.navigation_verify_identity))
        val shared = ViewModelProvider(screen.requireActivity())[VerifyIdentityViewModel::class.java]
        idleUntil("the poses") { shared.getPoseList().value?.value?.size == 2 }
        val host = shadowOf(screen.requireActivity())

        // The no-camera alert's "yes": the pose picker opens with the poses, and the second is chosen.
        screen.handleNoCamera()
        val pick = host.nextStartedActivityForResult
        val picker = Robolectric.buildActivity(VerifyIdentityPosePickerNoCameraActivity::class.java, pick.intent).setup().get()
        // Page 1 of the pager is the second pose, id 42.
        picker.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        picker.binding.selectPose.performClick()
        // The picker's result is handed back as the answer to the request the fragment's activity
        // started.
        host.receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The activity started after the picker's result is the mail to support.
        val mail = host.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail goes with the whole photo: it is not still being fetched.
        val photo = File(screen.requireActivity().getExternalFilesDir(null), mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
        // A first byte of 42 with the two bytes after it shows that the whole file of the second
        // pose was attached.
        assertArrayEquals(byteArrayOf(42, 1, 2), photo.readBytes())
    }
}
