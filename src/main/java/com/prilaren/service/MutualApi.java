/*
 * Declares the backend's HTTP routes as one Retrofit interface, plus a static accessor that hands
 * back the implementation held by the app's injection component. Each method only describes a
 * request: Retrofit turns the verb annotation, the relative path, the @Path and @Query arguments
 * and the @Body object into a Call that does nothing until the caller executes or enqueues it. The
 * file keeps no state of its own, and several routes are declared more than once with different
 * response types, fixed query strings or extra parameters, so the method chosen decides both the
 * URL sent and how the reply is parsed.
 */
package com.prilaren.service;

import com.google.gson.JsonObject;
import com.prilaren.ads.model.Ad;
import com.prilaren.ads.model.AdUserPair;
import com.prilaren.dataobjects.AddInterestBody;
import com.prilaren.dataobjects.AgoraToken;
import com.prilaren.dataobjects.AnnualReport;
import com.prilaren.dataobjects.AgoraTokenRequestInfo;
import com.prilaren.dataobjects.BlockUserModel;
import com.prilaren.dataobjects.ChangeLocationModel;
import com.prilaren.dataobjects.ChatCountModel;
import com.prilaren.dataobjects.ChatMessage;
import com.prilaren.dataobjects.Comment;
import com.prilaren.dataobjects.DislikeNote;
import com.prilaren.dataobjects.DeleteMatchBody;
import com.prilaren.dataobjects.FavoriteMatchBody;
import com.prilaren.dataobjects.FeatureFlagsResponse;
import com.prilaren.dataobjects.FilterSuggestion;
import com.prilaren.dataobjects.FinalUrlBody;
import com.prilaren.dataobjects.FinalUrlResponse;
import com.prilaren.dataobjects.FreeSWLMResponse;
import com.prilaren.dataobjects.FreeTrialEligibilityResponse;
import com.prilaren.dataobjects.GetIGMediaResponse;
import com.prilaren.dataobjects.GetSettingsResponse;
import com.prilaren.dataobjects.GetStreamTokenResponse;
import com.prilaren.dataobjects.GoldNote;
import com.prilaren.dataobjects.Interest;
import com.prilaren.dataobjects.LastSwipeModel;
import com.prilaren.dataobjects.LikedMePotentialMatch;
import com.prilaren.dataobjects.LogUploadResponse;
import com.prilaren.dataobjects.MakeCommentBody;
import com.prilaren.dataobjects.MatchProfile;
import com.prilaren.dataobjects.MatchesPaginatedResponse;
import com.prilaren.dataobjects.MatchesResponse;
import com.prilaren.dataobjects.MessageModel;
import com.prilaren.dataobjects.NoteProfile;
import com.prilaren.dataobjects.PatchSettingsBody;
import com.prilaren.dataobjects.PhotoResponse;
import com.prilaren.dataobjects.Pose;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.dataobjects.RedeemPromoCodeRequestBody;
import com.prilaren.dataobjects.RemainingSwipeCountBody;
import com.prilaren.dataobjects.ReplyToNoteModel;
import com.prilaren.dataobjects.ReportUserModel;
import com.prilaren.dataobjects.SeeWhoLikesMeTeaser;
import com.prilaren.dataobjects.SetArchivedBody;
import com.prilaren.dataobjects.SignedUrlBody;
import com.prilaren.dataobjects.SignedUrlResponse;
import com.prilaren.dataobjects.StandardNotesResponse;
import com.prilaren.dataobjects.UnmatchModel;
import com.prilaren.dataobjects.User;
import com.prilaren.dataobjects.ValidatePromoCodeResponse;
import com.prilaren.dataobjects.VerifyIdentityResponse;
import com.prilaren.dataobjects.Version;
import com.prilaren.dataobjects.VideoCallCancelNotification;
import com.prilaren.dataobjects.VideoCallCancelNotificationResult;
import com.prilaren.dataobjects.VideoCallData;
import com.prilaren.dataobjects.VideoCallFeedback;
import com.prilaren.dataobjects.VideoCallFeedbackResult;
import com.prilaren.dataobjects.VideoCallNotification;
import com.prilaren.dataobjects.VideoCallNotificationResult;
import com.prilaren.di.Injection;
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody;
import com.prilaren.experiences.supportingFiles.dataObjects.CategoryWithExperiencesModel;
import com.prilaren.experiences.supportingFiles.dataObjects.CreatePaymentIntentResponse;
import com.prilaren.experiences.supportingFiles.dataObjects.DateOptions;
import com.prilaren.experiences.supportingFiles.dataObjects.DatesArea;
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel;
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse;
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel;
import com.prilaren.experiences.supportingFiles.dataObjects.FeaturedExperienceResponse;
import com.prilaren.experiences.supportingFiles.dataObjects.GetExperiencesWithinCategoryResponse;
import com.prilaren.experiences.supportingFiles.dataObjects.GetFilteredExperiencesResponse;
import com.prilaren.experiences.supportingFiles.dataObjects.ListPurchasedExperiencesResponse;
import com.prilaren.experiences.supportingFiles.dataObjects.MutualCreditModel;
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel;
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody;
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience;
import com.prilaren.experiences.supportingFiles.dataObjects.TrackDateViewBody;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.FlagUserRequest;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.ReReviewRequest;
import com.prilaren.flagsSuspensionsNotifications.dataObjects.Suspension;
import com.prilaren.models.Photo;
import com.prilaren.models.ConnectionsMutualFriendsModel;
import com.prilaren.dataobjects.ConnectionModel;
import com.prilaren.models.FeedbackModel;
import com.prilaren.models.IGAccessTokenBody;
import com.prilaren.models.LikedMeModel;
import com.prilaren.models.LongLivedAccessTokenResponse;
import com.prilaren.models.PauseAccountModel;
import com.prilaren.models.PremiumBalanceModel;
import com.prilaren.models.Prompt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds only the nested route interface and its accessor; nothing here is ever instantiated or
 * mutated.
 */
