/*
 * Seeds the backend with a user, a match and one incoming message, turns the backend's match view
 * into the MatchProfile extra that ChatActivity reads, and drives the screen through its view
 * binding. The rating check runs before and after the send, so the same helper must answer false
 * first and true once a message has gone out. Every read or write of backend.state is wrapped in
 * synchronized on that object, as in the Chat helpers.
 */
package com.prilaren.chat

import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.BackendState
import com.prilaren.backend.str
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.idleUntil
import com.prilaren.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The other version's chat screen, opened on a match as its chat list opens it: the conversation's
 * history shows, and a message typed and sent shows in it and reaches the backend; after it, the
 * swipe count brings the rating ask.
 */
@RunWith(AndroidJUnit4::class)
class ChatActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aMessageTypedAndSentShowsInTheConversationAndReachesTheBackendAndLetsTheRatingAskCome() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // Baseline: before any message is sent, a swipe must not bring the rating ask.
        assertFalse(Chat.swipeBringsTheRatingAsk())
        val (ben, matchId) = Chat.matchWith(backend, ana, "Ben")
        val profile = synchronized(backend.state) {
            backend.state.messages += JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("match_id", matchId)
                addProperty("user_id", ben); addProperty("text", "Hi Ana!"); addProperty("created_at", BackendState.now())
            }
            backend.state.matchView(backend.state.matchOf(ana, ben)!!, ana)
        }
        // The match view's keys are snake_case, so Gson needs LOWER_CASE_WITH_UNDERSCORES to fill
        // MatchProfile's camel-case fields.
        val match = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            .fromJson(profile, MatchProfile::class.java)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("EXTRA_MATCH", match) })
        // setup() takes the activity through create, start and resume, so the screen starts
        // loading its history by itself.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val list = screen.binding!!.messagesList
        idleUntil("the history") { "Hi Ana!" in texts(list) }

        // The send button is wired once the signed-in user has loaded.
        idleUntil("the user") { screen.me != null }
        screen.binding!!.input.setText("Coffee on Friday?")
        screen.binding!!.btnSend.performClick()

        // The message reaches the backend asynchronously, so the test polls until it is stored;
        // single() then also fails if it was stored twice.
        idleUntil("the message") { synchronized(backend.state) { backend.state.messages.any { it.str("text") == "Coffee on Friday?" } } }
        val sent = synchronized(backend.state) { backend.state.messages.single { it.str("text") == "Coffee on Friday?" } }
        assertEquals(listOf(matchId, ana), listOf(sent.str("match_id"), sent.str("user_id")))
        idleUntil("the message in the list") { "Coffee on Friday?" in texts(list) }
        // After a send, the input field must be empty.
        assertEquals("", screen.binding!!.input.text.toString())
        assertTrue(Chat.swipeBringsTheRatingAsk())
    }
}
