/*
 * Loads the signed-in user by handing the fragment's own signedInUserId to the repository's
 * getUserV2.
 */
package com.prilaren.viewProfile

import com.prilaren.dataobjects.User
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

suspend fun fetchSignedInUserResponse(fragment: ViewProfileFragment): Response<User> = fragment.userRepo.getUserV2(fragment.signedInUserId)