public class MutualApi {

    /**
     * Relative paths resolve against the base URL of whichever Retrofit instance built the
     * implementation. A returned Call can be run once; retrying needs clone(). Methods returning
     * Call<ResponseBody> hand back the raw body, which the caller must read or close to release
     * the connection.
     */
    public interface IMutualApi {
        /**
         * The SignedUrlBody is serialized by the Retrofit converter into the JSON request body;
         * the reply is parsed into SignedUrlResponse.
         */
        @POST("photo/v2/photos/signed-url")
        Call<SignedUrlResponse> requestSignedUrl(@Body final SignedUrlBody signedUrlBody);

        @POST("photo/v2/photos")
        Call<FinalUrlResponse> requestFinalUrl(@Body final FinalUrlBody finalUrlBody);

        @PUT
        Call<ResponseBody> uploadPhotoAWS(@Url String url, @Body RequestBody file);

        /**
         * Same resource as getFreeTrialEligibility below: this sends DELETE on it, while the GET
         * reads it.
         */
        @DELETE("user/{user_id}/free-trial-eligibility")
        Call<ResponseBody> acknowledgeFreeTrial(@Path("user_id") String userId);

        @GET("user/{user_id}/free-trial-eligibility")
        Call<FreeTrialEligibilityResponse> getFreeTrialEligibility(@Path("user_id") String userId);

        /**
         * A primitive boolean query is always present, written as "true" or "false"; passing true
         * gives user/admirers/{id}?count=true.
         */
        @GET("user/admirers/{user_id}")
        Call<LikedMeModel> getLikedMeCount(@Path("user_id") String userId,
                                           @Query("count") boolean likedMeCount);

        @GET("connection/{user_id}/remaining-swipe-count")
        Call<RemainingSwipeCountBody> getRemainingSwipeCount(@Path("user_id") String userId);

        @GET("v2/users/{user_id}/potential-matches")
        Call<List<PotentialMatch>> getPotentialMatches(@Path("user_id") String userId);

        /**
         * Shares its route with getFreeAdmirersV2; this variant sends only sorting and reads the
         * reply as a plain list.
         */
        @GET("v2/users/{user_id}/admirers")
        Call<List<LikedMePotentialMatch>> getAdmirersV2(@Path("user_id") String userId, @Query("sorting") String sorting);

        /**
         * The boxed count is dropped from the URL when null, while the int limit is always sent.
         * For example getFreeAdmirersV2(id, s, null, 5) requests
         * v2/users/{id}/admirers?sorting=s&limit=5, parsed as FreeSWLMResponse instead of a list.
         */
        @GET("v2/users/{user_id}/admirers")
        Call<FreeSWLMResponse> getFreeAdmirersV2(@Path("user_id") String userId, @Query("sorting") String sorting, @Query("count") Boolean count, @Query("limit") int limit);

        @GET("user/{user_id}/admirers/preview")
        Call<SeeWhoLikesMeTeaser> getSeeWhoLikesMeTeaser(@Path("user_id") String userId);

        @GET("connection/user/{user_id}/liked")
        Call<List<PotentialMatch>> getYouLikedList(@Path("user_id") String userId);

        /**
         * Same route as getMatchProfileFromId and getNoteProfileFromId; only the target class
         * differs, so the caller chooses which fields are read from one reply. Null expiresAt or
         * uuid values are left out of the query.
         */
        @GET("user/{user_id}")
        Call<PotentialMatch> getSharedUserFromId(@Path("user_id") String userId, @Query("expiresAt") String expiresAt, @Query("uuid") String uuid);

