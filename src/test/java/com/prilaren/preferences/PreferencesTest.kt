/*
 * Checks the filters screen in two ways. One test reaches the screen through the settings tab's
 * list, drags the age slider's lower thumb and polls the shared backend until the saved filters
 * show the new age. The other hosts the preferences fragment on the nav graph and calls its
 * presenter's change methods directly. It compares the labels the presenter builds with the app's
 * formatted strings. Reads of backend.state take its lock.
 */
package com.prilaren.preferences

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.find
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import com.prilaren.onGraph
import com.prilaren.shown
import com.prilaren.tap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The filters (who I see), opened from the account tab's Filters row: dragging the age slider's
 * lower thumb sends the new lowest age to the backend's filters.
 */
@RunWith(AndroidJUnit4::class)
class PreferencesTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @Test
    fun draggingTheAgeSliderChangesTheBackendsFilters() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen("settings_tab")
        val root = main.window.decorView
        val filtersTitle = main.getString(R.string.filters_filters_page_title)

        // The account tab's list, scrolled down until its Filters row is laid out.
        val row = idleUntilFound("the Filters row") {
            // Each poll returns the visible Filters TextView, or scrolls the list 100 px and
            // yields null, so idleUntilFound keeps polling until a scroll brings the row on
            // screen.
            find(root) { it is TextView && it.text.toString() == filtersTitle && it.isShown }
                ?: null.also { (find(root) { it.id == R.id.list && it.isShown } as? RecyclerView)?.scrollBy(0, 100) }
        }
        tap(row)
        // Position 0 of the filters list is taken as the age row.
        val ageRow = idleUntilFound("the age row") {
            (find(root) { it.id == R.id.applyFiltersList && it.isShown } as? RecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        ageRow.performClick()
        // The sheet opens after the screen's own delays (about 400 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // width > 0 waits for layout, because the touch coordinates below are worked out from the
        // slider's size.
        val seek = idleUntilFound("the age slider") { find(root) { it.id == R.id.seek && it.isShown && it.width > 0 } }

        val start = SystemClock.uptimeMillis()
        val y = seek.height / 2f
        // The down lands 1 px from the left edge, on the lower thumb. The up at half the width
        // moves that thumb to mid-range. Both events share one downTime, and the up comes 100 ms
        // later.
        seek.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 1f, y, 0))
        seek.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, seek.width / 2f, y, 0))

        // Polls until this user's backend filters carry pref_age_low, and keeps them as JSON text
        // so the assertion can print them.
        val filters = idleUntilFound("the saved filters") { synchronized(backend.state) { backend.state.filters[id]?.takeIf { it.has("pref_age_low") }?.toString() } }
        // The regex takes the digits after "value": inside the pref_age_low object; that number
        // must be above 30, and the whole JSON is the failure message.
        assertTrue(filters, Regex("\"pref_age_low\":\\{[^}]*\"value\":(\\d+)").find(filters)!!.groupValues[1].toInt() > 30)
    }

    /** The labels of the filter rows: an open end of a range, the full default range and the distance's precedence. */
    @Test
    fun theRowLabelsFollowTheRangeRules() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val screen = shown<PreferencesFragment>(onGraph(R.id.navigation_preferences))
        val presenter = screen.presenter
        // Waits for the presenter's first state from the fetched filters before any change is made
        // to it.
        idleUntil("the user's filters") { presenter.state.age.isNotEmpty() }

        // A top of 65 is shown as the open end "65+", while 64 stays a plain number.
        presenter.onAgeFilterChanged(25, 65)
        assertEquals(screen.getString(R.string.filters_age_range, 25, "65+"), presenter.state.age)
        presenter.onAgeFilterChanged(25, 64)
        assertEquals(screen.getString(R.string.filters_age_range, 25, "64"), presenter.state.age)

        val openToAll = screen.getString(R.string.distance_relocate_open_to_all)
        // 36 to 95 counts as the full default height range and is labelled open to all; lowering
        // the top by one gives a different label.
        presenter.onImperialHeightFilterChanged(36, 95)
        assertEquals(openToAll, presenter.state.height)
        presenter.onImperialHeightFilterChanged(36, 94)
        assertNotEquals(openToAll, presenter.state.height)

        presenter.onSearchByCountryChanged(true)
        assertEquals(screen.getString(R.string.within_country), presenter.state.searchRange)
        // With both set, distance off takes precedence over search by country in the range label.
        presenter.onDistanceOffChanged(true)
        assertEquals(screen.getString(R.string.anywhere_in_the_world), presenter.state.searchRange)
    }
}
