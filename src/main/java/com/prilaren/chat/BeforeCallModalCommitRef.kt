/*
 * Function object that gives the before-call screen ChatFragment's commit function for a container
 * fragment and tag, adding no logic of its own.
 */
package com.prilaren.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal class BeforeCallModalCommitRef(private val fragment: ChatFragment) :
    (Fragment, String) -> ((FragmentTransaction, Int) -> Unit) {
    override fun invoke(containerFragment: Fragment, tag: String): (FragmentTransaction, Int) -> Unit {
        return fragment.getCommitFunction(containerFragment, tag)
    }
}