        @GET("user/suggestions/{user_id}")
        Call<List<FilterSuggestion>> getOutOfProfilesSuggestions(@Path("user_id") String userId);

        /**
         * The list=true query is fixed in the path string and cannot be turned off by the caller.
         */
        @GET("chat?list=true")
        Call<ChatCountModel> getChatCount();

        @GET("user/{user_id}")
        Call<MatchProfile> getMatchProfileFromId(@Path("user_id") String userId);

        @GET("user/{user_id}")
        Call<NoteProfile> getNoteProfileFromId(@Path("user_id") String userId);

        /**
         * The user id goes in the query string here, not in the path, which is fixed.
         */
        @GET("test/1234")
        Call<User> getMockUserFromId(@Query("user_id") String userId);

        @GET("test/5678")
        Call<User> getMockBadUserFromId(@Query("user_id") String userId);

        /**
         * Read and write of the same profile resource; updateUser and updateDistanceOff further
         * down target this path too.
         */
        @GET("v2/users/{user_id}/profile")
        Call<User> getUserV2(@Path("user_id") String userId);

        /**
         * The JsonObject is written as-is, so only the members the caller puts into it reach the
         * server.
         */
        @PATCH("v2/users/{user_id}/profile")
        Call<User> updateUserV2(@Path("user_id") String userId, @Body JsonObject userUpdate);

        /**
         * Cursor-style paging: null cursor, type or timestamp values are omitted from the URL,
         * while limit is always sent because it is a primitive.
         */
        @GET("user/{user_id}/matches")
        Call<MatchesPaginatedResponse> getChatList(@Path("user_id") String userId, @Query("type") String type, @Query("cursor") String cursor, @Query("timestamp") String timestamp, @Query("limit") int limit);

        /**
         * A null oldestId omits the oldest_id query, giving the unfiltered history request.
         */
        @GET("chat/match/{match_id}")
        Call<List<ChatMessage>> getChatHistory(@Path("match_id") String matchId, @Query("oldest_id") String oldestId);

        /**
         * Marked deprecated; callers compiling against it get a warning but the route still works
         * the same way.
         */
        @Deprecated
        @GET("user-prompt/list/{userId}")
        Call<List<Prompt>> getUserPromptList(@Path("userId") String userId);

        /**
         * Also deprecated, with no parameters: it always requests the same fixed path.
         */
        @Deprecated
        @GET("prompt")
        Call<List<Prompt>> getPrompts();

        /**
         * Declared with ArrayList, so the converter must build that concrete type rather than any
         * List.
         */
        @GET("profile/pose")
        Call<ArrayList<Pose>> getPoseList(@Query("gender") String gender);

        /**
         * Returns an untyped JsonObject; callers pick the match id out of it by member name
         * themselves.
         */
        @GET("match/users/{user_id_1}/{user_id_2}")
        Call<JsonObject> getMatchId(@Path("user_id_1") String userId1, @Path("user_id_2") String userId2);

        /** The Facebook friends the signed-in user shares with a user (the legacy profile screen's). */
        @GET("connection/user/{user_id}/mutual-friends")
        Call<ConnectionsMutualFriendsModel> getMutualFriends(@Path("user_id") String userId);

        /**
         * The status filter is baked into the path string; getInactiveMatches differs only in that
         * value.
         */
        @GET("user/messages/{user_id}?status=active")
        Call<MatchesResponse> getActiveMatches(@Path("user_id") String userId);

        @GET("user/messages/{user_id}?status=inactive")
        Call<MatchesResponse> getInactiveMatches(@Path("user_id") String userId);

        /**
         * Photo list for any user id passed, not only the signed-in one.
         */
        @GET("photo/user/{user_id}")
        Call<List<Photo>> getPhotosById(@Path("user_id") String userId);

        /**
         * Status is fixed per method here, whereas getProNotes below takes status as a query
         * argument.
         */
        @GET("v2/users/{user_id}/comments?status=active")
        Call<List<NoteProfile>> getActiveNotes(@Path("user_id") String userId);

        @GET("v2/users/{user_id}/comments?status=inactive")
        Call<List<NoteProfile>> getInactiveNotes(@Path("user_id") String userId);

        /**
         * A null status omits the filter, leaving the status choice to the server.
         */
        @GET("v2/users/{user_id}/comments/gold")
        Call<List<GoldNote>> getProNotes(@Path("user_id") String userId, @Query("status") String status);

        @GET("v2/users/{user_id}/comments/standard")
        Call<StandardNotesResponse> getStandardNotes(@Path("user_id") String userId);

