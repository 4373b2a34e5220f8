/*
 * Hosts the fragment in a bare AppCompatActivity with the compose clock under manual control,
 * after adding one question to the shared backend catalogue. Each step goes through settle, which
 * advances the compose clock and the main looper together. The test opens the add-prompt entry,
 * picks the question, types an answer and saves. It passes once the backend holds exactly one
 * prompt for the user, with prompt_id "51" and the typed text.
 */
package com.prilaren.editProfile.editPrompts

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.startProviders
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The other version's prompts screen as the legacy onboarding hosts it: a question chosen from the
 * catalogue and answered in the answer sheet is saved as the user's.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp") // the whole sheet on the screen at once
class EditPromptsFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anAnsweredPromptReachesTheBackend() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.promptCatalog += JsonObject().apply {
                addProperty("id", "51"); addProperty("question", "My perfect Sunday"); addProperty("question_key", "perfect_sunday")
                addProperty("category_key", "about")
            }
        }
        // With autoAdvance off, frames move only when settle advances the clock, so frame timing
        // and looper posts stay in step.
        compose.mainClock.autoAdvance = false
        startProviders()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = EditPromptsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen, "about_you").commitNow()
        // The screen and its sheet wait on the frame clock and on delayed posts alike.
        fun settle() = repeat(20) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        settle()

        compose.onNodeWithText(screen.getString(R.string.about_you_add_prompt)).performClick()
        settle()
        compose.onNodeWithText("My perfect Sunday", substring = true).performClick()
        settle()
        // The answer field is found as the node that accepts text input. If more than one node
        // matched, onNode would fail.
        compose.onNode(hasSetTextAction()).performTextInput("Hiking, then waffles")
        compose.onNodeWithText(screen.getString(R.string.actions_save)).performClick()

        idleUntil("the saved answer") { synchronized(backend.state) { backend.state.promptsOf(me).size() == 1 } }
        val answer = backend.state.promptsOf(me)[0].asJsonObject
        assertEquals("51", answer["prompt_id"].asString)
        assertEquals("Hiking, then waffles", answer["text"].asString)
    }
}
