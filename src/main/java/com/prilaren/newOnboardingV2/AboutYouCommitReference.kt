/*
 * Wraps the onboarding activity as a function object that, given a fragment and tag, returns the
 * activity's transaction commit step for them.
 */
package com.prilaren.newOnboardingV2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** Commit reference for [com.prilaren.editVersion3.aboutYou.AboutYouScreen]. */
internal class AboutYouCommitReference(private val activity: NewOnboardingMainActivity) :
        (Fragment, String) -> (FragmentTransaction.(Int) -> Unit) {
    /**
     * Each call asks the activity anew and caches nothing.
     */
    override fun invoke(fragment: Fragment, tag: String) = activity.getCommitFunction(fragment, tag)
}
