package com.prilaren.filters

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 35 (the other version's filters screens): what is chosen in them is saved on the backend. */
@RunWith(AndroidJUnit4::class)
class FiltersTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /** The potentials distance view model, as the other main screen keeps it, saves a chosen radius. */
    @Test
    fun aDistanceChosenForPotentialsIsSaved() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val vm = ViewModelProvider(mainScreen())[PotentialsDistanceFiltersViewModel::class.java]
        idleUntil("the user's filters") { vm.filtersItemImpl.value != null }
        vm.onDistanceOffChanged(false)
        vm.onSearchByCountryChanged(false)
        vm.onSearchByStateChanged(false)
        vm.onImperialDistanceFilterChanged(120)
        vm.updateFilters("test") {}
        val radius = idleUntilFound("the saved radius") {
            synchronized(backend.state) { backend.state.filters[id]?.get("pref_search_radius")?.asJsonObject?.get("value")?.asInt }
        }
        assertEquals(120, radius)
    }
}
