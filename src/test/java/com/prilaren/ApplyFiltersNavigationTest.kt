/*
 * Builds a bare NavController on the apply_filters_navigation graph with a navigator registered
 * under the "fragment" name, so the graph's fragment entries inflate as plain destinations and no
 * fragment is ever created. setUp makes a new controller before each test, so each test starts on
 * the graph's start destination with an empty history. One test checks that start destination. The
 * other fires three global actions in a row and reads each new back stack entry's arguments by the
 * names the graph declares.
 */
package com.prilaren

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingListTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The filter data-collection sheets move between each other with ApplyFiltersNavigationDirections'
 * global actions; each must reach its destination in the apply_filters_navigation graph with its
 * arguments.
 */
@RunWith(AndroidJUnit4::class)
class ApplyFiltersNavigationTest {

    /** Stands in for the fragment navigator: the graph's fragment destinations, without fragments. */
    @Navigator.Name("fragment")
    private class PlainNavigator : Navigator<NavDestination>() {
        /**
         * Inflating the graph asks this navigator for a destination for each fragment entry, and
         * it hands back a plain NavDestination tied to itself.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Assigned anew in setUp, so no back stack carries over from one test to the next.
     */
    private lateinit var navController: NavController

    private val ageScreen = ProfileScreen(
        AdvancedFilteringDataTypes.AGE_PREF, null, OnboardingListTypes.NONE, null, null, null, null, null,
        false, false, null, null, null, false, null, null
    )

    @Before
    fun setUp() {
        navController = NavController(ApplicationProvider.getApplicationContext())
        // Must come before setGraph, because inflating the graph looks up the navigator named
        // "fragment" and fails if none is registered.
        navController.navigatorProvider.addNavigator(PlainNavigator())
        navController.setGraph(R.xml.apply_filters_navigation)
    }

    @Test
    fun theGraphStartsOnTheDistanceSlider() {
        assertEquals(R.id.navigation_distance_slider, navController.currentDestination?.id)
    }

    @Test
    fun eachGlobalActionOpensItsSheetWithItsArguments() {
        navController.navigate(ApplyFiltersNavigationDirections.actionGlobalNavigationDoubleThumbedSlider(ageScreen, true))
        assertEquals(R.id.navigation_double_thumbed_slider, navController.currentDestination?.id)
        val sliderArgs = navController.currentBackStackEntry!!.arguments!!
        // The keys "screen" and "isInSpeedDating" must match the argument names in the graph; a
        // wrong key reads null or false and the assertion fails.
        assertEquals(ageScreen, sliderArgs.getSerializable("screen"))
        assertTrue(sliderArgs.getBoolean("isInSpeedDating"))

        navController.navigate(ApplyFiltersNavigationDirections.actionGlobalNavigationCheckList(ageScreen))
        assertEquals(R.id.navigation_check_list, navController.currentDestination?.id)
        assertEquals(ageScreen, navController.currentBackStackEntry!!.arguments!!.getSerializable("screen"))

        // Without the speed-dating flag the distance slider gets the graph's default, false.
        navController.navigate(ApplyFiltersNavigationDirections.actionGlobalNavigationDistanceSlider())
        assertEquals(R.id.navigation_distance_slider, navController.currentDestination?.id)
        // The fallback of true means a missing argument would fail here too, so this passes only
        // when the entry holds an explicit false.
        assertFalse(navController.currentBackStackEntry!!.arguments!!.getBoolean("isInSpeedDating", true))
    }
}
