package com.prilaren.editVersion3.aboutYou

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.BackgroundWork
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.fingerTap
import com.prilaren.idleUntil
import com.prilaren.onGraph
import com.prilaren.screenshot
import com.prilaren.shown
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * About you: someone with no answers yet sees the backend's questions; one chosen and answered is
 * saved as the user's.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp") // the whole list on the screen at once
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutYouFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** A test that ends as the app's reply writes Compose state would leave later tests' writes unapplied. */
    @get:Rule(order = 0)
    val backgroundWork = BackgroundWork()

    @Test
    fun anAnsweredPromptReachesTheBackend() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val screen = aboutYou()

        choose("My perfect Sunday")
        settle()
        compose.onNode(hasSetTextAction()).performTextInput("Hiking, then waffles")
        compose.onNodeWithText(screen.getString(R.string.actions_save)).performClick()

        idleUntil("the saved answer") { synchronized(backend.state) { backend.state.promptsOf(me).size() == 1 } }
        val answer = backend.state.promptsOf(me)[0].asJsonObject
        assertEquals("51", answer["prompt_id"].asString)
        assertEquals("Hiking, then waffles", answer["text"].asString)
    }

    /**
     * A photo picked for an answer (the sheet's "Add photo", the phone's picker) is uploaded; saved
     * with the answer, it shows with it on the screen (screenshot "about-you-photo").
     */
    @Test
    fun aPhotoPickedForAnAnswerIsUploadedAndShownWithIt() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val screen = aboutYou()
        choose("My happy place")
        settle()
        compose.onNode(hasSetTextAction()).performTextInput("The lake")
        compose.onNodeWithText(screen.getString(R.string.about_you_add_photo)).performClick()

        val activity = shadowOf(screen.requireActivity())
        val pick = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(screen.requireContext().cacheDir, "lake.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idleUntil("the upload") { settle(1); synchronized(backend.state) { backend.state.uploads.isNotEmpty() } }

        idleUntil("the photo on the sheet") { settle(1); compose.onAllNodesWithText(screen.getString(R.string.actions_save)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(screen.getString(R.string.actions_save)).performClick()
        idleUntil("the saved answer") { synchronized(backend.state) { backend.state.promptsOf(me).size() == 1 } }
        val answer = backend.state.promptsOf(me)[0].asJsonObject
        assertTrue(answer.toString(), answer.str("url").substringAfterLast('/') in backend.state.uploads)
        settle()
        screenshot(screen.requireView(), "about-you-photo")
    }

    /**
     * An answer moved down (its options, "Move down") is where the backend lists it when the screen
     * opens again (screenshot "about-you-moved"); the first answer's "Move up" does nothing.
     */
    @Test
    fun anAnswerMovedDownStaysThereAndTheFirstCannotMoveUp() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val ids = synchronized(backend.state) {
            listOf("My ideal morning", "My three wishes").mapIndexed { order, question ->
                JsonObject().apply {
                    addProperty("id", backend.state.newId().toString()); addProperty("user_id", me); addProperty("prompt_id", "6$order")
                    addProperty("question", question); addProperty("question_key", "q$order"); addProperty("text", "Answer $order"); addProperty("order", order)
                    backend.state.prompts += this
                }.str("id")
            }
        }
        fun listed() = synchronized(backend.state) { backend.state.promptsOf(me).map { it.asJsonObject.str("id") } }
        val nav = aboutYou().findNavController()
        // The options button of the first answer (the list's items are siblings).
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 / 3")))[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = ShadowDialog.getLatestDialog().window!!.decorView
        fingerTap(options.findViewById(R.id.third_button))
        assertEquals(ids, listed())
        fingerTap(options.findViewById(R.id.fourth_button))
        idleUntil("the new order") { listed() == ids.reversed() }

        nav.navigate(R.id.navigation_about_you)
        val again = aboutYou(nav)
        val top = { text: String -> compose.onNodeWithText(text, substring = true).fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top("My three wishes") < top("My ideal morning"))
        screenshot(again.requireView(), "about-you-moved")
    }

    /** The backend's questions, once (the app keeps the questions it read first). */
    private fun question() = synchronized(backend.state) {
        for ((id, question) in listOf("51" to "My perfect Sunday", "52" to "My happy place"))
            if (backend.state.promptCatalog.none { it.str("id") == id }) backend.state.promptCatalog += JsonObject().apply {
                addProperty("id", id); addProperty("question", question); addProperty("question_key", "q$id"); addProperty("category_key", "about")
            }
    }

    /** The about-you screen as the app's graph shows it, settled. */
    private fun aboutYou(nav: NavController? = null): AboutYouFragment {
        question()
        compose.mainClock.autoAdvance = false
        shadowOf(Looper.getMainLooper()).idle()
        return shown<AboutYouFragment>(nav ?: onGraph(R.id.navigation_about_you)).also { settle() }
    }

    /** Taps [question] once the backend's list of them has reached the screen. */
    private fun choose(question: String) {
        idleUntil("the question") { settle(1); compose.onAllNodesWithText(question, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(question, substring = true).performClick()
    }

    /** The screen and its sheet wait on the frame clock and on delayed posts alike. */
    private fun settle(times: Int = 20) = repeat(times) {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
