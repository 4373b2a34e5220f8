/*
 * Declares the Retrofit HTTP endpoints for experiences, areas, boosts, purchases, payment methods,
 * promo codes and mutual credit, and DatesApiModule builds the nested interface with
 * Retrofit.create. Each method only builds a Call, and nothing is sent until the caller executes
 * or enqueues it. The relative paths resolve against the base URL of the injected Retrofit
 * instance, and typed results are decoded by whatever converter that instance carries. Several
 * listing endpoints come in plain and paginated pairs that hit the same path and differ only by
 * the next cursor.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CategoryWithExperiencesModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CreatePaymentIntentResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.FeaturedExperienceResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.GetExperiencesWithinCategoryResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.GetFilteredExperiencesResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ListPurchasedExperiencesResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.MutualCreditModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PromoCode
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchaseQuantityModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ValidatePromoCodesBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ValidatePromoCodesResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The outer class only holds the interface as a namespace and has no state of its own.
 */
class DatesApi {
    interface IExperiencesApi {
        @GET("experiences/experiences/hasNearby")
        fun getDateOptions(
            @Query("latLng") latLng: String?
        ): Call<DateOptions>

        @GET("experiences/experiences/areas")
        fun getDateAreas(): Call<List<DatesArea>>

        @GET("experiences/experiences/filterOptions")
        fun getExperienceFilterMinsAndMaxes(
            @Query("latLng") latLng: String?,
            @Query("areaId") areaId: String?
        ): Call<ExperienceFilterMinsAndMaxesResponse>

        /**
         * Same path as getPaginatedBoostedExperiences, but this one sends no next parameter, so it
         * carries no cursor.
         */
        @GET("experiences/experiences/boosts")
        fun listBoostedExperiences(
            @Query("latLng") latLng: String?,
            @Query("areaId") areaId: String?
        ): Call<FeaturedExperienceResponse>

        /**
         * Posts a batch of view records as one JSON list. The ResponseBody return is not decoded,
         * and the caller must close it to release the connection.
         */
        @POST("experiences/boosts/boostInteractions")
        fun boostDateViews(
            @Body body: List<BoostDateViewBody>
        ): Call<ResponseBody>

        @POST("experiences/experiences/interactions")
        fun trackDateViews(
            @Body body: List<TrackDateViewBody>
        ): Call<ResponseBody>

        @POST("experiences/boosts/{boost_id}/boostInteraction?interaction=click")
        fun boostDateClick(
            @Path("boost_id") boostOrderId: String,
            @Query("source") source: String,
            @Query("position") position: Int,
        ): Call<ResponseBody>

        @POST("experiences/experiences/{experience_id}/interaction?interaction=click")
        fun trackDateClick(
            @Path("experience_id") dateId: String,
            @Query("position") position: Int,
        ): Call<ResponseBody>

        @GET("experiences/experiences/byCategory")
        fun getExperiencesByCategory(
            @Query("latLng") latLng: String?,
            @Query("areaId") areaId: String?
        ): Call<List<CategoryWithExperiencesModel>>

        /**
         * next carries the cursor from an earlier page. A null next drops the parameter and makes
         * this request the same as listBoostedExperiences.
         */
        @GET("experiences/experiences/boosts")
        fun getPaginatedBoostedExperiences(
            @Query("latLng") latLng: String?,
            @Query("next") nextDateId: String?,
            @Query("areaId") areaId: String?
        ): Call<FeaturedExperienceResponse>

        /**
         * This method, getPaginatedExperiences and both category variants below all call this one
         * path. Only categoryId and next tell them apart.
         */
        @GET("experiences/experiences")
        fun listAllExperiences(
            @Query("latLng") latLng: String?,
            @Query("areaId") areaId: String?
        ): Call<GetExperiencesWithinCategoryResponse>

        @GET("experiences/experiences")
        fun getPaginatedExperiences(
            @Query("latLng") latLng: String?,
            @Query("next") nextDateId: String?,
            @Query("areaId") areaId: String?
        ): Call<GetExperiencesWithinCategoryResponse>

        /**
         * categoryId is non-null, so this variant always sends a category filter.
         */
        @GET("experiences/experiences")
        fun listExperiencesWithinCategory(
            @Query("categoryId") categoryId: String,
            @Query("latLng") latLng: String?,
            @Query("areaId") areaId: String?
        ): Call<GetExperiencesWithinCategoryResponse>

