/*
 * Forwards a non-null interests count to the presenter; null leaves it unchanged.
 */
package com.prilaren.onboarding

internal fun applyInterestsCount(
    interestsCount: Int?,
    activity: OnboardingMainActivity
) {
    if (interestsCount != null) {
        activity.presenter.setInterestsCount(interestsCount)
    }
}
