package com.prilaren.ui.fragments

import com.prilaren.models.LikedMeModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the liked-me count off the main thread and shows it on the UI thread.
suspend fun DrawerFragment.fetchLikedMeCount() {
    val likedMeCountResponse = withContext(Dispatchers.Default) {
        userRepo.getLikedMeCount(signedInUserId, true)
    }

    // A failed response leaves the label unchanged.
    if (likedMeCountResponse is Response.Success<*>) {
        val likedMeCount = (likedMeCountResponse.data as LikedMeModel).count
        // Skips the update if the fragment has been detached while the count was loading.
        if (activity != null && this.isAdded) {
            activity!!.runOnUiThread(LikedMeCountRunnable(this, likedMeCount))
        }
    }
}
