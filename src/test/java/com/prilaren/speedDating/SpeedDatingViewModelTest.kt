/*
 * Drives the speed-dating view model and the filter sheets' view models against a running test
 * backend. Each test signs a user in, sets filters, calls onResume and waits for isInSpeedDating
 * before fetching the list or building a sheet. Other daters join by posting straight to the
 * backend, and the test checks the backend's records, always read under the lock of backend.state.
 */
package com.prilaren.speedDating

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.backend.str
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.filters.dataCollection.distanceSlider.SpeedDatingDistanceFiltersViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.SpeedDatingDoubleThumbedBottomSheetViewModel
import com.prilaren.idleUntil
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/** The other version's speed dating: the join posts the filters, and a request carries a message. */
@RunWith(AndroidJUnit4::class)
class SpeedDatingViewModelTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun aDaterJoinsWithTheFiltersAndSendsARequestWithAMessage() {
        // Bea (27) and Cy (44) each sign in and join. The User-Agent header names the caller by
        // id. Only Bea's id is kept.
        val (bea, _) = listOf("Bea" to 27, "Cy" to 44).map { (name, age) ->
            SignedIn.user(backend) { addProperty("first_name", name); addProperty("age", age) }.also { id ->
                (URL(backend.url + "speed-dating/join").openConnection() as HttpURLConnection).apply {  // their apps join
                    requestMethod = "POST"; doOutput = true
                    setRequestProperty("User-Agent", "$id|test"); setRequestProperty("Content-Type", "application/json")
                    outputStream.use { it.write("{}".toByteArray()) }
                    assertEquals(200, responseCode)
                }
            }
        }
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }

        val session = SpeedDatingViewModel()
        // With the range 18 to 30, Bea's 27 falls inside and Cy's 44 falls outside.
        session.filters = SpeedDatingFilters(searchByState = false, searchByCountry = false, minAge = 18, maxAge = 30)
        session.onResume(true, {}, {})
        // The list is fetched only after the join has been confirmed.
        idleUntil { session.isInSpeedDating }
        session.getList {}
        idleUntil { session.visibleUsers.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("Bea"), session.visibleUsers.value.orEmpty().map { it.name })  // Cy is older than Ana's filters

        session.sendMatchRequest(bea, "Hi Bea!")
        // The request is sent asynchronously, so the test waits until the backend has recorded
        // one.
        idleUntil { synchronized(backend.state) { backend.state.records["speed_dating_request"].orEmpty().isNotEmpty() } }
        // single() fails if more than one request was recorded.
        val request = synchronized(backend.state) { backend.state.records["speed_dating_request"]!!.single().asJsonObject }
        // The request's "from" must be Ana, "to" must be Bea, and "message" must be the text sent.
        assertEquals(listOf(ana, bea, "Hi Bea!"), listOf("from", "to", "message").map { request.str(it) })
    }

    @Test
    fun theFilterSheetsShowTheFiltersOfTheLastJoin() {
        SignedIn.user(backend) { addProperty("first_name", "Dee") }
        val session = SpeedDatingViewModel()
        // The range 21 to 35 and the distance 50 are set before the join. They should come back
        // unchanged through the sheets.
        session.filters = SpeedDatingFilters(searchByState = false, searchByCountry = false, maxDistance = 50, minAge = 21, maxAge = 35)
        session.onResume(true, {}, {})
        idleUntil { session.isInSpeedDating }

        // The speed-dating age and distance sheets' view models, as the sheets create them.
        val ages = SpeedDatingDoubleThumbedBottomSheetViewModel()
        // Neither sheet view model is handed the filters, so any values they show come from the
        // join.
        val distance = SpeedDatingDistanceFiltersViewModel()
        // Both values must be loaded before the three are compared.
        idleUntil { ages.getAgeHigh().value?.value != null && distance.miles.value?.value != null }
        assertEquals(listOf(21, 35, 50), listOf(ages.getAgeLow().value?.value, ages.getAgeHigh().value?.value, distance.miles.value?.value))
    }

    /** The speed-dating distance sheet's view model loads the user, whose location the sheet shows and saves. */
    @Test
    fun theDistanceSheetLoadsTheUsersLocation() {
        // The location is set on the signed-in user's record. The sheet's view model must load it
        // from there.
        SignedIn.user(backend) { addProperty("first_name", "Eve"); addProperty("location", "Austin, TX") }
        val distance = SpeedDatingDistanceFiltersViewModel()
        idleUntil { distance.user.value?.value != null }
        assertEquals("Austin, TX", distance.user.value?.value?.location)
    }
}
