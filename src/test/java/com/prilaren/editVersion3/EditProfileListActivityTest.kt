package com.prilaren.editVersion3

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.editVersion3.personalInformation.PersonalInformationActivity
import com.prilaren.idleUntil
import com.prilaren.newMain.NewMainActivity
import com.prilaren.shown
import com.prilaren.tap
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The list-based edit-profile hub: it shows one's profile from the backend, and its personal-information row opens that screen. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp") // every row on the screen at once
class EditProfileListActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun showsTheProfileAndOpensPersonalInformation() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        // The about-you row falls back to the backend's first question while one has no answer.
        synchronized(backend.state) {
            backend.state.promptCatalog += JsonObject().apply { addProperty("id", "51"); addProperty("question", "My perfect Sunday") }
        }
        // As the other version's drawer opens it.
        val hub = Robolectric.buildActivity(EditProfileListActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), EditProfileListActivity::class.java)).setup().get()
        idleUntil("the profile") { hub.binding.firstNameLabel.text.toString() == "Ana" && hub.binding.loader.visibility == View.GONE }

        tap(shown(hub.binding.list, hub.getString(R.string.personal_information))!!)
        assertEquals(PersonalInformationActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)
    }

    /** A new user whose profile the backend does not give still sees the list load and can skip on to the main screen. */
    @Test
    fun aNewUserSkipsOnWhenTheProfileDoesNotLoad() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.users.remove(id)
            backend.state.promptCatalog += JsonObject().apply { addProperty("id", "52"); addProperty("question", "My perfect Sunday") }
        }
        val hub = Robolectric.buildActivity(EditProfileListActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), EditProfileListActivity::class.java).putExtra("is_new_user", true)).setup().get()
        idleUntil("the list") { hub.binding.loader.visibility == View.GONE }

        tap(hub.binding.header.skip)
        assertEquals(NewMainActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)
    }
}