        @GET("tagline/user/{user_id}/list")
        Call<List<Interest>> getInterestsForUser(@Path("user_id") String userId);

        /**
         * Same route as getInterestsForUser with full_list=true appended.
         */
        @GET("tagline/user/{user_id}/list?full_list=true")
        Call<List<Interest>> getAllInterests(@Path("user_id") String userId);

        /**
         * Both ids are substituted into the path in order:
         * users/{userId}/matches/{match_id}/comments.
         */
        @GET("users/{user_id}/matches/{match_id}/comments")
        Call<List<Comment>> getCommentHistory(@Path("user_id") String userId, @Path("match_id") String match_id);

        /**
         * The comment body is serialized by the converter; the reply is returned raw.
         */
        @POST("users/{user_id}/comments")
        Call<ResponseBody> makeComment(@Path("user_id") String userId, @Body MakeCommentBody makeCommentBody);

        @Multipart
        @POST("photo")
        Call<PhotoResponse> uploadPhoto(@Part List<MultipartBody.Part> file);

        /**
         * Multipart like uploadPhoto, with debug always added to the URL as true or false.
         */
        @Multipart
        @POST("logs")
        Call<LogUploadResponse> uploadLogs(@Part List<MultipartBody.Part> file, @Query("debug") boolean isDebug);

        /**
         * Same multipart shape as uploadPhoto but posted to profile and parsed as
         * VerifyIdentityResponse.
         */
        @Multipart
        @POST("profile")
        Call<VerifyIdentityResponse> uploadVerifiedPhoto(@Part List<MultipartBody.Part> file);

        /**
         * The DislikeNote object is the whole JSON body; no path or query values are used.
         */
        @POST("users/comments/downswipe")
        Call<ResponseBody> dislikeNote(@Body DislikeNote dislikeNote);

        /**
         * Posts a reply to connection/note/reply; sendNote below posts a new note one level up.
         */
        @POST("connection/note/reply")
        Call<ResponseBody> replyToNote(@Body ReplyToNoteModel replyToNoteModel);

        /**
         * A boxed Long path value: Retrofit rejects a null with an IllegalArgumentException rather
         * than sending the request.
         */
        @DELETE("photo/{photo_id}")
        Call<ResponseBody> deletePhoto(@Path("photo_id") final Long photoId);

        /**
         * Takes a free-form JsonObject, so the server sees exactly the members the caller set.
         */
        @POST("connection/note")
        Call<ResponseBody> sendNote(@Body JsonObject sendNoteModel);

        /**
         * Same connection resource as swipeConfirmation: PATCH changes an existing swipe, POST
         * creates one, both echoing a ConnectionModel.
         */
        @PATCH("connection")
        Call<ConnectionModel> updateSwipe(@Body ConnectionModel swipe);

        /**
         * The token request info is the JSON body; the call token comes back parsed as AgoraToken.
         */
        @POST("call/token")
        Call<AgoraToken> getAgoraToken(@Body AgoraTokenRequestInfo agoraTokenRequestInfo);

        @POST("call/feedback")
        Call<VideoCallFeedbackResult> sendFeedback(@Body VideoCallFeedback feedback);

        @POST("call/send-invite-notification")
        Call<VideoCallNotificationResult> sendCallNotification(@Body VideoCallNotification callNotification);

        /**
         * The reply body is parsed by the converter as a single number into Long.
         */
        @POST("call/data")
        Call<Long> sendCallData(@Body VideoCallData callData);

        /**
         * Mirrors sendCallNotification, with its own request and result types.
         */
        @POST("call/send-cancel-notification")
        Call<VideoCallCancelNotificationResult> sendCancelNotification(@Body VideoCallCancelNotification videoCallCancelNotification);

        /**
         * Same route as sendMessage but with is_live=false fixed in the query, and the reply left
         * unparsed.
         */
        @POST("chat/message/?is_live=false")
        Call<ResponseBody> sendItsMutualMessage(@Body MessageModel messageModel);

        /**
         * Without the fixed query; the created message is parsed back as ChatMessage.
         */
        @POST("chat/message/")
        Call<ChatMessage> sendMessage(@Body MessageModel messageModel);

        /**
         * Block and report are separate POST routes, each taking its own model as the full body.
         */
        @POST("block")
        Call<ResponseBody> blockUser(@Body BlockUserModel blockUser);

        @POST("report")
        Call<ResponseBody> reportUser(@Body ReportUserModel reportUser);

        @POST("feedback")
        Call<ResponseBody> submitFeedback(@Body FeedbackModel feedbackModel);