        @GET("experiences/experiences")
        fun listPaginatedExperiencesWithinCategory(
            @Query("categoryId") categoryId: String,
            @Query("latLng") latLng: String?,
            @Query("next") nextDateId: String?,
            @Query("areaId") areaId: String?
        ): Call<GetExperiencesWithinCategoryResponse>

        /**
         * minDistance=0 is fixed in the path. Prices and distance go out as strings exactly as the
         * caller formats them, and categories and daysAvailable are dropped when null.
         */
        @GET("experiences/experiences/filter?minDistance=0")
        fun listFilteredExperiences(
            @Query("minPrice") minPrice: String,
            @Query("maxPrice") maxPrice: String,
            @Query("maxDistance") maxDistance: String,
            @Query("categories") categories: String?,
            @Query("daysAvailable") daysAvailable: String?,
            @Query("latLng") latLng: String?,
            @Query("areaId") areaId: String?
        ): Call<GetFilteredExperiencesResponse>

        /**
         * The same filter request as listFilteredExperiences, with the next cursor added.
         */
        @GET("experiences/experiences/filter?minDistance=0")
        fun getPaginatedFilteredExperiences(
            @Query("minPrice") minPrice: String,
            @Query("maxPrice") maxPrice: String,
            @Query("maxDistance") maxDistance: String,
            @Query("categories") categories: String?,
            @Query("daysAvailable") daysAvailable: String?,
            @Query("latLng") latLng: String?,
            @Query("next") nextDateId: String?,
            @Query("areaId") areaId: String?
        ): Call<GetFilteredExperiencesResponse>

        @GET("experiences/experiences/{experience_id}")
        fun getExperience(
            @Path("experience_id") experienceId: String,
        ): Call<ExperienceModel>

        /**
         * Returns ArrayList rather than List, the same type that ExperiencesApi.listCategories and
         * ExperiencesCache use for categories.
         */
        @GET("experiences/experiences/categories")
        fun listCategories(): Call<ArrayList<ExperienceCategoryModel>>

        /**
         * Sends the purchase as a JSON body. cancelPurchaseIntent takes a payment intent id in its
         * path.
         */
        @POST("experiences/purchases/createIntent")
        fun createPurchaseIntent(
            @Body body: PurchaseDateBody
        ): Call<CreatePaymentIntentResponse>

        @POST("experiences/purchases/cancelIntent/{payment_intent_id}")
        fun cancelPurchaseIntent(
            @Path("payment_intent_id") id: String
        ): Call<ResponseBody>

        @GET("experiences/purchases")
        fun listPurchasedExperiences(): Call<ListPurchasedExperiencesResponse>

        /**
         * Same path as listPurchasedExperiences with limitedQuantity=true fixed in, decoded into a
         * list of PurchaseQuantityModel instead.
         */
        @GET("experiences/purchases?limitedQuantity=true")
        fun getLimitedQuantityPurchases(): Call<List<PurchaseQuantityModel>>

        /**
         * Although named as a get, this is a POST to the redeem path with action=redeem.
         * redeemPurchase posts to the same path with action=use, so the two differ only in that
         * query value.
         */
        @POST("experiences/purchases/{purchase_id}/redeem?action=redeem")
        fun getPurchaseInfoForEmployee(
            @Path("purchase_id") purchaseId: String
        ): Call<PurchasedExperience>

        @POST("experiences/purchases/{purchase_id}/redeem?action=use")
        fun redeemPurchase(@Path("purchase_id") purchaseId: String): Call<ResponseBody>

        @GET("experiences/payment-methods")
        fun listPaymentMethods(): Call<List<PaymentMethodModel>>

        /**
         * DELETE with the id in the path. The undecoded ResponseBody is the only result.
         */
        @DELETE("experiences/payment-methods/{payment_method_id}")
        fun removePaymentMethod(@Path("payment_method_id") paymentMethodId: String): Call<ResponseBody>

        /**
         * The codes travel in a POST body rather than in the query, and the reply is decoded into
         * ValidatePromoCodesResponse.
         */
        @POST("experiences/promo-codes")
        fun validatePromoCodes(@Body body: ValidatePromoCodesBody): Call<ValidatePromoCodesResponse>

        @GET("experiences/promo-codes/user-promo-code/me")
        fun getMyPromoCode(): Call<PromoCode>

        @GET("experiences/mutual-credit")
        fun getMutualCreditAmount(): Call<MutualCreditModel>
    }
}
