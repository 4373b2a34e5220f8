package com.prilaren.viewProfile

import android.os.Looper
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
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Viewing someone's profile from the main screen shows the backend's name and photos for them. */
@RunWith(AndroidJUnit4::class)
class ViewProfileFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun showsTheViewedUsersNameAndPhotos() {
        // The one signed in last is the app's user.
        val other = SignedIn.user(backend) { addProperty("first_name", "Bea") }
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            for (i in 0..1) backend.state.photos += JsonObject().apply {
                addProperty("id", backend.state.newId()); addProperty("user_id", other); addProperty("order", i)
                addProperty("url", "${backend.url}uploads/$i.jpeg")
            }
        }
        // The screen that opens the profile (a card, a chat) has fetched it through the repository.
        Injection.userRepository.getUserV2(other)
        val nav = onGraph(R.id.navigation_view_profile, ViewProfileFragmentArgs(other, false, false, false).toBundle())
        val fragment = shown<ViewProfileFragment>(nav)
        idleUntil("the viewed profile") { fragment.photoCarouselFragment.binding.nameAgeLocation.name.text.toString() == "Bea" }
        assertEquals(2, fragment.photoCarouselFragment.binding.viewPager.adapter?.count)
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
        Injection.userRepository.getUserV2(other)
        // The main screen's home tab has loaded the prompt questions (HomePresenter.getPrompts), which the panel names the answers by.
        HomeFragment.questions = (ViewProfileFragment().also { Injection.inject(it) }.promptRepo.getPromptList() as Response.Success).data
        return open(ViewProfileFragmentArgs(other, false, false, false).toBundle())
    }
}
