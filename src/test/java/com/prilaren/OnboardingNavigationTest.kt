package com.prilaren

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingListTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Onboarding and personal-info editing step through their screens with the global actions of
 * OnboardingNavigationDirections and PersonalInfoNavigationDirections; every action must land on
 * its screen in onboarding_navigation / personal_info_navigation and hand it its arguments.
 */
@RunWith(AndroidJUnit4::class)
class OnboardingNavigationTest {

    @Navigator.Name("fragment")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * A FIRST_NAME screen that is handed to the list, slider and edit-text actions of both graphs,
     * and compared after a round trip through the arguments bundle.
     */
    private val screen = ProfileScreen(
        AdvancedFilteringDataTypes.FIRST_NAME, null, OnboardingListTypes.NONE, null, null, null, null, null,
        true, false, null, null, null, false, null, null
    )

    /**
     * Registers the navigator before setGraph so inflation can resolve "fragment". Each call gives
     * a new controller, so the two graphs never share a back stack.
     */
    private fun controller(graph: Int) = NavController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(PlainNavigator())
        setGraph(graph)
    }

    /**
     * Checks only the destination id, so callers read arguments from currentBackStackEntry right
     * after this returns, before the next navigation replaces it.
     */
    private fun NavController.assertLandsOn(directions: NavDirections, destination: Int) {
        navigate(directions)
        assertEquals(destination, currentDestination?.id)
    }

    @Test
    fun everyOnboardingActionLandsOnItsScreen() {
        val nav = controller(R.xml.onboarding_navigation)
        // The onboarding graph starts on the edit-text screen before any action runs.
        assertEquals(R.id.navigation_edit_text, nav.currentDestination?.id)
        with(OnboardingNavigationDirections) {
            nav.assertLandsOn(actionGlobalNavigationAge(true), R.id.navigation_age)
            // The true passed to actionGlobalNavigationAge must arrive under the argument name
            // "isNewUser".
            assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("isNewUser"))
            nav.assertLandsOn(actionGlobalNavigationHeight(), R.id.navigation_height)
            nav.assertLandsOn(actionGlobalNavigationList(screen), R.id.navigation_list)
            assertEquals(screen, nav.currentBackStackEntry!!.arguments!!.getSerializable("screen"))
            nav.assertLandsOn(actionGlobalNavigationSlider(screen), R.id.navigation_slider)
            nav.assertLandsOn(actionGlobalNavigationEditText(screen), R.id.navigation_edit_text)
            nav.assertLandsOn(actionGlobalNavigationAdditionalInfo(), R.id.navigation_additional_info)
            nav.assertLandsOn(actionGlobalNavigationPushNotification(), R.id.navigation_push_notification)
            nav.assertLandsOn(actionGlobalNavigationPhoto(true), R.id.navigation_photo)
            nav.assertLandsOn(actionGlobalNavigationAboutYou2(true), R.id.navigation_about_you2)
            nav.assertLandsOn(actionGlobalNavigationTags(true), R.id.navigation_tags)
            nav.assertLandsOn(actionGlobalNavigationVerifyIdentity2(isNewUser = true), R.id.navigation_verify_identity2)
            // "42" is handed on as the userId argument, which the next line reads back under that
            // key.
            nav.assertLandsOn(actionGlobalNavigationViewProfile2("42", true, false, false), R.id.navigation_view_profile2)
            assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("userId"))
            // The destination's label comes from the graph, so renaming it there breaks this
            // check.
            assertEquals("View Profile", nav.currentDestination?.label)
        }
    }

    @Test
    fun everyPersonalInfoActionLandsOnItsScreen() {
        // Unlike the onboarding test, this one does not check the graph's start destination.
        val nav = controller(R.xml.personal_info_navigation)
        with(PersonalInfoNavigationDirections) {
            nav.assertLandsOn(actionGlobalNavigationEditText(screen), R.id.navigation_edit_text)
            nav.assertLandsOn(actionGlobalNavigationAge(false), R.id.navigation_age)
            nav.assertLandsOn(actionGlobalNavigationList(screen), R.id.navigation_list)
            nav.assertLandsOn(actionGlobalNavigationSlider(screen), R.id.navigation_slider)
            nav.assertLandsOn(actionGlobalNavigationHeight(), R.id.navigation_height)
        }
    }
}