        /**
         * Same route as updatePremiumBalance and updateWardhop; each reads the reply into a
         * different class.
         */
        @PATCH("user/{user_id}/premium-settings")
        Call<PremiumBalanceModel> updatePremiumData(@Path("user_id") String userId, @Body JsonObject changePremiumDataRequest);

        /**
         * Same route as getPremiumBalance, parsed into the models-package PremiumBalanceModel
         * instead.
         */
        @GET("user/premium-balance/{user_id}")
        Call<PremiumBalanceModel> getPremiumData(@Path("user_id") String userId);

        /** The same balance, read into the api.repos layer's model, which also keeps the boost status. */
        @GET("user/premium-balance/{user_id}")
        Call<com.prilaren.dataobjects.PremiumBalanceModel> getPremiumBalance(@Path("user_id") String userId);

        /**
         * Identical request to updatePremiumData; only the target class of the reply changes.
         */
        @PATCH("user/{user_id}/premium-settings")
        Call<com.prilaren.dataobjects.PremiumBalanceModel> updatePremiumBalance(@Path("user_id") String userId, @Body JsonObject changePremiumDataRequest);

        /**
         * Boost statistics for the given user, parsed into BoostStats.
         */
        @GET("user/{user_id}/boost-stats")
        Call<com.prilaren.dataobjects.BoostStats> getBoostStats(@Path("user_id") String userId);

        /**
         * Creates a connection; see updateSwipe for the PATCH on the same path.
         */
        @POST("connection")
        Call<ConnectionModel> swipeConfirmation(@Body ConnectionModel connectionModel);

        /**
         * The Long passed as shareLinkItem fills the photo_id path segment; the whole Photo is
         * serialized as the body.
         */
        @PATCH("photo/{photo_id}")
        Call<ResponseBody> updatePhoto(@Path("photo_id") Long shareLinkItem, @Body Photo updatePhotoModel);

        /**
         * The route is fixed; everything the server needs travels in ChangeLocationModel.
         */
        @POST("user/p-ward-hop")
        Call<ResponseBody> changeLocation(@Body ChangeLocationModel changeLocationModel);

        /**
         * DELETE, GET and PATCH on the same settings resource; the PATCH and GET both reply with
         * GetSettingsResponse.
         */
        @DELETE("user/{userId}/settings")
        Call<ResponseBody> clearUserSettings(@Path("userId") String userId);

        @GET("user/{user_id}/settings")
        Call<GetSettingsResponse> getSettings(@Path("user_id") String userId);

        @PATCH("user/{user_id}/settings")
        Call<GetSettingsResponse> updateSettings(@Path("user_id") String userId, @Body PatchSettingsBody body);

        /**
         * GET reads the stored IG token, POST creates it, PATCH on ig/reconnect replaces it and
         * DELETE on ig removes the link.
         */
        @GET("user/{user_id}/ig/token")
        Call<LongLivedAccessTokenResponse> getIGLongLivedAccessToken(@Path("user_id") String user_id);

        @GET("user/{user_id}/ig/images")
        Call<GetIGMediaResponse> getIGImages(@Path("user_id") String user_id);

        /**
         * Fetches the chat connection token for one user as GetStreamTokenResponse.
         */
        @GET("get-stream-chat/{user_id}/connect")
        Call<GetStreamTokenResponse> getGetStreamToken(@Path("user_id") String userId);

        @POST("user/{user_id}/ig/token")
        Call<LongLivedAccessTokenResponse> connectInstagram(@Path("user_id") String userId, @Body IGAccessTokenBody igAccessTokenBody);

        @PATCH("user/{user_id}/ig/reconnect")
        Call<LongLivedAccessTokenResponse> reconnectInstagram(@Path("user_id") String userId, @Body IGAccessTokenBody igAccessTokenBody);

        @DELETE("user/{user_id}/ig")
        Call<ResponseBody> disconnectIGAccount(@Path("user_id") String userId);

        /**
         * PusherAuthModel is the whole body; the reply stays raw for the caller to parse.
         */
        @POST("chat/auth")
        Call<ResponseBody> authChatChannel(@Body PusherAuthModel request);

        @POST("chat/messages/{message_id}/read")
        Call<ResponseBody> setMessageRead(@Path("message_id") String message_id);

        /**
         * Same empty-body POST as setMessageRead, on a separate read-stream-uuid route.
         */
        @POST("chat/messages/{message_id}/read-stream-uuid")
        Call<ResponseBody> setGetStreamMessageRead(@Path("message_id") String message_id);

        /**
         * Adding goes through a POST on the user's tag list; removal of one user tag goes through
         * deleteInterest.
         */
        @POST("tagline/user/{user_id}")
        Call<ResponseBody> addInterest(@Path("user_id") String user_id, @Body AddInterestBody addInterestBody);

