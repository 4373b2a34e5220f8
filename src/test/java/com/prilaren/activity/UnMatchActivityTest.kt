/*
 * Exercises the report and unmatch screen against the class's backend. Each test signs Ana in,
 * matches her with a new user, opens the screen by intent and submits through the options menu. It
 * then reads the backend's flag records and its match table. The first test goes through
 * UnMatchActivity.start and the review warning dialog. The second builds the intents by hand to
 * cover the missing-description error and an unmatch that sends no flag.
 */
package com.prilaren.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.chat.Chat
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The other version's report screen (a profile's "report" starts it): a confirmed report reaches
 * the backend and is followed by the unmatch, and the screen closes with RESULT_OK.
 */
@RunWith(AndroidJUnit4::class)
class UnMatchActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aConfirmedReportIsSentAndThenUnmatches() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        val host = Robolectric.setupActivity(Activity::class.java)
        // start() only launches an intent from the host; the test builds the screen from that
        // intent, so the extras are exactly those start puts.
        UnMatchActivity.start(host, ben, unmatch = false, isMatched = true)
        val screen = Robolectric.buildActivity(UnMatchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        screen.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.inappropriateInAppMessages)
        screen.findViewById<EditText>(R.id.reasonEditText).setText("Rude messages")
        // Submitting goes through the options menu item, not a button in the layout.
        shadowOf(screen).clickMenuItem(R.id.action_submit)
        // Lets the dialog fragment's transaction commit so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the warning is missing or is of another type.
        val warning = screen.supportFragmentManager.findFragmentByTag("reasonDialog") as ReviewWarningDialogFragment
        (warning.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The report and the unmatch run asynchronously, and the screen closes only after both, so
        // waiting for finishing waits for both.
        idleUntil("the report and the unmatch") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single() also requires exactly one flag in the class's shared records; the other test
        // here sends none.
        val flag = synchronized(backend.state) { backend.state.records["flag"]!!.single().asJsonObject }
        assertEquals(listOf(ben, "Rude messages"), listOf(flag.str("flagged_user_id"), flag.str("text")))
        assertNull(synchronized(backend.state) { backend.state.matchOf(ana, ben) })
    }

    /** A report needs a description (without one nothing is sent); an unmatch for "other" reason needs none and goes at once. */
    @Test
    fun aReportNeedsADescriptionButAnUnmatchForAnOtherReasonGoesAtOnce() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        // Builds the intent by hand with the same extra keys, so either mode can be opened without
        // a host activity.
        fun open(unmatch: Boolean) = Robolectric.buildActivity(UnMatchActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), UnMatchActivity::class.java)
                .putExtra("user_id", ben).putExtra("is_matched", true).putExtra("INTENT_ACTION_UNMATCH", unmatch)).setup().get()

        val report = open(unmatch = false)
        shadowOf(report).clickMenuItem(R.id.action_submit)
        shadowOf(Looper.getMainLooper()).idle()
        // With no description typed, submit puts this error on the field and goes no further.
        assertEquals(report.getString(R.string.must_have_description), report.findViewById<EditText>(R.id.reasonEditText).error?.toString())
        // No warning dialog means the report never reached the step that sends it.
        assertNull(report.supportFragmentManager.findFragmentByTag("reasonDialog"))

        val unmatch = open(unmatch = true)
        // An unmatch for the "other" reason goes straight to the backend without a dialog, so the
        // screen closes by itself.
        unmatch.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.other)
        shadowOf(unmatch).clickMenuItem(R.id.action_submit)
        idleUntil("the unmatch") { unmatch.isFinishing }
        assertNull(synchronized(backend.state) { backend.state.matchOf(ana, ben) })
        // The unmatch removes the match but leaves no flag naming this user.
        assertEquals(true, synchronized(backend.state) { backend.state.records["flag"].orEmpty().none { it.asJsonObject.str("flagged_user_id") == ben } })
    }
}
