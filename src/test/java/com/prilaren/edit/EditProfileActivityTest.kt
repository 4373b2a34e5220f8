/*
 * Each test opens the edit-profile activity through the open helper, for a newly signed-in user
 * whose backend record already has a photo and a prompt answer. It then makes one change and polls
 * the shared backend state, under its lock, until the effect shows. The tests cover a text field
 * saved on back, a tag picked and saved, the answer shown when the prompt catalogue is empty, a
 * dismissed add-photo sheet staying closed, and a connected account's images listed in the photo
 * grid.
 */
package com.prilaren.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.di.Injection
import com.prilaren.edit.photo.ImagesGridActivity
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.IGAccessTokenBody
import com.prilaren.saveLongLivedAccessToken
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.shown
import com.prilaren.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

/** The other version's edit-profile screen: an edited field is saved to the backend profile on the way back; a tag picked in its tag screen is saved as the user's. */
@RunWith(AndroidJUnit4::class)
class EditProfileActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** Someone with a full profile (a photo, a prompt answer) opening the screen from their profile. */
    private fun open(withPromptList: Boolean = true): Pair<String, EditProfileActivity> {
        // The profile's prompt_id 51 matches the catalogue entry and the answer added below, so
        // the screen can pair the answer with its question.
        val me = SignedIn.user(backend) {
            addProperty("first_name", "Ana"); addProperty("last_name", "Lee"); addProperty("gender", "female")
            addProperty("birthdate", "1995-04-02T00:00:00.000Z"); addProperty("prompt_id", 51)
            add("height_in", JsonObject().apply { addProperty("value", 66); addProperty("is_visible", true) })
        }
        synchronized(backend.state) {
            // When withPromptList is false the catalogue is emptied. Otherwise one question with
            // id "51" is added, but only if an earlier test has not already left it, since the
            // class shares one backend.
            if (!withPromptList) backend.state.promptCatalog.clear()
            else if (backend.state.promptCatalog.isEmpty()) backend.state.promptCatalog += JsonObject().apply { addProperty("id", "51"); addProperty("question", "My perfect Sunday") }
            backend.state.prompts += JsonObject().apply {
                addProperty("id", backend.state.newId().toString()); addProperty("user_id", me); addProperty("prompt_id", "51")
                addProperty("text", "A long walk"); addProperty("order", 0)
            }
            // One photo at order 0 fills the grid's first cell. Later tests tap position 1, the
            // next cell, to get the add-photo sheet.
            backend.state.photos += JsonObject().apply { addProperty("id", "p$me"); addProperty("user_id", me); addProperty("url", "${backend.url}uploads/p$me"); addProperty("order", 0) }
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditProfileActivity::class.java)
            .putExtra("user_id", me.toLong()).putExtra("isforwardable", false)
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        // Waiting for the first name shows that the profile has reached the fields before a test
        // edits or reads them.
        idleUntil("the profile") { screen.findViewById<EditText>(R.id.firstNameValue).text.toString() == "Ana" }
        return me to screen
    }

    @Test
    fun anEditedFieldReachesTheBackendOnTheWayBack() {
        val (me, screen) = open()
        // Only the work field changes; the backend stores it as "position", the key the poll below
        // reads.
        screen.findViewById<EditText>(R.id.workValue).setText("Carpenter")
        screen.onBackPressed()

        idleUntil("the saved profile") { synchronized(backend.state) { backend.state.users.getValue(me).str("position") == "Carpenter" } }
        idleUntil("the screen closed") { screen.isFinishing }
    }

    @Test
    fun aTagPickedOnTheTagScreenIsSavedAsTheUsers() {
        val (me, screen) = open()
        // Adds two catalogue tags in one category. "Chess" has id "42", the id the saved user tag
        // must carry.
        synchronized(backend.state) {
            for ((id, text) in listOf("41" to "Hiking", "42" to "Chess")) backend.state.tagCatalog += JsonObject().apply {
                addProperty("tag_interest_id", id); addProperty("tag_text", text); addProperty("tag_key", text)
                addProperty("tag_category_id", "1"); addProperty("tag_category_key", "hobbies")
                addProperty("tag_category_name", "Hobbies"); addProperty("tag_icon_url", "")
            }
        }
        screen.findViewById<View>(R.id.tagsButton).performClick()
        // The tag screen is built from the exact intent the tags button started, so it gets
        // whatever extras the edit screen passes.
        val tags = Robolectric.buildActivity(TagViewActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        tap(idleUntilFound("the tags") { shown(tags.window.decorView, "Chess") })
        tags.onBackPressed()

        // Comparing to a one-entry list requires the backend to hold exactly one user tag: this
        // user with id "42", and nothing for anyone else.
        idleUntil("the saved tag") {
            synchronized(backend.state) { backend.state.userTags.map { it.str("user_id") to it.str("tag_interest_id") } == listOf(me to "42") }
        }
        idleUntil("the tag screen closed") { tags.isFinishing }
    }

    /** The prompt list comes back empty while the user's own answer loads: the screen shows the answer. */
    @Test
    fun theAnswerShowsWhenThePromptListIsEmpty() {
        // The catalogue is emptied before the screen opens, so "A long walk" must show even though
        // its question cannot be found.
        val (_, screen) = open(withPromptList = false)
        idleUntil("the answer") { screen.findViewById<EditText>(R.id.aboutMeField).text.toString() == "A long walk" }
    }

    /** The add-photo sheet closed with back stays closed when a field is edited afterwards. */
    @Test
    fun aClosedAddPhotoSheetStaysClosedWhenAFieldIsEdited() {
        val (_, screen) = open()
        val photos = screen.findViewById<RecyclerView>(R.id.photoRecyclerView)
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageView).performClick()
        val sheet = idleUntilFound("the add-photo sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        sheet.onBackPressed()
        idleUntil("the sheet closed") { !sheet.isShowing }

        screen.findViewById<EditText>(R.id.workValue).setText("Carpenter")
        // Gives the screen 500 ms to react to the edit. The check below then requires the latest
        // dialog to still be the closed sheet, meaning no new dialog was opened.
        holdsWithin(500) { false }
        assertSame(sheet, ShadowDialog.getLatestDialog())
    }

    /** Instagram chosen in the add-photo sheet by someone whose account is connected: the photo grid lists the account's images. */
    @Test
    fun instagramInTheAddPhotoSheetListsTheAccountsImages() {
        val (me, screen) = open()
        // Connected as the app connects an account: the backend's token is kept as the long-lived one.
        val token = Injection.userRepository.connectInstagram(me, IGAccessTokenBody("ig-$me", true)) as Response.Success
        saveLongLivedAccessToken(token.data, PreferenceManager.getDefaultSharedPreferences(screen))
        // Encodes an 8 by 8 blue bitmap as PNG bytes. The backend serves them as beach.jpeg for
        // the grid tile to load.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        synchronized(backend.state) {
            backend.state.uploads["beach.jpeg"] = png
            // The account lists two media items: an IMAGE with id "1" and a VIDEO with id "2".
            // Only the image's url has bytes in uploads.
            backend.state.instagramMedia[me] = listOf("IMAGE" to "beach", "VIDEO" to "clip").mapIndexed { index, (type, name) ->
                JsonObject().apply { addProperty("id", "${index + 1}"); addProperty("media_type", type); addProperty("media_url", "${backend.url}uploads/$name.jpeg") }
            }.toMutableList()
        }
        val photos = screen.findViewById<RecyclerView>(R.id.photoRecyclerView)
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageView).performClick()
        tap(idleUntilFound("the add-photo sheet") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { shown(it, screen.getString(R.string.add_photos_instagram_button)) } })

        val grid = Robolectric.buildActivity(ImagesGridActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // An item count of 1 out of the two media items shows that the video was left out of the
        // grid.
        idleUntil("the account's images") { grid.adapter.itemCount == 1 }
        assertEquals("${backend.url}uploads/beach.jpeg", grid.adapter.currentList!!.single().url)
        // Shown as a tile of the grid, with its photo.
        idleUntil("the image's tile") { grid.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)?.findViewById<ImageView>(R.id.imageView)?.drawable != null }
    }
}
