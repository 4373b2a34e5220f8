/*
 * Asks the fragment's user repository for the given user's photos, passing false as the second
 * argument.
 */
package com.prilaren.viewProfile

import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

suspend fun fetchPhotoResponse(fragment: ViewProfileFragment, userId: String): Response<List<Photo>> = fragment.userRepo.getPhotosById(userId, false)
