package com.prilaren.viewProfile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.widget.ImageView
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.BackendState
import com.prilaren.backend.str
import com.prilaren.chat.Chat
import com.prilaren.editVersion3.home.EditProfileHomeFragment
import com.prilaren.Step
import com.prilaren.fingerTap
import com.prilaren.holdsWithin
import com.prilaren.screenshot
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.home.HomeFragment
import com.prilaren.moreInfo.ConversationPromptsAdapter
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import com.prilaren.onScreen
import com.prilaren.newMain.NewMainActivity
import com.prilaren.onGraph
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.util.Date

/** Viewing someone's profile from the screens that open it shows the backend's name, age, photos and prompts for them. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewProfileFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A same-gender shared link, as the link's routing starts the main screen with its extras: the profile screen shows
     * the person the backend holds (nothing fetched them before), their name and age, photos and prompts.
     */
    @Test
    fun aSameGenderSharedLinkShowsThePersonsProfile() {
        val bea = person("Bea") { addProperty("gender", "female"); addProperty("uuid", "link-bea") }
        SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("gender", "female") }
        val expires = BackendState.iso(Date(System.currentTimeMillis() + 86_400_000))
        val main = mainScreen(extras = mapOf("shared_profile_id" to bea, "shared_profile_expires_at" to expires, "shared_uuid" to "link-bea"))
        showsTheProfile(main, "Bea", "shared-link")
    }

    /** A match's profile, opened from the conversation's header (their name), shows them. */
    @Test
    fun theMatchsNameInTheConversationOpensTheirProfile() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, _) = Chat.matchWith(backend, ana, "Ben")
        person("Ben", ben)
        Chat.connect(ana)
        val main = mainScreen().apply { findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_chat) }
        compose.waitForIdle()
        compose.onNodeWithText("Ben").onSiblings().filter(hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
        compose.onAllNodesWithText("Ben").onFirst().performClick()
        showsTheProfile(main, "Ben", "match-from-chat")
    }

    /** One's own profile, opened by the edit-profile hub's Preview, shows it, and offers no speed-dating Send. */
    @Test
    fun theHubsPreviewShowsOnesOwnProfile() {
        person("Ana", SignedIn.user(backend))
        // The hub's loader animates for ever; the test clock moves only when asked.
        compose.mainClock.autoAdvance = false
        val main = mainScreen().apply { findNavController(R.id.nav_host_fragment).navigate(MobileNavigationDirections.actionGlobalNavigationEditProfileHome()) }
        idleUntil("the hub") { main.onScreen<Fragment>() is EditProfileHomeFragment }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(main.getString(R.string.actions_preview)).performClick()
        showsTheProfile(main, "Ana", "own-preview")
        compose.onNodeWithText(main.getString(R.string.send)).assertDoesNotExist()
    }

    @Test
    fun theViewedUsersPromptAnswersShowInTheAboutPanel() {
        val fragment = profileWithAnswers("Hiking, then waffles" to 0)
        fragment.onProfileClick()
        val list = fragment.aboutUserFragment.binding!!.list
        idleUntil("the prompt's answer") {
            (0 until (list.adapter?.itemCount ?: 0)).any {
                (list.findViewHolderForAdapterPosition(it) as? ConversationPromptsAdapter.PromptCardViewHolder)?.answer?.text == "Hiking, then waffles"
            }
        }
    }

    /** The panel's prompt cards: the first three answers by their order, in that order; a fourth is not shown. */
    @Test
    fun thePanelShowsTheFirstThreeAnswersByOrder() {
        val fragment = profileWithAnswers("third" to 2, "first" to 0, "fourth" to 3, "second" to 1)
        idleUntil("the prompt cards") { fragment.aboutUserFragment.mainAdapter?.list.orEmpty().any { it is ConversationPromptsAdapter.PromptInfo } }
        val shown = fragment.aboutUserFragment.mainAdapter!!.list.filterIsInstance<ConversationPromptsAdapter.PromptInfo>()
        assertEquals(listOf("first", "second", "third"), shown.map { it.prompt.text })
    }

    /** The count of shared interests: those of the viewed user's that the signed-in user has too. */
    @Test
    fun theSharedInterestsAreThoseBothUsersHave() {
        val fragment = profileWithAnswers { other, me ->
            for (tag in listOf("1", "2", "3", "5")) tagCatalog += JsonObject().apply { addProperty("tag_interest_id", tag); addProperty("tag_text", "Tag $tag") }
            for ((user, tag) in listOf(other to "1", other to "2", other to "3", me to "2", me to "5")) userTags += JsonObject().apply {
                addProperty("user_selected_tag_id", newId().toString()); addProperty("user_id", user); addProperty("tag_interest_id", tag)
            }
        }
        idleUntil("the shared count") { fragment.viewProfileViewModel.getSharedTagsCount().value?.value == 1 }
    }

    /** A prompt's photo, tapped in a profile that the deck opened, opens the media preview on the main screen's graph. */
    @Test
    fun aPromptPhotoOpensTheMediaPreview() {
        lateinit var nav: NavController
        val fragment = profileWithAnswers("Hiking, then waffles" to 0, open = { args ->
            val main = mainScreen()
            nav = main.findNavController(R.id.nav_host_fragment).apply { navigate(R.id.action_navigation_home_to_navigation_view_profile, args) }
            shadowOf(Looper.getMainLooper()).idle()
            main.onScreen()
        }) { other, _ -> prompts.filter { it.str("user_id") == other }.forEach { it.addProperty("url", "${backend.url}uploads/prompt.jpeg") } }
        fragment.onProfileClick()
        val list = fragment.aboutUserFragment.binding!!.list
        val photo = idleUntilFound("the prompt's photo") {
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
                (list.findViewHolderForAdapterPosition(it) as? ConversationPromptsAdapter.PromptCardViewHolder)?.photo?.takeIf { photo -> photo.isShown }
            }
        }
        photo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_media_preview, nav.currentDestination?.id)
        assertEquals("${backend.url}uploads/prompt.jpeg", nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    /**
     * Someone else's profile, with their prompt answers (text to order) and what [seed] adds to the backend, opened
     * by [open] with the profile's arguments (by default on a nav host of the main screen's graph).
     */
    private fun profileWithAnswers(
        vararg answers: Pair<String, Int>,
        open: (android.os.Bundle) -> ViewProfileFragment = { shown(onGraph(R.id.navigation_view_profile, it)) },
        seed: BackendState.(other: String, me: String) -> Unit = { _, _ -> }
    ): ViewProfileFragment {
        val other = SignedIn.user(backend) { addProperty("first_name", "Bea") }
        synchronized(backend.state) {
            if (backend.state.promptCatalog.isEmpty()) backend.state.promptCatalog += JsonObject().apply { addProperty("id", "51"); addProperty("question", "My perfect Sunday") }
            for ((text, order) in answers) backend.state.prompts += JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("user_id", other); addProperty("prompt_id", "51")
                addProperty("text", text); addProperty("order", order)
            }
        }
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) { backend.state.seed(other, me) }
        // The main screen's home tab has loaded the prompt questions (HomePresenter.getPrompts), which the panel names the answers by.
        HomeFragment.questions = (ViewProfileFragment().also { Injection.inject(it) }.promptRepo.getPromptList() as Response.Success).data
        return open(ViewProfileFragmentArgs(other, false, false, false).toBundle())
    }

    /**
     * [name] in the backend, aged 29, with two photos and a prompt's answer; as [id] (a new person by default, or one
     * who is there). Returns the id.
     */
    private fun person(name: String, id: String = synchronized(backend.state) { backend.state.newId().toString() }, fields: JsonObject.() -> Unit = {}): String {
        synchronized(backend.state) {
            backend.state.users.getOrPut(id) { JsonObject().apply { addProperty("id", id) } }.apply {
                addProperty("first_name", name); addProperty("birthdate", "${LocalDate.now().minusYears(29).minusDays(1)}T00:00:00"); fields()
            }
            backend.state.photos.removeAll { it.str("user_id") == id }
            for ((i, colour) in listOf(Color.rgb(0x2E, 0x7D, 0x32), Color.rgb(0x15, 0x65, 0xC0)).withIndex()) {
                backend.state.uploads["$id-$i.png"] = ByteArrayOutputStream().also {
                    Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888).apply {
                        eraseColor(colour); Canvas(this).drawCircle(200f, 200f, 120f, Paint().apply { color = Color.WHITE })
                    }.compress(Bitmap.CompressFormat.PNG, 100, it)
                }.toByteArray()
                backend.state.photos += JsonObject().apply {
                    addProperty("id", "$id-$i"); addProperty("user_id", id); addProperty("order", i); addProperty("url", "${backend.url}uploads/$id-$i.png")
                }
            }
            if (backend.state.promptCatalog.isEmpty()) backend.state.promptCatalog += JsonObject().apply { addProperty("id", "51"); addProperty("question", "My perfect Sunday") }
            backend.state.prompts += JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("user_id", id); addProperty("prompt_id", "51")
                addProperty("text", "$name's Sunday: hiking, then waffles"); addProperty("order", 0)
            }
        }
        return id
    }

    /**
     * The profile screen that [main] shows now: [name], 29, two photos, and (a tap on the photo opens the panel) the
     * prompt's answer; drawn into [shot]-photos.png and [shot]-prompts.png.
     */
    private fun showsTheProfile(main: FragmentActivity, name: String, shot: String) {
        val profile = idleUntilFound("the profile screen") { main.onScreen<Fragment>() as? ViewProfileFragment }
        val carousel = profile.photoCarouselFragment.binding
        idleUntil("$name's name and photos") { shown(carousel.root, name) != null && carousel.viewPager.adapter?.count == 2 }
        assertNotNull(shown(carousel.root, "29"))
        val photo = carousel.viewPager.getChildAt(0).findViewById<ImageView>(R.id.image)
        idleUntil("$name's photo") { photo.drawable != null }
        // Glide cross-fades the photo in from the first drawing on.
        screenshot(main.window.decorView, "$shot-photos")
        holdsWithin(1_000, Step.CLOCK) { false }
        screenshot(main.window.decorView, "$shot-photos")
        fingerTap(photo)
        idleUntil("the prompt's answer", step = Step.CLOCK) { shown(profile.aboutUserFragment.binding!!.root, "$name's Sunday: hiking, then waffles") != null }
        screenshot(main.window.decorView, "$shot-prompts")
    }
}
