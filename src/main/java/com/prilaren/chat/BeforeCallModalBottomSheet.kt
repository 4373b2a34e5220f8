/*
 * Renders the before-call modal as the body of a bottom-sheet destination. It reuses the fragment
 * held on ChatFragment and passes the screen commit and set-fragment callbacks that both route
 * back to that same ChatFragment.
 */
package com.prilaren.chat

import androidx.compose.runtime.Composable
import com.prilaren.videoCall.BeforeCallModalFragment
import com.prilaren.videoCall.compose.BeforeCallModalScreen
import com.ramcosta.composedestinations.scope.BottomSheetDestinationScope

internal class BeforeCallModalBottomSheet(private val fragment: ChatFragment) :
    @Composable (BottomSheetDestinationScope<Unit>) -> Unit {

    @Composable
    override fun invoke(scope: BottomSheetDestinationScope<Unit>) {
        // The fragment is created only while the field is null, so later recompositions reuse the
        // stored instance.
        if (fragment.beforeCallModalFragment == null) {
            fragment.beforeCallModalFragment = BeforeCallModalFragment()
        }

        fragment.beforeCallModalFragment?.let { modalFragment ->
            BeforeCallModalScreen(
                getCommitFunction = BeforeCallModalCommitRef(fragment),
                setFragCompletion = BeforeCallModalSetFragment(fragment),
                beforeCallFragment = modalFragment
            )
        }
    }
}
