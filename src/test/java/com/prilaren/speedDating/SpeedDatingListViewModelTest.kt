package com.prilaren.speedDating

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.dataobjects.SpeedDaterStatus
import com.prilaren.dataobjects.UserStatusUpdatedEvent
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.speedDating.list.SpeedDatingListViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/** Speed dating, with someone else already in the session. */
@RunWith(AndroidJUnit4::class)
class SpeedDatingListViewModelTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** Another user's app joining (or leaving, or asking) the session, as it calls the speed-dating service. */
    private fun joins(userId: String, action: String = "join", body: String = "{}") {
        val call = URL(backend.url + "speed-dating/$action").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("User-Agent", "$userId|test")
        call.setRequestProperty("Content-Type", "application/json")
        call.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, call.responseCode)
    }

    @Test
    fun joiningShowsWhoIsInTheSession() {
        val bea = SignedIn.user(backend) { addProperty("first_name", "Bea"); addProperty("age", 27) }
        joins(bea)
        SignedIn.user(backend) { addProperty("first_name", "Ana") }

        // What the list screen runs as it opens from the landing screen's "Join speed dating":
        // join the session, then fetch who is in it (speed-dating/ and api/speed-dating/).
        val session = SpeedDatingListViewModel()
        session.onResume({}, {})
        idleUntil { session.isInSpeedDating }
        session.getList {}
        idleUntil { session.getVisibleUsers().value.orEmpty().isNotEmpty() }

        assertEquals(listOf("Bea"), session.getVisibleUsers().value.orEmpty().map { it.name })
    }

    /**
     * A request sent from a profile card goes live to both: Bea's, sent from Ana's card, reaches Ana's
     * session as an incoming one; Ana's, sent from Bea's card, comes back on her own channel as hers.
     */
    @Test
    fun aRequestReachesTheOtherAndTheSendersOwnChannel() {
        val bea = SignedIn.user(backend) { addProperty("first_name", "Bea") }.also { joins(it) }
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val session = SpeedDatingListViewModel()
        session.onResume({}, {})
        idleUntil { session.isInSpeedDating && session.pusher.getChannel("speed-dating@$ana")?.isSubscribed == true }

        joins(bea, "match-request", """{"requestedId": "$ana"}""")
        idleUntil("Bea's request") { session.getWaitingRoomLiveData().value.orEmpty().any { it.requester.userId == bea } }
        session.sendMatchRequest(bea)
        idleUntil("Ana's own request") { session.getCurrentOutgoingRequest().value?.value?.requester?.userId == ana }

        // Both leave, so that the other tests find the session as it was.
        session.exitSpeedDating()
        joins(bea, "leave")
        idleUntil { !session.isInSpeedDating }
    }

    @Test
    fun theListDropsWhoGoesAwayAndPutsWhoIsBusyAfterWhoIsFree() {
        val (cai, dan, eve) = listOf("Cai", "Dan", "Eve").map { name -> SignedIn.user(backend) { addProperty("first_name", name) }.also { joins(it) } }
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val session = SpeedDatingListViewModel()
        session.onResume({}, {})
        idleUntil { session.isInSpeedDating }
        session.getList {}
        fun shown() = session.getVisibleUsers().value.orEmpty().map { it.name }.filter { it in setOf("Cai", "Dan", "Eve") }
        idleUntil { shown().size == 3 }

        // As the session's live events report them, then the list is refreshed.
        session.updateStatus(UserStatusUpdatedEvent(cai, SpeedDaterStatus.busy))
        session.updateStatus(UserStatusUpdatedEvent(dan, SpeedDaterStatus.away))
        session.updateList()
        assertEquals(listOf("Eve", "Cai"), shown())

        // Everyone leaves, so that the other test finds the session as it left it.
        session.exitSpeedDating()
        listOf(cai, dan, eve).forEach { joins(it, "leave") }
        idleUntil { !session.isInSpeedDating }
    }

    /** The chat opens a minute after the other accepted (a push opened late): the countdown shows the four minutes left. */
    @Test
    fun theChatsCountdownEndsFiveMinutesAfterTheAcceptance() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val session = SpeedDatingListViewModel()
        session.handleChatTimer(Date(System.currentTimeMillis() - 60_000))
        val shown = idleUntilFound("the countdown") { session.getTimerString().value?.value?.takeIf { it.isNotEmpty() } }
        assertTrue(shown, shown.matches(Regex("3:5\\d|4:00")))
        session.cancelChatTimer()
    }
}
