/*
 * Back-button callback that sets the view model's shouldSetValue flag to false.
 */
package com.prilaren.onboarding.editText

import com.prilaren.newOnboardingV2.editText.EditTextViewModel

class BackButtonCompletionHandler(private val vm: EditTextViewModel) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
    }
}
