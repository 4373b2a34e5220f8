package com.prilaren.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.edit.EditProfileActivity
import com.prilaren.idleUntil
import com.prilaren.moreInfo.AboutUserFragment
import com.prilaren.texts
import com.prilaren.ui.fragments.PhotoCarouselFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The legacy profile screen, opened as the legacy edit-profile list and drawer open it (one's own
 * profile): the carousel shows the backend's name and photos, the more-info panel, opened by a tap
 * on the profile, the user's tags and about answer; its edit entry opens the legacy edit screen.
 */
@RunWith(AndroidJUnit4::class)
class ViewProfileActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun showsTheUsersNamePhotosTagsAndAbout() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            // Seeds two photo rows with order 0 and 1 and URLs under the backend's uploads path;
            // the pager count of 2 asserted below depends on exactly these rows.
            for (i in 0..1) backend.state.photos += JsonObject().apply {
                addProperty("id", backend.state.newId()); addProperty("user_id", me); addProperty("order", i)
                addProperty("url", "${backend.url}uploads/$i.jpeg")
            }
            // Tag 7 is first added to the catalogue and then selected for the user, so the panel
            // can turn the selected id into the text Hiking.
            backend.state.tagCatalog += JsonObject().apply { addProperty("tag_interest_id", "7"); addProperty("tag_text", "Hiking") }
            backend.state.userTags += JsonObject().apply {
                addProperty("user_selected_tag_id", backend.state.newId().toString()); addProperty("user_id", me); addProperty("tag_interest_id", "7")
            }
            backend.state.prompts += JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("user_id", me); addProperty("prompt_id", "51")
                addProperty("text", "Waffles on Sunday"); addProperty("order", 0)
            }
        }
        val screen = ownProfile(me)
        val carousel = screen.supportFragmentManager.findFragmentById(R.id.photoCarouselFrag) as PhotoCarouselFragment
        // Polls instead of asserting at once, because the carousel fills in only after the profile
        // request answers.
        idleUntil("the profile") { carousel.binding.nameAgeLocation.name.text.toString() == "Ana" }
        assertEquals(2, carousel.binding.viewPager.adapter?.count)

        // The panel fragment is looked up only after this tap, which is what opens it.
        screen.onProfileClick()
        val panel = screen.supportFragmentManager.findFragmentById(R.id.aboutUserFrag) as AboutUserFragment
        idleUntil("the tags and the about answer") {
            texts(panel.requireView()).containsAll(listOf("Hiking", "Waffles on Sunday"))
        }
    }

    @Test
    fun theEditEntryOpensTheEditScreenOnTheUser() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val screen = ownProfile(me)
        screen.findViewById<android.view.View>(R.id.txt_edit_profile).performClick()

        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, edit.component?.className)
        // The id is read as a long with default 0, so a missing extra fails against the signed-in
        // id instead of passing silently.
        assertEquals(me.toLong(), edit.getLongExtra("user_id", 0))
    }

    /** The intent the legacy edit-profile list and drawer build for the signed-in user's own profile. */
    private fun ownProfile(me: String): ViewProfileActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ViewProfileActivity::class.java)
            .putExtra("isLoggedInUser", true)
            .putExtra("user_id", me.toLong())
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // exist before the test looks them up.
        return Robolectric.buildActivity(ViewProfileActivity::class.java, intent).setup().get()
    }
}
