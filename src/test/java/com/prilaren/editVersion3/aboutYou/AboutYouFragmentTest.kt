package com.prilaren.editVersion3.aboutYou

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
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
 * About you, on a phone, for someone who has given two answers: a question added from the sheet,
 * an answer edited, another's question replaced, a photo added to an answer, the answers moved;
 * each by finger and saved in the backend.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w393dp-h852dp")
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

    /** "Add prompt" brings up the sheet of questions (screenshot "about-you-sheet"); the one chosen and answered is the third. */
    @Test
    fun anAddedAnswerIsTheThird() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        twoAnswers(me)
        val screen = aboutYou()

        finger(screen.getString(R.string.about_you_add_prompt))
        choose("My perfect Sunday")
        screenshot(screen.requireView(), "about-you-sheet")
        finger("My perfect Sunday")
        compose.onNode(hasSetTextAction()).performTextInput("Hiking, then waffles")
        finger(screen.getString(R.string.actions_save))

        idleUntil("the saved answer") { synchronized(backend.state) { backend.state.promptsOf(me).size() == 3 } }
        val answer = backend.state.promptsOf(me)[2].asJsonObject
        assertEquals("51", answer["prompt_id"].asString)
        assertEquals("Hiking, then waffles", answer["text"].asString)
        idleUntil("three answers on the screen") { settle(1); compose.onAllNodesWithText("3 / 3").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hiking, then waffles").assertIsDisplayed()
        screenshot(screen.requireView(), "about-you-added")
    }

    /**
     * "Edit your answer": an emptied answer is not saved; new words are, in its place. "Replace this
     * entry": the other question chosen is answered in the replaced one's place (screenshot
     * "about-you-edited").
     */
    @Test
    fun anAnswerEditedAndAnotherReplacedAreSavedInTheirPlaces() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        twoAnswers(me)
        val screen = aboutYou()
        fun listed() = synchronized(backend.state) { backend.state.promptsOf(me).map { it.asJsonObject.str("text") } }

        options(0, R.id.first_button)
        idleUntil("the answer on the sheet") { settle(1); compose.onAllNodes(hasSetTextAction() and hasText("Answer 0")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).assertIsDisplayed().performTextClearance()
        finger(screen.getString(R.string.actions_save))
        settle()
        assertEquals(listOf("Answer 0", "Answer 1"), listed())
        compose.onNode(hasSetTextAction()).performTextInput("Coffee on the balcony")
        finger(screen.getString(R.string.actions_save))
        idleUntil("the edited answer") { listed() == listOf("Coffee on the balcony", "Answer 1") }
        idleUntil("the edited answer on the screen") { settle(1); compose.onAllNodesWithText("Coffee on the balcony").fetchSemanticsNodes().isNotEmpty() }

        options(1, R.id.second_button)
        choose("My happy place")
        finger("My happy place")
        idleUntil("the answer sheet") { settle(1); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("The lake")
        finger(screen.getString(R.string.actions_save))
        idleUntil("the replaced answer") { listed() == listOf("Coffee on the balcony", "The lake") }
        assertEquals("52", backend.state.promptsOf(me)[1].asJsonObject.str("prompt_id"))
        idleUntil("the answers on the screen") { settle(1); compose.onAllNodesWithText("The lake").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Coffee on the balcony").assertIsDisplayed()
        screenshot(screen.requireView(), "about-you-edited")
    }

    /**
     * A photo picked for an answer (the sheet's "Add photo", the phone's picker) is uploaded; saved
     * with the answer, it shows with it on the screen (screenshot "about-you-photo").
     */
    @Test
    fun aPhotoPickedForAnAnswerIsUploadedAndShownWithIt() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        twoAnswers(me)
        val screen = aboutYou()
        finger(screen.getString(R.string.about_you_add_prompt))
        choose("My happy place")
        finger("My happy place")
        idleUntil("the answer sheet") { settle(1); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("The lake")
        finger(screen.getString(R.string.about_you_add_photo))

        val activity = shadowOf(screen.requireActivity())
        val pick = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = File(screen.requireContext().cacheDir, "lake.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idleUntil("the upload") { settle(1); synchronized(backend.state) { backend.state.uploads.isNotEmpty() } }

        idleUntil("the photo on the sheet") { settle(1); blueBelow(screen.requireView(), "The lake", 350) }
        screenshot(screen.requireView(), "about-you-photo-sheet")
        finger(screen.getString(R.string.actions_save))
        idleUntil("the saved answer") { synchronized(backend.state) { backend.state.promptsOf(me).size() == 3 } }
        val answer = backend.state.promptsOf(me)[2].asJsonObject
        assertTrue(answer.toString(), answer.str("url").substringAfterLast('/') in backend.state.uploads)
        idleUntil("the photo on the answer") { settle(1); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && blueBelow(screen.requireView(), "The lake", 150) }
        screenshot(screen.requireView(), "about-you-photo")
    }

    /** Whether the picked (blue) photo is drawn [dp] below the text [text] on the screen. */
    private fun blueBelow(view: android.view.View, text: String, dp: Int): Boolean {
        val at = compose.onAllNodesWithText(text).fetchSemanticsNodes().lastOrNull()?.boundsInWindow ?: return false
        val root = view.rootView
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(android.graphics.Canvas(it)) }
        val y = (at.bottom + dp * view.resources.displayMetrics.density).toInt().coerceAtMost(root.height - 1)
        return drawn.getPixel(root.width / 2, y).let { Color.blue(it) > 200 && Color.red(it) < 60 }
    }

    /**
     * An answer moved down (its options, "Move down") is where the backend lists it when the screen
     * opens again (screenshot "about-you-moved"); the first answer's "Move up" does nothing.
     */
    @Test
    fun anAnswerMovedDownStaysThereAndTheFirstCannotMoveUp() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val ids = twoAnswers(me)
        fun listed() = synchronized(backend.state) { backend.state.promptsOf(me).map { it.asJsonObject.str("id") } }
        val nav = aboutYou().findNavController()
        val options = options(0)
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

    /** Two answers given before (their ids, in order). */
    private fun twoAnswers(me: String) = synchronized(backend.state) {
        listOf("My ideal morning", "My three wishes").mapIndexed { order, question ->
            JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("user_id", me); addProperty("prompt_id", "6$order")
                addProperty("question", question); addProperty("question_key", "q$order"); addProperty("text", "Answer $order"); addProperty("order", order)
                backend.state.prompts += this
            }.str("id")
        }
    }

    /** A finger on [node]; what the tap posts runs before the next frame, as on a phone. */
    private fun finger(node: SemanticsNodeInteraction) {
        node.performTouchInput { click() }
        shadowOf(Looper.getMainLooper()).idle()
        settle()
    }

    /** A finger on the text [text] (a button's title, a question). */
    private fun finger(text: String) = finger(compose.onNodeWithText(text, substring = true))

    /** The options of the answer at [index] (their button, by finger), and a finger on [button] there if given. */
    private fun options(index: Int, button: Int? = null): android.view.View {
        val before = ShadowDialog.getLatestDialog()
        // The list's rows are siblings: the options buttons next to the first one's number are all of them.
        finger(compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1 / 3")))[index])
        idleUntil("the options") { settle(1); ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        val options = ShadowDialog.getLatestDialog().window!!.decorView
        if (button != null) { fingerTap(options.findViewById(button)); settle() }
        return options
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
        return shown<AboutYouFragment>(nav ?: onGraph(R.id.navigation_about_you)).also {
            idleUntil("the answers") { settle(1); compose.onAllNodesWithText("1 / 3").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** Waits until [question], of the backend's list, is on the screen. */
    private fun choose(question: String) {
        idleUntil("the question") { settle(1); compose.onAllNodesWithText(question, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(question, substring = true).assertIsDisplayed()
    }

    /** The screen and its sheet wait on the frame clock and on delayed posts alike. */
    private fun settle(times: Int = 20) = repeat(times) {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
