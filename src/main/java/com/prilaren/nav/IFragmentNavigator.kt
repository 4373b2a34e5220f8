/*
 * Interface for building a fragment per destination and for a settable callback that navigates to
 * one.
 */
package com.prilaren.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface IFragmentNavigator<Destination> {
    fun makeFragment(destination: Destination): Fragment
    var navigateToCallback: (FragmentManager, Int, NewOnboardingV2Navigator.Destination) -> Unit
}
