/*
 * Renders the you-liked destination by handing YouLikedScreen the fragment's interactor, child
 * fragment manager and its you-liked, see-who-likes-me and chat list view models.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.runtime.Composable
import com.prilaren.seeWhoLikesMe.youLiked.YouLikedScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

internal class YouLikedContent(
    private val fragment: SeeWhoLikesMeFragment
) {

    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<Unit>) {
        YouLikedScreen(
            vm = fragment.youLikedViewModel,
            interactor = fragment.interactor,
            seeWhoLikesMeViewModel = fragment.seeWhoLikesMeViewModel,
            chatListViewModel = fragment.chatListViewModel,
            fragmentManager = fragment.childFragmentManager
        )
    }
}
