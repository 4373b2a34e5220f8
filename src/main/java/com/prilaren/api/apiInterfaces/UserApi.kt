/*
 * Declares the user-centred calls: profile reads and writes, match and admirer lists, moderation,
 * promo codes, photos, poses, and account links such as Facebook and Instagram. Each method
 * returns its payload wrapped in ApiResponse, and a few declare IOException so Java callers must
 * handle it. Some calls send an untyped JsonObject where most use dedicated models. Photo calls
 * come in two forms: sending a File to a given url, or attaching a File to a user at a given
 * order.
 */
package com.prilaren.api.apiInterfaces

import com.facebook.AccessToken
import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.AnnualReport
import com.prilaren.dataobjects.BlockUserModel
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.dataobjects.DislikeNote
import com.prilaren.dataobjects.FeatureFlagsResponse
import com.prilaren.dataobjects.FeedbackModel
import com.prilaren.dataobjects.FinalUrlBody
import com.prilaren.dataobjects.FinalUrlResponse
import com.prilaren.dataobjects.GetIGMediaResponse
import com.prilaren.dataobjects.GetStreamTokenResponse
import com.prilaren.dataobjects.IGAccessTokenBody
import com.prilaren.dataobjects.LastSwipeModel
import com.prilaren.dataobjects.LikedMeModel
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.LogUploadResponse
import com.prilaren.dataobjects.LongLivedAccessTokenResponse
import com.prilaren.dataobjects.MakeCommentBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.PauseAccountModel
import com.prilaren.dataobjects.PhotoResponse
import com.prilaren.dataobjects.Pose
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.RedeemPromoCodeRequestBody
import com.prilaren.dataobjects.RemainingSwipeCountBody
import com.prilaren.dataobjects.ReplyToNoteModel
import com.prilaren.dataobjects.ReportUserModel
import com.prilaren.dataobjects.SeeWhoLikesMeTeaser
import com.prilaren.dataobjects.SignedUrlResponse
import com.prilaren.dataobjects.UploadLogsBody
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.UserInfoMetaData
import com.prilaren.dataobjects.ValidatePromoCodeResponse
import com.prilaren.dataobjects.VerifyBody
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.dataobjects.VerifyIdentityResponse
import com.prilaren.dataobjects.Version
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import java.io.File
import java.io.IOException
import java.util.ArrayList

interface UserApi {

    /**
     * Returns a plain list of PotentialMatch, the same element type getYouLikedList uses.
     */
    fun getPotentialMatches(userId: String): ApiResponse<List<PotentialMatch>>

    fun getUserV2(userId: String): ApiResponse<User>

    /**
     * The body is a raw JsonObject, so its fields are not checked by this signature; a full User
     * comes back.
     */
    fun updateUserV2(userId: String, bodyObject: JsonObject): ApiResponse<User>

    fun getMockUser(userId: String): ApiResponse<User>

    /**
     * debugMode travels beside the body rather than inside UploadLogsBody.
     */
    fun uploadLogs(uploadBody: UploadLogsBody, debugMode: Boolean): ApiResponse<LogUploadResponse>

    /**
     * Returns a plain list, whereas getFreeAdmirersV2 with the same arguments returns a
     * LikedMeModel; both declare IOException.
     */
    @Throws(IOException::class)
    fun getAdmirersV2(userId: String, sortOption: AdmirerSortOption): ApiResponse<List<LikedMePotentialMatch>>

    fun sendItsMutualMessage(
            message: MessageModel
    ): ApiResponse<Any>

    @Throws(IOException::class)
    fun getFreeAdmirersV2(userId: String, sortOption: AdmirerSortOption): ApiResponse<LikedMeModel>

    fun resetLikedMeList(userId: String): ApiResponse<Any>

    fun resurrect100(userId: String): ApiResponse<Any>

    fun deleteAccount(userId: String): ApiResponse<Any>

    /**
     * Takes no arguments, so the user in question is not named by this call.
     */
    fun getLastNameFromFacebook(): ApiResponse<String>

    fun postConnection(connectionModel: ConnectionModel): ApiResponse<ConnectionModel>

    fun replyToNote(replyToNote: ReplyToNoteModel): ApiResponse<Any>

    fun dislikeNote(model: DislikeNote): ApiResponse<Any>

    fun reportUser(reportUserModel: ReportUserModel): ApiResponse<Any>

    fun blockUser(model: BlockUserModel): ApiResponse<Any>

    fun updateFacebookData(user: User): ApiResponse<User>

    /**
     * One of two identity-photo routes; uploadVerifiedPhotoAWS takes a VerifyBody instead and
     * declares IOException, and both return VerifyIdentityResponse.
     */
    fun uploadVerifiedPhoto(model: VerifyIdentityPhotoUploadModel): ApiResponse<VerifyIdentityResponse>

    @Throws(IOException::class)
    fun uploadVerifiedPhotoAWS(model: VerifyBody): ApiResponse<VerifyIdentityResponse>

    fun validatePromoCode(promoCode: String): ApiResponse<ValidatePromoCodeResponse>

    /**
     * The code is passed again beside a RedeemPromoCodeRequestBody, and no typed payload comes
     * back.
     */
    fun redeemPromoCode(promoCode: String, body: RedeemPromoCodeRequestBody): ApiResponse<Any>

