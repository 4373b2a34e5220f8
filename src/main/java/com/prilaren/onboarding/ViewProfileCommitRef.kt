/*
 * Turns the activity's getCommitFunction into a function object that the view-profile screen uses
 * to obtain fragment commit callbacks.
 */
package com.prilaren.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import kotlin.Unit

internal class ViewProfileCommitRef(val activity: OnboardingMainActivity) :
	Function2<Fragment, String, @JvmSuppressWildcards Function2<FragmentTransaction, Int, Unit>> by (activity::getCommitFunction)
