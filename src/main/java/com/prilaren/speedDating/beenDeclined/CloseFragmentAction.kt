/*
 * Turns the fragment's close method into a no-argument function value.
 */
package com.prilaren.speedDating.beenDeclined

internal class CloseFragmentAction(private val fragment: SpeedDatingBeenDeclinedFragment): () -> Unit {

    override fun invoke() {
        fragment.close()
    }
}