    fun getVersion(): ApiResponse<Version>

    /**
     * Takes no user id, only the skipMaxCheck flag.
     */
    fun requestSignedUrl(skipMaxCheck: Boolean): ApiResponse<SignedUrlResponse>

    fun getRemainingSwipeCount(userId: String): ApiResponse<RemainingSwipeCountBody>

    /**
     * Takes no user id and returns a bare Int payload.
     */
    fun getYSAPromotionValidity(): ApiResponse<Int>

    fun getSeeWhoLikesMeTeaser(userId: String): ApiResponse<SeeWhoLikesMeTeaser>

    fun submitFeedback(feedBack: FeedbackModel): ApiResponse<Any>

    fun disconnectIGAccount(userId: String): ApiResponse<Any>

    /**
     * Shares argument and result type with getLastSwipeAdmirers, so the caller picks the variant
     * by name alone.
     */
    fun getLastSwipeNormal(matchUserId: String): ApiResponse<LastSwipeModel>

    fun getLastSwipeAdmirers(matchUserId: String): ApiResponse<LastSwipeModel>

    fun getYouLikedList(userId: String): ApiResponse<List<PotentialMatch>>

    /**
     * shouldFetchCountWithPhoto is sent with every request; the result shares LikedMeModel with
     * getFreeAdmirersV2.
     */
    fun getLikedMeCount(userId: String, shouldFetchCountWithPhoto: Boolean): ApiResponse<LikedMeModel>

    /**
     * No separate user id is passed; ChangeLocationModel is the whole input.
     */
    fun changeLocation(model: ChangeLocationModel): ApiResponse<Any>

    /**
     * Unlike most body-only calls here, the user id goes beside the body.
     */
    fun makeComment(userId: String, model: MakeCommentBody): ApiResponse<Any>

    fun getMatchProfileById(userId: String): ApiResponse<MatchProfile>

    /**
     * Pause state goes in and comes back as the same PauseAccountModel type.
     */
    fun pauseAccount(userId: String, pause: PauseAccountModel): ApiResponse<PauseAccountModel>

    /**
     * Declares IOException, so Java callers must catch or rethrow it.
     */
    @Throws(IOException::class)
    fun getAnnualReport(userId: String): ApiResponse<AnnualReport>

    /**
     * Takes no user id; all flags come as one FeatureFlagsResponse.
     */
    fun getFeatureFlags(): ApiResponse<FeatureFlagsResponse>

    /**
     * expiresAt is a plain String, so its format is not fixed by the type.
     */
    fun getSharedUser(
        userId: String,
        uuid: String,
        expiresAt: String
    ): ApiResponse<PotentialMatch>

    fun getMockBadUser(userId: String): ApiResponse<User>

    // user photo endpoints

    fun uploadPhotoAWS(url: String, photo: File): ApiResponse<Any>

    /**
     * Attaches a File to a user at the given order and returns a PhotoResponse, while
     * uploadPhotoAWS sends a File to a url and returns no typed payload.
     */
    fun addPhoto(userId: String, photo: File, order: Int): ApiResponse<PhotoResponse>

    fun getPhotosById(userId: String): ApiResponse<List<Photo>>

    /**
     * Photos are addressed by a Long id, while users use String ids.
     */
    fun deletePhoto(photoId: Long): ApiResponse<Any>

    /**
     * Sends the whole Photo object; no typed payload comes back.
     */
    fun updatePhoto(photo: Photo): ApiResponse<Any>

    // pose endpoints

    fun getPoseList(gender: String): ApiResponse<ArrayList<Pose>>

    // firebase endpoints

    fun uploadFirebaseValuesToRedis(body: JsonObject): ApiResponse<Any>

    // get_stream endpoints

    fun getGetStreamToken(userId: String): ApiResponse<GetStreamTokenResponse>

    // instagram endpoints

    fun connectInstagram(
        userId: String,
        bodyModel: IGAccessTokenBody
    ): ApiResponse<LongLivedAccessTokenResponse>

    /**
     * Mirrors connectInstagram in arguments and result, so the signatures alone don't tell the two
     * apart.
     */
    fun reconnectInstagram(
        userId: String,
        bodyModel: IGAccessTokenBody
    ): ApiResponse<LongLivedAccessTokenResponse>

    fun getIGImages(userId: String): ApiResponse<GetIGMediaResponse>

    /**
     * Takes only the user id, unlike connectInstagram and reconnectInstagram, which send an
     * IGAccessTokenBody.
     */
    fun getIGLongLivedAccessToken(userId: String): ApiResponse<LongLivedAccessTokenResponse>

    fun refreshAccount(userId: String): ApiResponse<Any>

    /**
     * Sends UserInfoMetaData for the given user and expects no typed payload.
     */
    fun postUserInfoMetaData(userId: String, uploadBody: UserInfoMetaData): ApiResponse<Any>

    fun requestFinalUrl(urlBody: FinalUrlBody): ApiResponse<FinalUrlResponse>

    fun clearUserSettings(userId: String): ApiResponse<Any>

    /**
     * Takes a Facebook SDK AccessToken directly and returns a User, the reverse of
     * updateFacebookData, which sends a User.
     */
    fun fetchDetailsFromFb(accessToken: AccessToken): ApiResponse<User>
}
