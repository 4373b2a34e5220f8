package com.prilaren.editVersion3.personalInformation

import android.os.Looper
import android.widget.DatePicker
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.dataobjects.advancedFiltering.heightScreen
import com.prilaren.destinations.HeightScreenBottomSheetDestination
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.find
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.onGraph
import com.prilaren.shown
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Personal information: a height picked in the height sheet is saved to the backend profile; the birthdate sheet shows its picker and checks its date. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp") // every row on the screen at once
class PersonalInfoFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aHeightChangeReachesTheBackendProfile() {
        val me = SignedIn.user(backend) {
            addProperty("first_name", "Ana")
            add("height_in", JsonObject().apply { addProperty("value", 66); addProperty("is_visible", true) })
        }
        compose.mainClock.autoAdvance = false
        val screen = shown<PersonalInfoFragment>(onGraph(R.id.navigation_personal_info))
        val shared = ViewModelProvider(screen.requireActivity())
        val height = shared[HeightViewModel::class.java]
        idleUntil("the rows") { shared[PersonalInfoViewModel::class.java].getList().value?.value?.isNotEmpty() == true }

        compose.mainClock.advanceTimeBy(1_000)
        val title = screen.getString(heightScreen.headerTitleId!!)
        compose.onNodeWithText(title).performClick()
        compose.mainClock.advanceTimeBy(1_000)
        // The row switches its sheet 100 ms after the tap, on the sheet's own nav host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(HeightScreenBottomSheetDestination.route, screen.bottomSheetNavController?.currentDestination?.route)
        idleUntil("the height") { height.height.value?.value?.isNotEmpty() == true }

        // The wheel stops at 5 ft 10 in; the sheet settles (the wheel keeps that height), then its close button.
        height.onHeightChanged(5, 10)
        shadowOf(Looper.getMainLooper()).idle()
        shared[PersonalInfoDataCollectingViewModel::class.java].onDataCollectionBackPressedAlternative!!.invoke()

        idleUntil("the saved height") {
            synchronized(backend.state) { backend.state.users[me]!!["height_in"].asJsonObject["value"].asInt == 70 }
        }
    }

    /** Closing the birthdate sheet checks the date as Continue does: under 18 it alerts and saves nothing, else it asks to confirm. */
    @Test
    fun closingTheBirthdateSheetChecksTheDateAsContinueDoes() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        compose.mainClock.autoAdvance = false
        val screen = shown<PersonalInfoFragment>(onGraph(R.id.navigation_personal_info))
        val shared = ViewModelProvider(screen.requireActivity())
        idleUntil("the rows") { shared[PersonalInfoViewModel::class.java].getList().value?.value?.isNotEmpty() == true }

        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(screen.getString(birthdateScreen.headerTitleId!!)).performClick()
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        compose.mainClock.advanceTimeBy(1_000)
        idleUntil("the loaded birthdate") { shared[BirthdateViewModel::class.java].birthdate.value?.value != null }
        val picker = idleUntilFound("the date picker") { find(screen.requireView()) { it is DatePicker } as DatePicker? }
        val close = shared[PersonalInfoDataCollectingViewModel::class.java]
        // The loader that the row shows as it opens the sheet gives way to the picker.
        idleUntil("the picker uncovered") { close.getLoaderIsVisible().value?.value == false }

        val year = Calendar.getInstance()[Calendar.YEAR]
        picker.updateDate(year - 16, 0, 10)
        close.onDataCollectionBackPressedAlternative!!.invoke()
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(screen.getString(R.string.age_limit_over_18)).assertExists()

        picker.updateDate(year - 30, 0, 10)
        close.onDataCollectionBackPressedAlternative!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(screen.getString(R.string.alert_birthday_confirm_change_title)).assertExists()
        synchronized(backend.state) { assertNull(backend.state.users[me]!!["birthdate"]) }
    }

    /** The age row gives the whole years from the saved birthdate to today, then the date. */
    @Test
    fun theAgeRowCountsTheYearsFromTheBirthdate() {
        // A birthday due tomorrow: 29, where the years between the dates give 30. The birthdate in the
        // form the app saves it (its local time, without a zone).
        val born = LocalDate.now().minusYears(30).plusDays(1)
        SignedIn.user(backend) { addProperty("first_name", "Ana"); addProperty("birthdate", "${born}T12:00:00.000") }
        compose.mainClock.autoAdvance = false
        val screen = shown<PersonalInfoFragment>(onGraph(R.id.navigation_personal_info))
        idleUntil("the rows") { ViewModelProvider(screen.requireActivity())[PersonalInfoViewModel::class.java].getList().value?.value?.isNotEmpty() == true }
        compose.mainClock.advanceTimeBy(1_000)

        compose.onNodeWithText("29 (", substring = true).assertExists()
    }
}
