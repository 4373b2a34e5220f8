/*
 * Signs a user in on the class-wide backend and opens the debug menu with a plain intent. Once the
 * window shows the user's id and age, the test scrolls to the ad-only row and checks that clicking
 * its switch stores true in the default preferences.
 */
package com.prilaren.debugMenu

import android.content.Intent
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.texts
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The other version's debug screen, opened as its drawer opens it. */
@RunWith(AndroidJUnit4::class)
class DebugMenuActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** It shows the signed-in user's id and age; its ad-only switch sets the preference the home screen reads. */
    @Test
    fun showsTheUserAndItsAdOnlySwitchReachesItsPreference() {
        val id = SignedIn.user(backend) { addProperty("age", 31) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DebugMenuActivity::class.java)
        val menu = Robolectric.buildActivity(DebugMenuActivity::class.java, intent).setup().get()
        // Polls because the user's data loads asynchronously; both the id and the age "31" set
        // above must appear somewhere in the window's texts.
        idleUntil("the user's data") { texts(menu.window.decorView).containsAll(listOf(id, "31")) }

        val position = DebugMenuListAdapter.DebugMenuCells.AD_ONLY_MODE.position
        val list = menu.findViewById<RecyclerView>(R.id.debug_menu_list)
        // A row's view holder exists only after the list has laid it out, so the test scrolls
        // first and then waits for the holder. A holder of another type counts as not found.
        list.scrollToPosition(position)
        val adOnly = idleUntilFound("the ad-only switch") { list.findViewHolderForAdapterPosition(position) as? DebugMenuListAdapter.SwitchViewHolder }
        adOnly.switch.performClick()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean("isOnAdOnlyModeSwitch", false))
    }
}
