/*
 * Declares the network calls for user interests. The calls list all interests or a user's
 * interests, add one, or delete one by its user-selected tag id. All five return an ApiResponse
 * synchronously, getInterestsForUserRX included.
 */
package com.prilaren.user

import com.prilaren.dataobjects.AddInterestBody
import com.prilaren.dataobjects.Interest
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse

interface TagApi {
    fun getAllInterests(userId: String) : ApiResponse<List<Interest>>
    fun getInterestsForUser(userId: String) : ApiResponse<List<Interest>>
    fun getInterestsForUserRX(userId: String) : ApiResponse<List<Interest>>
    fun addInterest(userId: String, model: AddInterestBody, interest: Interest): ApiResponse<Any?>
    fun deleteInterest(userId: String, userSelectedTagId: String, interest: Interest): ApiResponse<Any?>
}