        @DELETE("tagline/user/{user_id}/tags/{user_selected_tag_id}")
        Call<ResponseBody> deleteInterest(@Path("user_id") String user_id, @Path("user_selected_tag_id") String user_selected_tag_id);

        /**
         * An int path value is always present, so this can never fail on a null id.
         */
        @DELETE("tagline/{tag_id}")
        Call<ResponseBody> deleteTag(@Path("tag_id") int tag_id);

        /**
         * A null isArchived drops the query, sending only the UnmatchModel body.
         */
        @POST("connection/unmatch")
        Call<ResponseBody> unmatch(@Body UnmatchModel unmatchModel, @Query("isArchived") Boolean isArchived);

        /**
         * The archived state comes from the body, not the URL.
         */
        @PATCH("match/{match_id}/archive")
        Call<ResponseBody> setMatchArchivedOrNot(@Path("match_id") String match_id, @Body SetArchivedBody setArchivedBody);

        /**
         * Fixed GET with no arguments; the raw reply is returned.
         */
        @GET("test")
        Call<ResponseBody> test();

        @GET("user/{user_id}/annual-report")
        Call<AnnualReport> getAnnualReport(@Path("user_id") String user_id);

        /**
         * PATCH on the user resource itself, sending and receiving PauseAccountModel.
         */
        @PATCH("user/{user_id}")
        Call<PauseAccountModel> pauseAccount(@Path("user_id") String user_id, @Body PauseAccountModel body);

        /**
         * Same path as resurrectALL with admirers=true fixed in the query.
         */
        @DELETE("connection/passed/{user_id}?admirers=true")
        Call<ResponseBody> resetLikedMeList(@Path("user_id") String user_id);

        @DELETE("connection/passed/{user_id}")
        Call<ResponseBody> resurrectALL(@Path("user_id") String user_id);

        /**
         * A separate filter route, not the passed route used by the two methods above.
         */
        @DELETE("connection/filter/{user_id}")
        Call<ResponseBody> resurrect100(@Path("user_id") String user_id);

        /**
         * The admirers flag is fixed per method; a null before value is left out of the query.
         */
        @GET("connection/last_swipe?admirers=true")
        Call<LastSwipeModel> getLastSwipeAdmirers(@Query("before") String before);

        @GET("connection/last_swipe?admirers=false")
        Call<LastSwipeModel> getLastSwipeNormal(@Query("before") String before);

        /**
         * Click and view events both post an AdUserPair to sibling routes.
         */
        @POST("advertisements/click")
        Call<ResponseBody> adClicked(@Body AdUserPair adUserPair);

        @POST("advertisements/view")
        Call<ResponseBody> adViewed(@Body AdUserPair adUserPair);

        /**
         * Returns the full ad list; getSingleAd fetches one by id.
         */
        @GET("advertisements")
        Call<List<Ad>> getAdData();

        @GET("advertisements/{ad_id}")
        Call<Ad> getSingleAd(@Path("ad_id") String adId);

        /**
         * The flagged user's id goes in the path; the reason data is in FlagUserRequest.
         */
        @POST("flag/user/{flagged_user_id}")
        Call<ResponseBody> flagUser(@Path("flagged_user_id") String flaggedUserId, @Body FlagUserRequest request);

        /**
         * Every suspension for the signed-in caller comes back as a list; no user id is passed.
         */
        @GET("flag/suspension")
        Call<List<Suspension>> getSuspension();

        /**
         * The int path value is always sent; the request body carries the re-review details.
         */
        @PATCH("flag/suspension/{suspension_id}/acknowledge")
        Call<Suspension> reReview(@Path("suspension_id") int suspensionId, @Body ReReviewRequest request);

        /**
         * PATCH with no body, so Retrofit sends an empty one; the updated Suspension is returned.
         */
        @PATCH("flag/suspension/{notification_id}/viewed")
        Call<Suspension> markNotificationViewed(@Path("notification_id") int notificationId);

        /**
         * A free-form JsonObject body, written unchanged.
         */
        @POST("user/firebase-ab")
        Call<ResponseBody> uploadFirebaseValuesToRedis(@Body JsonObject requestBody);

        /**
         * The feature toggles come back as one FeatureFlagsResponse.
         */
        @GET("toggles")
        Call<FeatureFlagsResponse> getFeatureFlags();

        /**
         * Favoriting and deleting a match are both POSTs with their own body types.
         */
        @POST("match/favorite")
        Call<ResponseBody> favoriteConversation(@Body final FavoriteMatchBody requestBody);

        @POST("match/delete")
        Call<ResponseBody> deleteMatch(@Body DeleteMatchBody deleteMatchBody);

