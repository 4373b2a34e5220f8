/*
 * Adapts the activity's getCommitFunction into a standalone function object, so the about-you
 * screen can request fragment commit callbacks.
 */
package com.prilaren.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import kotlin.Unit

internal class EditPromptsCommitRef(val activity: OnboardingMainActivity) :
	Function2<Fragment, String, @JvmSuppressWildcards Function2<FragmentTransaction, Int, Unit>> by (activity::getCommitFunction)
