/*
 * Forwards the fragment and tag unchanged to the activity's getCommitFunction, so the view profile
 * screen receives commit steps as a function.
 */
package com.prilaren.newOnboardingV2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** Commit reference for [ViewProfileScreen]. */
internal class ViewProfileCommitRef(private val activity: NewOnboardingMainActivity) :
        (Fragment, String) -> (FragmentTransaction.(Int) -> Unit) {
    override fun invoke(fragment: Fragment, tag: String) = activity.getCommitFunction(fragment, tag)
}