        /**
         * The platform segment is fixed in the path, so this only ever asks for the android entry.
         */
        @GET("api/app-version/latest/android")
        Call<Version> getVersion();

        /**
         * Posts arbitrary JSON metadata for a user id; the reply is raw.
         */
        @POST("v2/users/{user_id}/info")
        Call<ResponseBody> postUserInfoMetaData(@Path("user_id") String user_id,
                                                @Body final JsonObject requestBody);

        /**
         * GET checks a code; the PATCH on the same path redeems it with a request body.
         */
        @GET("promo-codes/{promo_code}")
        Call<ValidatePromoCodeResponse> validatePromoCode(@Path("promo_code") String promo_code);

        @PATCH("promo-codes/{promo_code}")
        Call<ResponseBody> redeemPromoCode(@Path("promo_code") String promo_code, @Body RedeemPromoCodeRequestBody requestBody);

        /**
         * PUT with a JsonObject body; the reply is also read as untyped JSON.
         */
        @PUT("google/receipt")
        Call<JsonObject> sendReceipt(@Body JsonObject sendReceiptModel);

        /**
         * DELETE on the user resource itself; only the user id is sent.
         */
        @DELETE("user/{user_id}")
        Call<ResponseBody> deleteUser(@Path("user_id") String userId);

        // experiences (dates): the routes of the dates module's IExperiencesApi

        @GET("experiences/experiences/hasNearby")
        Call<DateOptions> getDateOptions(@Query("latLng") String latLng);

        /**
         * Takes no arguments; the area list comes back as a plain list.
         */
        @GET("experiences/experiences/areas")
        Call<List<DatesArea>> getDateAreas();

        /**
         * latLng is passed as a single string; a null areaId is omitted.
         */
        @GET("experiences/experiences/filterOptions")
        Call<ExperienceFilterMinsAndMaxesResponse> getExperienceFilterMinsAndMaxes(@Query("latLng") String latLng, @Query("areaId") String areaId);

        /**
         * Same route as getPaginatedBoostedExperiences; the first page omits next, for example
         * listBoostedExperiences(ll, null) requests experiences/experiences/boosts?latLng=ll.
         */
        @GET("experiences/experiences/boosts")
        Call<FeaturedExperienceResponse> listBoostedExperiences(@Query("latLng") String latLng, @Query("areaId") String areaId);

        /**
         * Adds next so the same route returns the following page; a null next makes this identical
         * to listBoostedExperiences.
         */
        @GET("experiences/experiences/boosts")
        Call<FeaturedExperienceResponse> getPaginatedBoostedExperiences(@Query("latLng") String latLng, @Query("next") String nextDateId, @Query("areaId") String areaId);

        /**
         * The list is serialized as one JSON array, so several view events go in a single request.
         */
        @POST("experiences/boosts/boostInteractions")
        Call<ResponseBody> boostDateViews(@Body List<BoostDateViewBody> body);

        @POST("experiences/experiences/interactions")
        Call<ResponseBody> trackDateViews(@Body List<TrackDateViewBody> body);

        /**
         * interaction=click is fixed; source is dropped when null, while the int position is
         * always sent.
         */
        @POST("experiences/boosts/{boost_id}/boostInteraction?interaction=click")
        Call<ResponseBody> boostDateClick(@Path("boost_id") String boostOrderId, @Query("source") String source, @Query("position") int position);

        /**
         * As boostDateClick but keyed by experience id and without a source.
         */
        @POST("experiences/experiences/{experience_id}/interaction?interaction=click")
        Call<ResponseBody> trackDateClick(@Path("experience_id") String dateId, @Query("position") int position);

        /**
         * Experiences grouped per category, each group as one CategoryWithExperiencesModel.
         */
        @GET("experiences/experiences/byCategory")
        Call<List<CategoryWithExperiencesModel>> getExperiencesByCategory(@Query("latLng") String latLng, @Query("areaId") String areaId);

        /**
         * Four methods share this route; they differ only in which of categoryId, next and areaId
         * are sent, and null values are dropped.
         */
        @GET("experiences/experiences")
        Call<GetExperiencesWithinCategoryResponse> listAllExperiences(@Query("latLng") String latLng, @Query("areaId") String areaId);

        @GET("experiences/experiences")
        Call<GetExperiencesWithinCategoryResponse> getPaginatedExperiences(@Query("latLng") String latLng, @Query("next") String nextDateId, @Query("areaId") String areaId);

        /**
         * Adds categoryId to restrict the same listing to one category.
         */
        @GET("experiences/experiences")
        Call<GetExperiencesWithinCategoryResponse> listExperiencesWithinCategory(@Query("categoryId") String categoryId, @Query("latLng") String latLng, @Query("areaId") String areaId);

