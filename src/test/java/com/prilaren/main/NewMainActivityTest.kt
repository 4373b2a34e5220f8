package com.prilaren.main

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The other version's main screen (main.NewMainActivity): for a signed-in user it comes up on the swipe deck's
 * destination with its tabs. It is taken to started only: the tree's home tab (home.HomeFragment) takes the app's
 * main screen (newMain.MainInteractor) as its host on resume, which this version is not.
 */
@RunWith(AndroidJUnit4::class)
class NewMainActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun itStartsForASignedInUserOnTheSwipeDeckWithItsTabs() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java))
            .create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_home, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        val tabs = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_home, main.selectedItem)
        assertEquals(5, tabs.menu.size())
    }
}
