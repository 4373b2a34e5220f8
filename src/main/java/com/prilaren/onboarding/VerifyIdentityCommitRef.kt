/*
 * Wraps the activity's getCommitFunction as a function object that the identity-verification
 * screen uses to get fragment commit callbacks.
 */
package com.prilaren.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import kotlin.Unit

internal class VerifyIdentityCommitRef(val activity: OnboardingMainActivity) :
	Function2<Fragment, String, @JvmSuppressWildcards Function2<FragmentTransaction, Int, Unit>> by (activity::getCommitFunction)
