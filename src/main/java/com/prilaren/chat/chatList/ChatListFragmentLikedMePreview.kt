/*
 * Pushes a liked-me preview into the view model on the UI thread, and fetches the signed-in user's
 * liked-me count.
 */
package com.prilaren.chat.chatList

internal suspend fun ChatListFragment.likedMePreview(userId: String?) {
    // Nothing runs when the fragment has no activity or userId is null.
    activity?.runOnUiThread {
        userId?.let {
            chatListViewModel.setLikedMePreviewUserId(userId)
            chatListViewModel.addLikedMeModel(likedMeModel)
        }
    }
}

internal suspend fun ChatListFragment.likedMeCountResponse(fromCache: Boolean) =
    userRepo.getLikedMeCount(signedInUserId, fromCache)
