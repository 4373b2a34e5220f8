/*
 * Stores the EditPromptsFragment that the about-you screen hands back on the activity, replacing
 * the previous one.
 */
package com.prilaren.onboarding

import com.prilaren.editProfile.editPrompts.EditPromptsFragment

internal class EditPromptsFragmentSetter(val activity: OnboardingMainActivity) :
	Function1<EditPromptsFragment, Unit> {
	override fun invoke(frag: EditPromptsFragment) {
		activity.editPromptsFragment = frag
	}
}
