/*
 * When invoked as a plain function, it asks the view model to open the paywall.
 */
package com.prilaren.seeWhoLikesMe.locked

private class AddPlaceHoldersOpenPaywall(private val viewModel: SeeWhoLikesMeLockedViewModel): () -> Unit {
    override fun invoke() {
        viewModel.openPaywall()
    }
}
