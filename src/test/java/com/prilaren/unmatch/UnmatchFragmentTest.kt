package com.prilaren.unmatch

import android.os.Looper
import android.widget.RadioGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.backend.str
import com.prilaren.chat.Chat
import com.prilaren.fragments.ErrorDialogFragment
import com.prilaren.Step
import com.prilaren.fingerTap
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.screenshot
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Unmatching from the chat: the main screen's report sheet, opened as the chat list's unmatch
 * action opens it, sends the unmatch to the backend.
 */
@RunWith(AndroidJUnit4::class)
class UnmatchFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun unmatchingWithNoReasonEndsTheMatch() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        val match = synchronized(backend.state) { backend.state.matchOf(ana, ben)!! }
        val sheet = reportSheet(ben, matched = true, unmatch = true)
        // Its title says what it is for.
        idleUntilFound("the sheet's title") { shown(sheet.requireView(), sheet.getString(R.string.unmatch_reason)) }
        sheet.requireView().findViewById<RadioGroup>(R.id.radioGroup).check(R.id.no_reason)
        sheet.requireView().findViewById<android.view.View>(R.id.submitButton).performClick()

        idleUntil("the unmatch") { synchronized(backend.state) { match.bool("unmatched") } }
        assertNull(synchronized(backend.state) { backend.state.matchOf(ana, ben) })
    }

    /** The main screen's report sheet on [ben], as the deck (not matched) or the chat's unmatch action opens it. */
    private fun reportSheet(ben: String, matched: Boolean, unmatch: Boolean): UnmatchFragment {
        val main = mainScreen()
        shadowOf(Looper.getMainLooper()).idle()
        // As the chat list's and the deck's actions open it: the tab bar hidden, then the sheet.
        main.hideTabBar()
        main.openReport(ben, matched, unmatch, false, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.report_fragment) as UnmatchFragment
    }

    /** A report needs a reason (without one nothing is sent); with one, once confirmed, it reaches the backend; Done puts the sheet away. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReportNeedsAReasonAndOnceConfirmedReachesTheBackend() {
        val ben = SignedIn.user(backend) { addProperty("first_name", "Ben") }
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val sheet = reportSheet(ben, matched = false, unmatch = false)
        val view = sheet.requireView()
        val reason = view.findViewById<android.widget.EditText>(R.id.reasonEditText)
        // The reasons stand between the title and the reason's field, above Submit.
        assertTrue(view.findViewById<android.view.View>(R.id.radioGroup).bottom <= view.findViewById<android.view.View>(R.id.reasonContainer).top)
        view.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.requestingMoney)
        view.findViewById<android.view.View>(R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(reason.error)
        assertNull(sheet.childFragmentManager.findFragmentByTag("reasonDialog"))

        reason.setText("Asked me for money")
        view.findViewById<android.view.View>(R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val warning = sheet.childFragmentManager.findFragmentByTag("reasonDialog") as ReviewWarningDialogFragment
        (warning.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil("the report") { synchronized(backend.state) { backend.state.records["flag"].orEmpty().isNotEmpty() } }
        val flag = synchronized(backend.state) { backend.state.records["flag"]!!.single().asJsonObject }
        assertEquals(listOf(ben, "Asked me for money"), listOf(flag.str("flagged_user_id"), flag.str("text")))
        // Done puts the sheet away, over the tab bar no more.
        val done = idleUntilFound("the report's done") { view.findViewById<android.view.View>(R.id.done_button).takeIf { it.isShown } }
        fingerTap(done)
        val main = sheet.requireActivity()
        idleUntil("the sheet gone", 20_000, Step.CLOCK) { main.findViewById<android.view.View>(R.id.report_container).visibility == android.view.View.INVISIBLE }
        screenshot(done, "report-done")
    }

    /** An unmatch that the backend refuses (the match is already gone) shows the error. */
    @Test
    fun anUnmatchTheBackendRefusesShowsTheError() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        val sheet = reportSheet(ben, matched = true, unmatch = true)
        synchronized(backend.state) { backend.state.matchOf(ana, ben)!!.addProperty("unmatched", true) }
        sheet.requireView().findViewById<RadioGroup>(R.id.radioGroup).check(R.id.no_reason)
        sheet.requireView().findViewById<android.view.View>(R.id.submitButton).performClick()
        idleUntil("the error") { sheet.childFragmentManager.findFragmentByTag("error") is ErrorDialogFragment }
    }
}
