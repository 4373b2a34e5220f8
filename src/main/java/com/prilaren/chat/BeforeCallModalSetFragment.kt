/*
 * Stores the fragment that the before-call screen hands back on ChatFragment, then wires
 * ChatFragment in as its interactor and copies the presenter's premium flag, read once at that
 * moment.
 */
package com.prilaren.chat

import com.prilaren.videoCall.BeforeCallModalFragment
import com.prilaren.videoCall.BeforeCallModalInteractor

internal class BeforeCallModalSetFragment(private val fragment: ChatFragment) :
    (BeforeCallModalFragment) -> Unit {
    override fun invoke(modal: BeforeCallModalFragment) {
        fragment.beforeCallModalFragment = modal
        fragment.beforeCallModalFragment?.let { fragmentRef ->
            fragmentRef.containingActivity = fragment as BeforeCallModalInteractor
            fragmentRef.isPremium = fragment.presenter.isPremium
        }
    }
}
