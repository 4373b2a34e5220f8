/*
 * Passes the fragment and tag straight to the activity's getCommitFunction, so the verify-identity
 * screen gets commit steps as a function value.
 */
package com.prilaren.newOnboardingV2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** Commit reference for [VerifyIdentityScreen]. */
internal class VerifyIdentityCommitRef(private val activity: NewOnboardingMainActivity) :
        (Fragment, String) -> (FragmentTransaction.(Int) -> Unit) {
    override fun invoke(fragment: Fragment, tag: String) = activity.getCommitFunction(fragment,
            tag)
}
