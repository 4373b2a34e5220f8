package com.prilaren.experiences.supportingFiles.network

import com.prilaren.edit.photo.PagedData
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.dataObjects.CategoryWithExperiencesModel
import com.prilaren.experiences.supportingFiles.dataObjects.CreatePaymentIntentResponse
import com.prilaren.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceCategoryModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceFilterMinsAndMaxesResponse
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.experiences.supportingFiles.dataObjects.FeaturedExperienceResponse
import com.prilaren.experiences.supportingFiles.dataObjects.GetExperiencesWithinCategoryResponse
import com.prilaren.experiences.supportingFiles.dataObjects.ListPurchasedExperiencesResponse
import com.prilaren.experiences.supportingFiles.dataObjects.MutualCreditModel
import com.prilaren.experiences.supportingFiles.dataObjects.PaymentMethodModel
import com.prilaren.experiences.supportingFiles.dataObjects.PurchaseDateBody
import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience
import com.prilaren.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.repo.ApiResponse
import com.prilaren.repo.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Class responsible not only for managing data and information, but possibly filtering and dispatching requests to the API, or caching data when applicable
 *
 * @param api Api which will complete requests
 * @param cache [ExperiencesCache] which will watch to make sure the api does not receive requests when it does not need to
 */

@Singleton
class ExperiencesRepository @Inject constructor(
    private val api: ExperiencesApi,
    private val cache: ExperiencesCache
) {
    // region: Ads
    var featuredExperiencesPaginationId: String? = null
    /**
     * Three states. It is reset to null by invalidateFeaturedExperiences, and this class never
     * sets it to true or false itself.
     */
    var initialFeaturedExperiencesLoadSucceeded: Boolean? = null
    /**
     * Buffer shared by every caller of this singleton. listBoostedExperiences fills it,
     * getFiveOrLessFeaturedExperiences and getSingleFeaturedExperience drain it from the front,
     * and invalidateFeaturedExperiences clears it.
     */
    private val featuredExperiences = arrayListOf<ExperienceModel>()
    // endregion

    // region: date options
    /**
     * Gets date options. Cached data is returned while it is not stale; otherwise the backend is requested and the result is cached.
     */
    fun getDateOptions(latLng: String?): Response<DateOptions> {
        // The cache lookup ignores latLng, so a fresh entry fetched for one location is returned
        // for any other location until invalidateDateOptions is called.
        val cacheData = cache.getDateOptions()

        // Fresh null data counts as a miss and goes to the backend. Errors are never cached, so a
        // failed request is retried on the next call.
        return if (!cacheData.isStale && cacheData.data != null) {
            // if data is not stale and is not empty: return it
            Response.Success(cacheData.data)
        } else {
            // data is stale: load request
            val response = api.getDateOptions(latLng)
            when (response) {
                is ApiResponse.Success -> {
                    // store date options in cache
                    cache.saveDateOptions(response.data)

                    // return response from backend
                    Response.Success(response.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code)
                }
            }
        }
    }

    /**
     * Invalidates the date options cache, forcing the next call to request the date options from the backend.
     */
    fun invalidateDateOptions() {
        // Only the date options entry is dropped. The date areas cache is left as is.
        cache.invalidateDateOptions()
    }

    fun getDateAreas(): Response<List<DatesArea>> {
        val cached = cache.getDateAreas()
        // The cache lookup takes no arguments, so areas are shared across locations. Fresh null
        // data still triggers a backend request.
        return if (!cached.isStale && cached.data != null) {
            // if data is not stale and is not empty: return it
            Response.Success(cached.data)
        } else {
            // data is stale: load request
            val response = api.getAreas()
            when (response) {
                is ApiResponse.Success -> {
                    // store date areas in cache
                    cache.saveDateAreas(response.data)

                    // return response from backend
                    Response.Success(response.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code)
                }
            }
        }
    }
    // endregion

    // region: categories
    /**
     * Lists all categories. It gets the data from the cache if it exists and is not stale
     *  @return List<[ExperienceCategoryModel]>
     */
    fun listCategories(): Response<ArrayList<ExperienceCategoryModel>> {
        // The category list is cached, while the experience lists below always hit the backend.
        val cached = cache.getCategoriesList()

        // if data is not stale and is not empty: return it
        return if (!cached.isStale && cached.data != null) {
            Response.Success(cached.data)
        }
        // data is stale: load request
        else {
            val response = api.listCategories()
            when (response) {
                is ApiResponse.Success -> {
                    // store categories list in cache
                    cache.saveCategoriesList(response.data)

                    // return response from backend
                    Response.Success(response.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code)
                }
            }
        }
    }

    /**
     * Downloads a list of [CategoryWithExperiencesModel], which the app will use to present the user with a list of categories, each with a few experiences.
     * @param latLng A string formatted as follows: xx.xxxxxxxx,yy.yyyyyy. essentially "{latitude}, {longitude}". Latitude and longitude are doubles*
     * @return Response of type List<[CategoryWithExperiencesModel]>
     */
    fun getExperiencesByCategory(latLng: String?, areaId: String?): Response<List<CategoryWithExperiencesModel>> {
        // Not cached: every call reaches the backend, and an error keeps the backend message and
        // code.
        val response = api.getExperiencesByCategory(latLng, areaId)

        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Gets a single category with a list of experiences.
     *
     * "latlng" can be null if the user has no GPS services
     * @param latLng A string formatted as follows: xx.xxxxxxxx,yy.yyyyyy. essentially "{latitude}, {longitude}". Latitude and longitude are doubles*
     * @return Response of type [GetExperiencesWithinCategoryResponse]
     */
    fun listExperiencesWithinCategory(
        categoryId: String,
        latLng: String?,
        areaId: String?
    ): Response<GetExperiencesWithinCategoryResponse> {
        val response = api.listExperiencesWithingCategory(categoryId, latLng, areaId)

        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Gets a page of experiences within a category, used as users scroll down in a category.
     *
     * "latlng" can be null if the user has no GPS services
     * @param latLng A string formatted as follows: xx.xxxxxxxx,yy.yyyyyy. essentially "{latitude}, {longitude}". Latitude and longitude are doubles*
     * @param areaId The area obtained from a location an employee picked from a list.
     * @return Response of type [PagedData] of [ExperienceModel]
     */
    fun listAllExperiencesWithinCategoryRx(
        categoryId: String,
        latLng: String?,
        page: String?,
        areaId: String?
    ): Single<Response<PagedData<ExperienceModel>>> {
        // onErrorReturn only replaces an error emitted by the Single. The resulting OtherError
        // carries an empty message and no code, so the original failure detail is not available to
        // subscribers.
        val response = api.listExperiencesWithinCategoryRX(categoryId, latLng, page, areaId)
            // replace any error with a generic error response
            .onErrorReturn { Response.Error.OtherError("") }

        return response
    }

    /**
     * Returns all experiences, optionally limited to the given area.
     *
     * "latlng" can be null if the user has no GPS services
     * @param latLng A string formatted as follows: xx.xxxxxxxx,yy.yyyyyy. essentially "{latitude}, {longitude}". Latitude and longitude are doubles*
     * @param areaId The area obtained from a location an employee picked from a list.
     * @return Response of type [GetExperiencesWithinCategoryResponse]
     */
    fun listAllExperiences(latLng: String?, areaId: String?): Response<GetExperiencesWithinCategoryResponse> {
        val response = api.listAllExperiences(latLng, areaId)

        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Gets a page of all experiences.
     *
     * "latlng" can be null if the user has no GPS services
     * @param latLng A string formatted as follows: xx.xxxxxxxx,yy.yyyyyy. essentially "{latitude}, {longitude}". Latitude and longitude are doubles*
     * @return Response of type [PagedData] of [ExperienceModel]
     */
    fun listAllExperiencesRx(
        latLng: String?,
        page: String?,
        areaId: String?
    ): Single<Response<PagedData<ExperienceModel>>> {
        // Same error handling as the category listing: any emitted error becomes an OtherError
        // with an empty message.
        return api.listAllExperiencesRX(latLng, page, areaId)
            // replace any error with a generic error response
            .onErrorReturn { Response.Error.OtherError("") }
    }

    /**
     * Returns a page of experiences with filters applied.
     *
     * "latlng" can be null if the user has no GPS services
     * @param latLng A string formatted as follows: xx.xxxxxxxx,yy.yyyyyy. essentially "{latitude}, {longitude}". Latitude and longitude are doubles*
     * @param page The page of results to load
     * @param maxPrice The max price
     * @param minPrice The min price
     * @param maxDistance The max distance of an experience
     * @param categories The categories a relevant experience would be a part of
     * @param daysAvailable The days an experience must be available on
     * @param areaId The area obtained from a location an employee picked from a list.
     * @return Response of type [PagedData] of [ExperienceModel]
     */
    fun listFilteredExperiencesRx(
        latLng: String?,
        page: String?,
        minPrice: String,
        maxPrice: String,
        maxDistance: String,
        categories: String?,
        daysAvailable: String?,
        areaId: String?
        ): Single<Response<PagedData<ExperienceModel>>> {
        // Filters are forwarded as strings unchanged. Any emitted error becomes an OtherError with
        // an empty message and no code.
        return api.listFilteredExperiencesRX(latLng, page, minPrice, maxPrice, maxDistance, categories, daysAvailable, areaId)
            .onErrorReturn { Response.Error.OtherError("") }
    }

    /**
     * Method that gets a specific experience using its id.
     * @param experienceId This is an id that identifies a specific experience.
     * @return Response of type [ExperienceModel]
     */
    fun getExperience(experienceId: String): Response<ExperienceModel> {
        val response = api.getExperience(experienceId)

        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Returns the minimum and maximum values used by the experience filters. Cached data is returned while it is not stale.
     *
     * "latlng" can be null if the user has no GPS services
     * @param latLng A string formatted as follows: xx.xxxxxxxx,yy.yyyyyy. essentially "{latitude}, {longitude}". Latitude and longitude are doubles*
     * @param areaId The area obtained from a location an employee picked from a list.
     * @return Response of type [ExperienceFilterMinsAndMaxesResponse]
     */
    fun getExperienceFilterMinsAndMaxes(latLng: String?, areaId: String?): Response<ExperienceFilterMinsAndMaxesResponse> {

        // The cached value does not depend on latLng or areaId. A call for a different location
        // gets the previous result until invalidateFiltersMinMaxCache runs or the entry goes
        // stale.
        val cached = cache.getFiltersMinMax()
        return if (!cached.isStale && cached.data != null) {
            // if data is not stale and is not empty: return it
            Response.Success(cached.data)
        } else {
            val response = api.getExperienceFilterMinsAndMaxes(latLng, areaId)

            return when (response) {
                is ApiResponse.Success -> {
                    cache.saveFiltersMinMax(response.data)
                    Response.Success(response.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code)
                }
            }
        }

    }

    /**
     * Invalidates the filter min max cache
     */
    fun invalidateFiltersMinMaxCache(){
        // The next getExperienceFilterMinsAndMaxes call goes to the backend whatever latLng and
        // areaId it is given.
        cache.invalidateFiltersMinMaxCache()
    }
    // endregion

    // region: payment methods
    /**
     * This is the first point of contact in the stripe payment flow. It returns a client secret, needed to continue in the payment flow.
     * @param body [PurchaseDateBody] – a object with details about the purchase you intend to make.
     * @return Response of type [CreatePaymentIntentResponse]
     */
    @Throws(IOException::class)
    fun createPaymentIntent(body: PurchaseDateBody): Response<CreatePaymentIntentResponse> {
        // Any IOException thrown by the api propagates to the caller uncaught. @Throws only
        // declares it for Java callers.
        val response = api.createPaymentIntent(body)

        return when (response) {
            is ApiResponse.Success -> {
                // if response has a client secret, invalidate payment method list cache so that the next call will actually hit the backend and get the proper payment methods
                if (response.data.clientSecret != null) {
                    cache.invalidatePaymentMethodList()
                }

                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code, response.errorBody)
            }
        }
    }

    /**
     * Cancels a payment intent.
     * @param paymentIntentId The id that matches the payment intent we want to cancel
     * @return Response of type [Any]
     */
    fun cancelPaymentIntent(paymentIntentId: String): Response<Any> {
        val response = api.cancelPaymentIntent(paymentIntentId)

        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * This call is used to remove a payment method from the user's profile
     * @param paymentMethod The payment method we want to remove
     * @return Response of type List<[PaymentMethodModel]>
     */
    fun removePaymentMethod(paymentMethod: PaymentMethodModel): Response<List<PaymentMethodModel>> {
        val response = api.removePaymentMethod(paymentMethod.id)

        return when (response) {
            is ApiResponse.Success -> {
                // remove payment method from cache
                cache.removeFromPaymentMethodList(paymentMethod.id)

                // this will return the new cache data (which should just be the new list)
                Response.Success(cache.getPaymentMethodList().data ?: emptyList())
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }

    }

    /**
     * Method used to list payment methods
     * @return Response of type List<[PaymentMethodModel]>
     */
    fun listPaymentMethods(): Response<List<PaymentMethodModel>> {
        // This entry is dropped by createPaymentIntent and edited in place by removePaymentMethod,
        // so a stale or null entry leads to a backend request here.
        val cached = cache.getPaymentMethodList()

        // if data is not stale and is not empty: return it
        return if (!cached.isStale && cached.data != null) {
            Response.Success(cached.data)
        }
        // data is stale: load request
        else {
            // fetch payment methods from backend
            val response = api.listPaymentMethods()

            // Only a successful response is cached. An error is returned without touching the
            // cached entry.
            when(response){
                is ApiResponse.Success -> {
                    // store payment methods in cache
                    cache.savePaymentMethodList(response.data)
                    // return response from backend
                    Response.Success(response.data)
                }
                is ApiResponse.Error -> {
                    Response.Error.OtherError(response.message, response.code)
                }
            }
        }
    }

    /**
     * This method lists purchased experiences.
     *
     * It is not cached
     *
     * @return Response of type [ListPurchasedExperiencesResponse]
     */
    fun listPurchasedExperiences(): Response<ListPurchasedExperiencesResponse> {
        val response = api.listPurchasedExperiences()

        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    fun getPurchaseInfoForEmployee(purchaseId: String): Response<PurchasedExperience> {
        val response = api.getPurchaseInfoForEmployee(purchaseId)
        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Marks a purchase as 'redeemed.'
     */
    fun redeemPurchase(purchaseId: String): Response<Any> {
        // The response body is passed through untyped as Any.
        val response = api.redeemPurchase(purchaseId)

        return when (response) {
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }
    // endregion

    fun getMutualCredit(): Response<MutualCreditModel> {
        val response = api.getMutualCredit()

        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Drops the cached filter ranges, date options and featured dates, so the next loads ask the
     * backend again (after the user picks another location).
     */
    fun resetDates() {
        invalidateFiltersMinMaxCache()
        invalidateDateOptions()
        invalidateFeaturedExperiences()
    }

    /**
     * Resets the load flag, the pagination id and the buffer together, so the next
     * listBoostedExperiences call starts from the first page with an empty buffer.
     */
    fun invalidateFeaturedExperiences() {
        initialFeaturedExperiencesLoadSucceeded = null
        featuredExperiencesPaginationId = null
        featuredExperiences.clear()
    }

    private fun hasFeaturedExperiences(): Boolean {
        return featuredExperiences.isNotEmpty()
    }

    /**
     * Get a list of experiences that should be featured. These experiences will carry additional information that will require the app to send back analytics data to the backend.
     * Specifically, they'll look like this:
     *
     * "boosted_experiences": [
     * {
     *      "experience_data": {ExperienceModel}
     *      "placement_index": x,
     *      "amount_paid": xxxx,
     *      "boost_order_id": xxxx,
     *      "starts": "yyyy-MM-dd HH:mm",
     *      "end_date": "yyyy-MM-dd HH:mm",
     *      "currency": "usd",
     *      "user_id": xxxx
     * },
     *
     * Note here the experience data model. Experience models can have a "Boost_order_id" and "Currency"
     * which can be null or filled depending on if the specific model is a boosted experience.
     */
    fun listBoostedExperiences(latLng: String?, areaId: String?): Response<FeaturedExperienceResponse> {

        // Assigned exactly once: the paginated request is used while a pagination id from a
        // previous success is stored, otherwise the first page is requested.
        val response: ApiResponse<FeaturedExperienceResponse>

        // continue from the stored pagination id if there is one
        if (featuredExperiencesPaginationId != null) {
            // hit with pagination id
            response = api.listPaginatedBoostedExperiences(latLng, featuredExperiencesPaginationId!!, areaId)
        } else {
            // hit without pagination id
            response = api.listBoostedExperiences(latLng, areaId)
        }

        // On success the new page is appended to the buffer rather than replacing it. The
        // pagination id is overwritten with "next", and when "next" is null the following call
        // goes back to the unpaginated request.
        return when (response) {
            is ApiResponse.Success -> {

                // get experiences
                response.data.boostedExperiences?.let {
                    // add list to top level list
                    featuredExperiences.addAll(it)
                }

                // get pagination id
                featuredExperiencesPaginationId = response.data.next

                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Gets a list of five (or less) featured experiences
     * @return List<[ExperienceModel]>
     */
    fun getFiveOrLessFeaturedExperiences(): ArrayList<ExperienceModel>? {
        // Returns null rather than an empty list when the buffer is empty, so callers must handle
        // null.
        if (hasFeaturedExperiences()) {
            // Each call consumes what it returns: at most five items are taken from the front of
            // featuredExperiences and removed from it. With 7 buffered, the first call returns 5
            // and leaves 2, the second returns those 2 and leaves none, and the third returns
            // null. removeAll drops every element equal to one of the returned five, so a later
            // equal entry is removed as well.
            val list: ArrayList<ExperienceModel>
            // if the list we have has 5 or more, get the first 5
            if (featuredExperiences.size >= 5) {
                // get the first 5
                val listOfFive = featuredExperiences.subList(0, 5)

                // turn that list of five into an arrayList
                list = listOfFive.toArrayList()

                // remove those first 5
                featuredExperiences.removeAll(list)
            } else {
                // get what is left over and remove it from "featuredExperiences"
                list = arrayListOf()
                list.addAll(featuredExperiences)
                // Removing the list from itself empties it, so once this branch runs the buffer is
                // always empty.
                featuredExperiences.removeAll(featuredExperiences)
            }
            return list
        }
        return null
    }

    /**
     * Gets the first experience in the internal list of experiences
     * @return [ExperienceModel]
     */
    fun getSingleFeaturedExperience(): ExperienceModel? {
        return if (hasFeaturedExperiences()) {
            // Consumes the head of the buffer, so successive calls return successive experiences
            // until it is empty and null is returned.
            return featuredExperiences.removeAt(0)
        } else null
    }

    /**
     * Tracks a click on a boosted date
     */
    fun boostDateClick(boostOrderId: String, source: String, position: Int): Response<Any> {
        // position is forwarded as given; no range check is made here.
        val response = api.boostDateClick(boostOrderId, source, position)
        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Sends the given views in one request. The cached views saved through saveBoostedDateView are
     * not read or cleared here.
     */
    fun boostDateViews(body: List<BoostDateViewBody>): Response<Any> {
        val response = api.boostDateViews(body)
        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }
    /**
     * Only stores the view in the cache. Nothing is sent to the backend by this call;
     * boostDateViews sends a batch.
     */
    fun saveBoostedDateView(body: BoostDateViewBody){
        cache.saveBoostedDateView(body)
    }

    /**
     * Tracks a click on a normal date
     */
    fun trackDateClick(experienceId: String, position: Int): Response<Any> {
        val response = api.trackDateClick(experienceId, position)
        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }

    /**
     * Sends the given views in one request. Nothing is cached on either success or failure.
     */
    fun trackDateViews(body: List<TrackDateViewBody>): Response<Any> {
        val response = api.trackDateViews(body)
        return when (response) {
            is ApiResponse.Success -> {
                // return data
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                // return error
                Response.Error.OtherError(response.message, response.code)
            }
        }
    }
}
