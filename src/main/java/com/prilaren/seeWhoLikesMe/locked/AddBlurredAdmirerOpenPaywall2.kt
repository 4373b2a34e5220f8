/*
 * Function object that opens the paywall through the locked-screen view model.
 */
package com.prilaren.seeWhoLikesMe.locked

private class AddBlurredAdmirerOpenPaywall2(private val viewModel: SeeWhoLikesMeLockedViewModel): () -> Unit {
    override fun invoke() {
        viewModel.openPaywall()
    }
}
