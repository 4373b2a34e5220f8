/*
 * Back-button callback that sets the view model's shouldSetValue flag to false.
 */
package com.prilaren.onboarding.editText

class BackButtonCompletionHandler(private val vm: EditTextViewModel) : () -> Unit {
    override fun invoke() {
        vm.addShouldSetValue(false)
    }
}
