package com.prilaren.events

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.events.eventTicket.EventTicketFragment
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The event ticket sheet, as the main screen shows it, for someone signed in: its QR code is the backend's ticket. */
@RunWith(AndroidJUnit4::class)
class EventTicketFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun theTicketShownIsTheOneTheBackendIssued() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ticket = EventTicketFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ticket).commitNow()
        ticket.vm.getEventId()  // as the main screen does when the events screen opens the sheet
        idleUntil { ticket.vm.eventIdItemImpl.value != null }

        val issued = synchronized(backend.state) { backend.state.users[id]?.get("ticket_id")?.asString }
        assertNotNull(issued)
        assertEquals(issued, ticket.vm.eventIdItemImpl.value)
    }
}
