package com.prilaren.ui

import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.chat.Chat
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The other version's "it's a match" screen, as that version's main screen opens it on a match: a
 * reply written on the screen itself goes to the match's conversation (the current screen opens the
 * chat instead).
 */
@RunWith(AndroidJUnit4::class)
class ItsMutualActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** The screen opened on [ana]'s match with [ben], as the main screen opens it (the match [gone] from the backend by then). */
    private fun itsMutual(ana: String, ben: String, gone: Boolean = false): ItsMutualActivity {
        val profile = synchronized(backend.state) {
            val match = backend.state.matchOf(ana, ben)!!
            backend.state.matchView(match, ana).also { if (gone) match.addProperty("unmatched", true) }
        }
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ItsMutualActivity::class.java)
            .putExtra("EXTRA_MATCH", gson.fromJson(profile, MatchProfile::class.java))
            .putExtra("is_admirers_mode", false)
        return Robolectric.buildActivity(ItsMutualActivity::class.java, intent).setup().get()
    }

    @Test
    fun aReplyWrittenOnTheScreenReachesTheMatchsConversation() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, matchId) = Chat.matchWith(backend, ana, "Ben")
        val screen = itsMutual(ana, ben)
        // The reply waits for the backend's answer with the match's id.
        holdsWithin(1_000) { false }
        screen.findViewById<EditText>(R.id.reply).setText("Hi Ben!")
        screen.findViewById<android.view.View>(R.id.reply_send).performClick()

        idleUntil("the reply") { synchronized(backend.state) { backend.state.messages.any { it.str("match_id") == matchId } } }
        val sent = synchronized(backend.state) { backend.state.messages.single { it.str("match_id") == matchId } }
        assertEquals(listOf(ana, "Hi Ben!"), listOf(sent.str("user_id"), sent.str("text")))
    }

    /** A match the backend no longer has: the screen says the match wasn't made, and OK closes it. */
    @Test
    fun aMatchTheBackendDoesNotHaveIsReportedAndClosesTheScreen() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        val screen = itsMutual(ana, ben, gone = true)
        val dialog = idleUntilFound("the error") { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        assertEquals(screen.getString(R.string.match_wasnt_made), dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the screen to close") { screen.isFinishing }
    }
}
