/*
 * Declares the server calls the user module makes, each returning an ApiResponse that carries
 * either data or an Error with message and code, the variants TagRepository reads. Every call
 * returns its result directly rather than through a stream, so it finishes before returning and
 * the caller picks the thread. Users are addressed by String ids, while photos are deleted by a
 * Long id. The calls cover profiles, photos, admirers, settings, notes, Facebook, Instagram, promo
 * codes and account state.
 */
package com.prilaren.user

import com.facebook.AccessToken
import com.google.gson.JsonObject
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.AnnualReport
import com.prilaren.dataobjects.BlockUserModel
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.DislikeNote
import com.prilaren.dataobjects.FeatureFlagsResponse
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.FinalUrlBody
import com.prilaren.dataobjects.FinalUrlResponse
import com.prilaren.dataobjects.FreeSWLMResponse
import com.prilaren.dataobjects.FreeTrialEligibilityResponse
import com.prilaren.dataobjects.GetIGMediaResponse
import com.prilaren.dataobjects.GetStreamTokenResponse
import com.prilaren.dataobjects.GetSettingsResponse
import com.prilaren.dataobjects.LastSwipeModel
import com.prilaren.dataobjects.PatchSettingsBody
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.LogUploadResponse
import com.prilaren.dataobjects.MakeCommentBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MessageModel
import com.prilaren.dataobjects.NoteProfile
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
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.dataobjects.VerifyIdentityResponse
import com.prilaren.dataobjects.Version
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.FeedbackModel
import com.prilaren.models.IGAccessTokenBody
import com.prilaren.models.LikedMeModel
import com.prilaren.models.LongLivedAccessTokenResponse
import com.prilaren.models.PauseAccountModel
import java.io.File
import java.io.IOException
import java.util.ArrayList

interface UserApi {

    fun getUserV2(userId: String): ApiResponse<User>

    /**
     * The body is a free-form JsonObject rather than a User, so the caller chooses its fields. The
     * reply is the User the server returns.
     */
    fun updateUserV2(userId: String, bodyObject : JsonObject): ApiResponse<User>

    fun getMatchProfileById(userId: String): ApiResponse<MatchProfile>

    fun getNoteProfileById(userId: String): ApiResponse<NoteProfile>

    /**
     * uuid may be null, while expiresAt must be given.
     */
    fun getSharedUser(userId: String, uuid: String?, expiresAt: String) : ApiResponse<PotentialMatch>

    fun getPhotosById(userId: String): ApiResponse<List<Photo>>

    /**
     * Takes a full url instead of a user id and sends the photo as a File, unlike updatePhoto,
     * which takes a Photo model.
     */
    fun uploadPhotoAWS(url: String, photo: File) : ApiResponse<Any>

    fun requestFinalUrl(urlBody: FinalUrlBody): ApiResponse<FinalUrlResponse>

    /**
     * Takes no argument, so nothing about the user or the photo goes into this request.
     */
    fun requestSignedUrl(): ApiResponse<SignedUrlResponse>

    fun getLikedMeCount(userId: String): ApiResponse<LikedMeModel>

    @Throws(IOException::class)
    fun getAdmirersV2(userId: String, sortOption: AdmirerSortOption): ApiResponse<List<LikedMePotentialMatch>>

    fun resetLikedMeList(userId: String): ApiResponse<Any>

    fun updatePhoto(photo: Photo): ApiResponse<Any>

    fun updateFacebookData(user: User) : ApiResponse<User>

    fun deletePhoto(photoId: Long): ApiResponse<Any>

    /**
     * Returns a PhotoResponse rather than a Photo, and takes an Int order alongside the file.
     */
    fun addPhoto(userId: String, photo: File, order: Int): ApiResponse<PhotoResponse>
    fun reportUser(reportUserModel: ReportUserModel): ApiResponse<Any>

    fun blockUser(model: BlockUserModel): ApiResponse<Any>

    fun postConnection(connectionModel: ConnectionModel): ApiResponse<ConnectionModel>

    fun postUserInfoMetaData(userId: String, uploadBody: UserInfoMetaData): ApiResponse<Any>

    fun submitFeedback(feedBack: FeedbackModel): ApiResponse<Any>

    // settings
    fun changeLocation(model: ChangeLocationModel): ApiResponse<Any>

    /**
     * The only call here that returns a java.util.ArrayList instead of a Kotlin List.
     */
    fun getPoseList(gender: String): ApiResponse<ArrayList<Pose>>

    fun refreshAccount(userId: String): ApiResponse<Any>

    fun getAnnualReport(userId: String): ApiResponse<AnnualReport>

