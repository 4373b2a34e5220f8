/*
 * Adapter that returns ChatFragment's commit function for a container fragment and tag, so callers
 * can take it as a plain function value.
 */
package com.prilaren.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

internal class ChatFragmentCommitRef(private val fragment: ChatFragment) : (Fragment, String) -> ((FragmentTransaction, Int) -> Unit) {
    override fun invoke(containerFragment: Fragment, tag: String): (FragmentTransaction, Int) -> Unit {
        return fragment.getCommitFunction(containerFragment, tag)
    }
}
