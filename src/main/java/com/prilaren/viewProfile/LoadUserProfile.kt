/*
 * Fetches a user off the main thread, stores it on the fragment with any passed photos, then
 * updates the view model and triggers the follow-up fetches.
 */
package com.prilaren.viewProfile

import com.prilaren.dataobjects.OnlineStatus
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toPotentialMatch
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadUserProfile(fragment: ViewProfileFragment, userId: String, photoList: ArrayList<Photo>?) {
      val userResponse =
          withContext(Dispatchers.Default) {
            fetchUserResponse(fragment, userId)
          }
      // On failure the fragment's user stays unchanged, but the online-status and follow-up steps
      // below still run.
      if (userResponse is Response.Success) {
          val _user: User = userResponse.data
          // A non-null photoList replaces the fetched photos, so the caller's list wins.
          photoList?.let { _user.photos = it }
          fragment.user = _user
          fragment.user?.let {
            fragment.setupDebugLabels(it.id)
            fragment.setComment(it.toPotentialMatch())
          }

          fragment.user?.profileStatus?.let {
            if (!it.isNullOrEmpty() && it == User.ProfileStatus.VERIFIED.status) {
              fragment.photoCarouselFragment.showVerifiedBadge()
            }
          }
      }

      // Viewing someone else shows their status and loads the signed-in user; one's own profile
      // gets zero shared traits and online status.
      if (!fragment.isLoggedInUser) {
        fragment.activity?.runOnUiThread { fragment.viewProfileViewModel.setOnlineStatus(fragment.user?.onlineStatus) }
        fragment.fetchSignedInUser()
      } else {
        fragment.activity?.runOnUiThread {
          fragment.viewProfileViewModel.setSharedTraitsCount(0)
          fragment.viewProfileViewModel.setOnlineStatus(OnlineStatus.online)
        }
      }
      fragment.fetchAboutUser(userId)
}
