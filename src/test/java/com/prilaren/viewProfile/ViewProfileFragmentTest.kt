package com.prilaren.viewProfile

import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.di.Injection
import com.prilaren.idleUntil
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
}
