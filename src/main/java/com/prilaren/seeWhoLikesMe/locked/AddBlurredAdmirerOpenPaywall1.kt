/*
 * Callback that asks the locked-screen view model to open the paywall.
 */
package com.prilaren.seeWhoLikesMe.locked

private class AddBlurredAdmirerOpenPaywall1(private val viewModel: SeeWhoLikesMeLockedViewModel): () -> Unit {
    override fun invoke() {
        viewModel.openPaywall()
    }
}