    fun pauseAccount(userId: String, pause: PauseAccountModel): ApiResponse<PauseAccountModel>

    fun clearUserSettings(userId: String): ApiResponse<Any>

    fun getSettings(userId: String): ApiResponse<GetSettingsResponse>

    fun updateSettings(userId: String, body: PatchSettingsBody): ApiResponse<GetSettingsResponse>

    fun sendItsMutualMessage(message: MessageModel): ApiResponse<Any>

    fun resurrect100(userId: String): ApiResponse<Any>

    /**
     * matchUserId may be null here and in getLastSwipeAdmirers. Both calls return the same
     * LastSwipeModel.
     */
    fun getLastSwipeNormal(matchUserId: String?): ApiResponse<LastSwipeModel>

    fun getLastSwipeAdmirers(matchUserId: String?): ApiResponse<LastSwipeModel>

    fun dislikeNote(model: DislikeNote): ApiResponse<Any>

    fun replyToNote(replyToNote: ReplyToNoteModel): ApiResponse<Any>

    fun getMockUser(userId: String) : ApiResponse<User>

    fun getMockBadUser(userId: String): ApiResponse<User>

    /**
     * Reads from a Facebook AccessToken rather than a user id.
     */
    fun fetchDetailsFromFb(accessToken: AccessToken): ApiResponse<User>

    /**
     * Takes no argument and returns a plain String.
     */
    fun getLastNameFromFacebook(): ApiResponse<String>

    fun acknowledgeFreeTrial(userId: String): ApiResponse<Any>

    fun disconnectIGAccount(userId: String) : ApiResponse<Any>

    fun getOutOfProfilesSuggestions(userId: String) : ApiResponse<List<FilterSuggestion>>

    fun getYouLikedList(userId: String) : ApiResponse<List<PotentialMatch>>

    fun makeComment(userId: String, model: MakeCommentBody) : ApiResponse<Any>

    fun getPotentialMatches(userId: String): ApiResponse<List<PotentialMatch>>

    fun getGetStreamToken(userId: String): ApiResponse<GetStreamTokenResponse>

    /**
     * Like updateUserV2, the body is a free-form JsonObject chosen by the caller.
     */
    fun uploadFirebaseValuesToRedis(body: JsonObject): ApiResponse<Any>

    /**
     * Neither this call nor getVersion takes a user id.
     */
    fun getFeatureFlags(): ApiResponse<FeatureFlagsResponse>

    fun getVersion(): ApiResponse<Version>

    /**
     * debugMode is passed alongside the body as a separate flag.
     */
    fun uploadLogs(uploadBody: UploadLogsBody, debugMode: Boolean): ApiResponse<LogUploadResponse>

    fun uploadVerifiedPhoto(model: VerifyIdentityPhotoUploadModel): ApiResponse<VerifyIdentityResponse>

    fun getSeeWhoLikesMeTeaser(userId: String): ApiResponse<SeeWhoLikesMeTeaser>

    @Throws(IOException::class)
    fun getFreeAdmirersV2(userId: String, sortOption: AdmirerSortOption): ApiResponse<FreeSWLMResponse>

    fun getFreeTrialEligibility(userId: String): ApiResponse<FreeTrialEligibilityResponse>

    // IG calls
    fun connectInstagram(userId: String, bodyModel: IGAccessTokenBody): ApiResponse<LongLivedAccessTokenResponse>

    /**
     * Same parameters and result type as connectInstagram.
     */
    fun reconnectInstagram(userId: String, bodyModel: IGAccessTokenBody): ApiResponse<LongLivedAccessTokenResponse>

    fun getIGImages(userId: String): ApiResponse<GetIGMediaResponse>

    fun getIGLongLivedAccessToken(userId: String): ApiResponse<LongLivedAccessTokenResponse>

    fun validatePromoCode(promoCode: String): ApiResponse<ValidatePromoCodeResponse>

    /**
     * Only the redeem call sends a request body, while validatePromoCode takes the code alone.
     */
    fun redeemPromoCode(promoCode: String, body: RedeemPromoCodeRequestBody): ApiResponse<Any>

    fun deleteAccount(userId: String): ApiResponse<Any>

    fun getRemainingSwipeCount(userId: String): ApiResponse<RemainingSwipeCountBody>

    /**
     * Returns the same VerifyIdentityResponse as uploadVerifiedPhoto but takes a VerifyBody
     * instead.
     */
    fun uploadVerifiedPhotoAWS(model: com.prilaren.dataobjects.VerifyBody): ApiResponse<VerifyIdentityResponse>
}
