package com.prilaren.filters

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.dataobjects.ActionItem
import com.prilaren.filters.admirerFilters.AdmirerFiltersFragment
import com.prilaren.filters.dataCollection.distanceSlider.PotentialsDistanceFiltersViewModel
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import com.prilaren.mainScreen
import com.prilaren.onGraph
import com.prilaren.onScreen
import com.prilaren.shown
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs 35 and 21 in the other version's filters screens: what is chosen or cleared in them is saved on the backend. */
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

    /**
     * The other version's admirer filters screen, hosted in the main screen's nav host: the age row's
     * clear button sends the cleared age bounds to the backend.
     */
    @Test
    fun clearingTheAdmirerAgeFilterReachesTheBackend() {
        val me = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val main = mainScreen()
        val nav = main.findNavController(R.id.nav_host_fragment)
        val screen = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = View.generateViewId(); setClassName(AdmirerFiltersFragment::class.java.name) }
        nav.graph.addDestination(screen)
        nav.navigate(screen.id)
        main.onScreen<AdmirerFiltersFragment>()
        val rows = ViewModelProvider(main)[com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel::class.java]
        // The rows (sort, age, distance) once the user's admirer filters have loaded.
        val ageRow = idleUntilFound("the admirer filter rows", step = Step.CLOCK) {
            rows.getList().value?.value.orEmpty().filterIsInstance<ActionItem>().getOrNull(1)
        }
        // Bounds the backend holds by now (set elsewhere), which the row's clear button clears.
        synchronized(backend.state) { backend.state.admirerFilters[me]!!.addProperty("pref_age_low", 25) }
        ageRow.action1Onclick!!.invoke()
        idleUntil("the cleared bounds", step = Step.CLOCK) {
            synchronized(backend.state) { backend.state.admirerFilters[me]?.get("pref_age_low")?.isJsonNull == true }
        }
    }

    /**
     * The other version's filters screen (navigation_filters), loaded as its host loads it: it shows
     * the user's filters from the backend, and clearing its About section saves that there.
     */
    @Test
    fun theFiltersScreenShowsAndSavesTheBackendsFilters() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.filters[id] = JsonParser.parseString("""{"pref_age_low": {"deal_breaker": false, "value": 25},
                "pref_age_high": {"deal_breaker": false, "value": 40},
                "pref_languages_spoken": {"deal_breaker": false, "value": ["english"]}}""").asJsonObject
        }
        val screen = shown<FiltersFragment>(onGraph(R.id.navigation_filters))
        screen.loadFilters()
        val ages = screen.getString(R.string.filters_age_range, 25, "40")
        idleUntil("the user's filters") { shown(screen.requireView(), ages) != null }
        screen.clearAllAbout(true)
        idleUntil("the cleared languages") {
            synchronized(backend.state) { backend.state.filters[id]!!["pref_languages_spoken"].asJsonObject["value"].asJsonArray.isEmpty }
        }
    }

    /** In metric units, a height range chosen in cm and flagged for saving goes to the backend in inches. */
    @Test
    fun aHeightRangeChosenInCentimetresIsSavedInInches() {
        val id = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        synchronized(backend.state) {
            backend.state.filters[id] = JsonParser.parseString("""{"pref_height_min": {"deal_breaker": false, "value": 36},
                "pref_height_max": {"deal_breaker": false, "value": 95}}""").asJsonObject
        }
        val presenter = shown<FiltersFragment>(onGraph(R.id.navigation_filters)).apply { loadFilters() }.presenter
        idleUntil("the user's filters") { presenter.filters.prefHeightMin != null }
        val metric = useMetric
        useMetric = true
        try {
            presenter.onMetricHeightFilterChanged(150, 180)
            presenter.heightChanged = true
            presenter.updateUser()
            idleUntil("the height in inches") {
                synchronized(backend.state) { backend.state.filters[id]!!["pref_height_min"].asJsonObject["value"].asInt == 59 }
            }
        } finally {
            useMetric = metric
        }
    }
}
