/*
 * Loads any user by id through the fragment's repository; loadUserProfile calls it on
 * Dispatchers.Default.
 */
package com.prilaren.viewProfile

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

suspend fun fetchUserResponse(fragment: ViewProfileFragment, userId: String): Response<User> {
  return fragment.userRepo.getUserV2(userId)
}
