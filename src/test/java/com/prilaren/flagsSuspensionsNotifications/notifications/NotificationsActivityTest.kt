/*
 * Starts NotificationsActivity directly with Robolectric for a user signed in on a test backend
 * and checks the screen against backend.state. One test writes a suspension record and reads it
 * back twice: as text in the list's first row and as the Suspension the adapter built from it.
 * Another, with no suspensions, waits for the loader to be hidden and then expects an empty list
 * and a hidden section header. The last runs the pending data bindings and checks that the header
 * keeps the title the screen set on it.
 */
package com.prilaren.flagsSuspensionsNotifications.notifications

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.BackendState
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionStatus
import com.prilaren.flagsSuspensionsNotifications.dataObjects.SuspensionType
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The in-app notifications screen, as the drawer starts it, lists the backend's suspensions, with their type and status. */
@RunWith(AndroidJUnit4::class)
class NotificationsActivityTest {
    companion object {
        /**
         * The backend is a class rule, so all three tests share one backend.state; each signs in
         * its own user.
         */
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun itShowsTheSuspensionTheBackendHolds() {
        // The id comes back as a String; the suspension record holds it as a number.
        val id = SignedIn.user(backend)
        synchronized(backend.state) {
            backend.state.suspensions += JsonObject().apply {
                addProperty("id", 7)
                addProperty("userId", id.toInt())
                addProperty("suspensionMessage", "Your photos broke the rules.")
                // The creation time comes from the backend's own clock helper, so it is in the
                // form the backend writes.
                addProperty("createdAt", BackendState.now())
                // Type and status are plain integers here; the assertion at the end checks which
                // enum values the app maps 0 to.
                addProperty("type", 0)
                addProperty("status", 0)
                addProperty("disableChat", false)
            }
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), NotificationsActivity::class.java)
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()

        val list = activity.binding.newNotificationsList
        // The first child is null until the adapter's first row has been laid out.
        val row = idleUntilFound("the notifications") { list.getChildAt(0) }
        // The header at the top, the new ones below it under their section's title.
        assertTrue(activity.binding.header.root.bottom <= list.top)
        assertNotNull(shown(activity.window.decorView, activity.getString(R.string.notifications_new)))
        assertEquals("Your photos broke the rules.", row.findViewById<TextView>(R.id.notification_message_preview).text.toString())
        // Type 0 and status 0: a timed suspension, active.
        val suspension = (list.adapter as NotificationsAdapter).notificationList[0] as Suspension
        assertEquals(listOf(SuspensionType.TIMED, SuspensionStatus.ACTIVE), listOf(suspension.type, suspension.status))
    }

    /** Someone with no suspensions gets the empty screen once the backend has answered, not a loader that stays. */
    @Test
    fun itsLoaderGoesWhenThereIsNoSuspension() {
        SignedIn.user(backend)
        val intent = Intent(ApplicationProvider.getApplicationContext(), NotificationsActivity::class.java)
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
        // The loader is hidden only after the backend has answered, so the checks below see the
        // final empty state.
        idleUntil("the loader's end") { activity.binding.loader.visibility == android.view.View.GONE }
        assertEquals(0, activity.binding.newNotificationsList.adapter!!.itemCount)
        assertEquals(android.view.View.GONE, activity.binding.notificationNewHeader.visibility)
    }

    /** The header's title, which the screen puts on the view itself, stays once the bindings run. */
    @Test
    fun itsHeaderKeepsItsTitle() {
        SignedIn.user(backend)
        val intent = Intent(ApplicationProvider.getApplicationContext(), NotificationsActivity::class.java)
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().get()
        // Forces the binding expressions to run now, so the check below sees whether they
        // overwrite the title set on the view.
        activity.binding.executePendingBindings()
        assertEquals(activity.getString(R.string.sm_notifications), activity.binding.header.title.text.toString())
    }
}
