/*
 * Forwards a non-null prompt count to the presenter; null is ignored.
 */
package com.prilaren.onboarding

internal fun applyPromptsCount(
    promptsCount: Int?,
    activity: OnboardingMainActivity
) {
    if (promptsCount != null) {
        activity.presenter.setPromptCount(promptsCount)
    }
}
