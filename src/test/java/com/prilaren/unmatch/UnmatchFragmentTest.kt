package com.prilaren.unmatch

import android.os.Looper
import android.widget.RadioGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.bool
import com.prilaren.chat.Chat
import com.prilaren.idleUntil
import com.prilaren.mainScreen
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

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
        val main = mainScreen()
        shadowOf(Looper.getMainLooper()).idle()
        main.openReport(ben, true, true, false, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentById(R.id.report_fragment) as UnmatchFragment
        sheet.requireView().findViewById<RadioGroup>(R.id.radioGroup).check(R.id.no_reason)
        sheet.requireView().findViewById<android.view.View>(R.id.submitButton).performClick()

        idleUntil("the unmatch") { synchronized(backend.state) { match.bool("unmatched") } }
        assertNull(synchronized(backend.state) { backend.state.matchOf(ana, ben) })
    }
}