        @GET("experiences/experiences")
        Call<GetExperiencesWithinCategoryResponse> listPaginatedExperiencesWithinCategory(@Query("categoryId") String categoryId, @Query("latLng") String latLng, @Query("next") String nextDateId, @Query("areaId") String areaId);

        /**
         * minDistance=0 is fixed; every other bound is a String, and a null one is simply absent
         * from the URL.
         */
        @GET("experiences/experiences/filter?minDistance=0")
        Call<GetFilteredExperiencesResponse> listFilteredExperiences(@Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice, @Query("maxDistance") String maxDistance,
                                                                     @Query("categories") String categories, @Query("daysAvailable") String daysAvailable, @Query("latLng") String latLng, @Query("areaId") String areaId);

        /**
         * The filtered listing with next added for the following page.
         */
        @GET("experiences/experiences/filter?minDistance=0")
        Call<GetFilteredExperiencesResponse> getPaginatedFilteredExperiences(@Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice, @Query("maxDistance") String maxDistance,
                                                                             @Query("categories") String categories, @Query("daysAvailable") String daysAvailable, @Query("latLng") String latLng,
                                                                             @Query("next") String nextDateId, @Query("areaId") String areaId);

        /**
         * One experience by id, parsed into ExperienceModel.
         */
        @GET("experiences/experiences/{experience_id}")
        Call<ExperienceModel> getExperience(@Path("experience_id") String experienceId);

        /**
         * Returns ArrayList, like getPoseList, so the converter builds that concrete type.
         */
        @GET("experiences/experiences/categories")
        Call<ArrayList<ExperienceCategoryModel>> listCategories();

        /**
         * Creates a payment intent from the body; cancelPurchaseIntent takes that intent's id in
         * the path.
         */
        @POST("experiences/purchases/createIntent")
        Call<CreatePaymentIntentResponse> createPurchaseIntent(@Body PurchaseDateBody body);

        @POST("experiences/purchases/cancelIntent/{payment_intent_id}")
        Call<ResponseBody> cancelPurchaseIntent(@Path("payment_intent_id") String id);

        /**
         * Purchases of the signed-in caller; no id is passed.
         */
        @GET("experiences/purchases")
        Call<ListPurchasedExperiencesResponse> listPurchasedExperiences();

        /**
         * Same route as redeemPurchase; action=redeem returns the PurchasedExperience, while
         * action=use returns the raw reply.
         */
        @POST("experiences/purchases/{purchase_id}/redeem?action=redeem")
        Call<PurchasedExperience> getPurchaseInfoForEmployee(@Path("purchase_id") String purchaseId);

        @POST("experiences/purchases/{purchase_id}/redeem?action=use")
        Call<ResponseBody> redeemPurchase(@Path("purchase_id") String purchaseId);

        /**
         * Lists the saved methods; removal goes through the DELETE with a method id.
         */
        @GET("experiences/payment-methods")
        Call<List<PaymentMethodModel>> listPaymentMethods();

        @DELETE("experiences/payment-methods/{payment_method_id}")
        Call<ResponseBody> removePaymentMethod(@Path("payment_method_id") String paymentMethodId);

        /**
         * No arguments; the credit balance comes back as MutualCreditModel.
         */
        @GET("experiences/mutual-credit")
        Call<MutualCreditModel> getMutualCreditAmount();

        /** The older travel-mode screen's saves: the whole user on the profile, its flags through the routes that hold them. */
        @PATCH("v2/users/{user_id}/profile")
        Call<User> updateUser(@Path("user_id") String userId, @Body User user);

        /**
         * Same premium-settings route as updatePremiumData, with a WardHopModel body and the reply
         * read as User.
         */
        @PATCH("user/{user_id}/premium-settings")
        Call<User> updateWardhop(@Path("user_id") String userId, @Body com.prilaren.dataobjects.WardHopModel wardHopModel);

        /**
         * Same profile route as updateUserV2 and updateUser; what reaches the server is whatever
         * the converter writes for a DistanceOffModel.
         */
        @PATCH("v2/users/{user_id}/profile")
        Call<User> updateDistanceOff(@Path("user_id") String userId, @Body com.prilaren.dataobjects.DistanceOffModel distanceOffModel);

        /** The identity pose photo already uploaded to a signed URL, named by its object key. */
        @POST("profile/v2")
        Call<VerifyIdentityResponse> uploadVerifiedPhotoAWS(@Body com.prilaren.dataobjects.VerifyBody verifyBody);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static IMutualApi getMutualApi() {
        // Asks the injection component on every call and keeps no copy here, so it returns
        // whatever IMutualApi that component currently supplies.
        return Injection.INSTANCE.getAppComponent().getMutualApi();
    }
}
