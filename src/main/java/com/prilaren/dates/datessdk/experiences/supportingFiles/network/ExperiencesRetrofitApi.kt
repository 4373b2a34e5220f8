/*
 * Turns calls on an injected Retrofit service into result objects instead of exceptions, for the
 * ExperiencesApi contract. Most methods run the call synchronously with execute() and treat a 2xx
 * status with a non-null body as success. Any other status becomes ApiResponse.Error with the HTTP
 * code and reason phrase, and an exception thrown in the try becomes ApiResponse.Error with the
 * fixed code 300 and a message prefixed by the exception kind. The three RX methods wrap the call
 * in a Single that emits Response.Success or Response.Error.OtherError instead. No state is shared
 * between calls beyond the injected service, so the methods have no required call order.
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
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds only the injected service reference. Every non-RX method blocks the calling thread for the
 * whole round trip, because Retrofit's execute() is synchronous, so callers must run them off the
 * Android main thread.
 */
class ExperiencesRetrofitApi @Inject constructor(
    private val experienceApi: DatesApi.IExperiencesApi
): ExperiencesApi {

    /**
     * Fetches the promo code from the getMyPromoCode endpoint. The result is the value of the let
     * block. A reply counts as success only when the status is 2xx and the body parsed to a
     * non-null PromoCode, so a 204 reply, whose body Retrofit leaves null, becomes
     * ApiResponse.Error(204, message).
     */
    override fun getMyPromoCode(): ApiResponse<PromoCode> {
        try {
            return experienceApi.getMyPromoCode().execute().let { execute ->
                if (execute.isSuccessful && execute.body() != null) {
                    Timber.i("Get My Promo Code Succeeded, Code: ${execute.code()}, Url: ${execute.raw().request.url}")
                    ApiResponse.Success(execute.body()!!)
                } else {
                    Timber.e(
                        "Get My Promo Code Failed, Code: ${execute.code()}, Message: ${execute.message()} Url: ${execute.raw().request.url}"
                    )
                    // The reason phrase from message() can be empty, for example on HTTP/2
                    // connections, so callers may receive an Error with a real status code and a
                    // blank message.
                    ApiResponse.Error(execute.code(), execute.message())
                }
            }
        } catch (e: Exception) {
            // Transport failures have no HTTP status, so all three branches report the same code
            // 300 and differ only in the message prefix. For example, an UnknownHostException with
            // message "x" yields Error(300, "UnknownHost: x"). Callers that must tell timeouts
            // from other failures have to read the text, not the code. A null exception message is
            // printed as "null" by the string template.
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Always calls the paginated endpoint, even when page is null. listAllExperiencesRX differs:
     * it switches to the unpaginated listAllExperiences endpoint when the page token is missing.
     * The three optional arguments are forwarded unchanged.
     */
    override fun listAllExperiences(
        latLng: String?,
        page: String?,
        areaId: String?
    ): ApiResponse<PagedData<ExperienceModel>> {
        try {
            experienceApi.getPaginatedExperiences(latLng, page, areaId).execute().let { execute ->
                if (execute.isSuccessful && execute.body() != null) {
                    Timber.i("Get All Experiences Succeeded, Code: ${execute.code()}, Url: ${execute.raw().request.url}")
                    // Rewraps the body. Its experiences and next fields fill the first and third
                    // PagedData arguments, and the middle argument is left null. The two !! reads
                    // cannot throw here because the condition above already rejected a null body.
                    val data = PagedData(execute.body()!!.experiences, null, execute.body()!!.next)
                    return ApiResponse.Success(data)
                } else {
                    Timber.e(
                        "Get All Experiences Failed, Code: ${execute.code()}, Message: ${execute.message()} Url: ${execute.raw().request.url}"
                    )
                    return ApiResponse.Error(execute.code(), execute.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Posts the promo-code body and returns the parsed validation result. Unlike most methods
     * here, the failure log includes the request body through its toString, so the submitted codes
     * appear in the log output.
     */
    override fun validatePromoCode(bodyObj: ValidatePromoCodesBody): ApiResponse<ValidatePromoCodesResponse> {
        try {
            experienceApi.validatePromoCodes(bodyObj).execute().let { execute ->
                if (execute.isSuccessful && execute.body() != null) {
                    Timber.i("Validate Promo Code Succeeded, Code: ${execute.code()}, Url: ${execute.raw().request.url}")
                    return ApiResponse.Success(execute.body()!!)
                } else {
                    Timber.e(
                        "Validate Promo Code Failed, Code: ${execute.code()}, Message: ${execute.message()} Url: ${execute.raw().request.url}, Body $bodyObj"
                    )
                    return ApiResponse.Error(execute.code(), execute.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    // Only this catch-all branch appends the body. The UnknownHost and Timeout
                    // branches above report just the exception message.
                    val errorText = "Error: ${e.message}, Body $bodyObj"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Fetches date options for an optional latLng string, passed through as is. It uses the same
     * success rule as the other fetchers, so a 204 reply with its null body comes back as
     * ApiResponse.Error(204, message) even though the server reported success.
     */
    override fun getDateOptions(latLng: String?): ApiResponse<DateOptions> {
        try {
            val response = experienceApi.getDateOptions(latLng).execute()
            if (response.isSuccessful && response.body() != null) {
                Timber.i("Get Date Options Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Get Date Options Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                )
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Returns the list of areas as delivered by the service. An empty list in a 2xx reply is still
     * a success, since only a null body is rejected.
     */
    override fun getAreas(): ApiResponse<List<DatesArea>> {
        try {
            val response = experienceApi.getDateAreas().execute()
            if (response.isSuccessful && response.body() != null) {
                Timber.i("Get Dates Areas Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Get Dates Areas Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                )
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * The body is placed into the result without copying, so the ArrayList built by the converter
     * is the same object callers receive and may mutate.
     */
    override fun listCategories(): ApiResponse<ArrayList<ExperienceCategoryModel>> {
        try {
            val response = experienceApi.listCategories().execute()
            if (response.isSuccessful && response.body() != null) {
                Timber.i("Get Categories List Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Get Categories List Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                )
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Fetches experiences grouped by category, with the optional latLng and areaId forwarded in
     * that order. The grouped list is returned as the server sent it, and a 2xx reply with a null
     * body becomes an error carrying that 2xx code.
     */
    override fun getExperiencesByCategory(
        latLng: String?,
        areaId: String?
    ): ApiResponse<List<CategoryWithExperiencesModel>> {
        try {
            val response = experienceApi.getExperiencesByCategory(latLng, areaId).execute()
            if (response.isSuccessful && response.body() != null) {
                Timber.i("Get Experiences By Category Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Get Experiences By Category Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                )
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Fetches the first set of boosted experiences. It shares its log text with
     * listPaginatedBoostedExperiences, so only the request URL printed in each line shows which of
     * the two calls wrote it.
     */
    override fun listBoostedExperiences(
        latLng: String?,
        areaId: String?
    ): ApiResponse<FeaturedExperienceResponse> {
        try {
            val response = experienceApi.listBoostedExperiences(latLng, areaId).execute()
            if (response.isSuccessful && response.body() != null) {
                Timber.i("Get Featured Experiences Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Get Featured Experiences Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                )
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Fetches a later set of boosted experiences. Here the nextDatedId cursor is non-null and is
     * passed between latLng and areaId. The response type is the same FeaturedExperienceResponse
     * as the first-page call.
     */
    override fun listPaginatedBoostedExperiences(
        latLng: String?,
        nextDatedId: String,
        areaId: String?
    ): ApiResponse<FeaturedExperienceResponse> {
        try {
            experienceApi.getPaginatedBoostedExperiences(latLng, nextDatedId, areaId).execute().let { execute ->
                if (execute.isSuccessful && execute.body() != null) {
                    Timber.i("Get Featured Experiences Succeeded, Code: ${execute.code()}, Url: ${execute.raw().request.url}")
                    return ApiResponse.Success(execute.body()!!)
                } else {
                    Timber.e(
                        "Get Featured Experiences Failed, Code: ${execute.code()}, Message: ${execute.message()} Url: ${execute.raw().request.url}"
                    )
                    return ApiResponse.Error(execute.code(), execute.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Reactive counterpart of listAllExperiences. The Single does nothing until subscribed, and
     * each subscription runs the HTTP call again on whatever thread subscribeOn supplies, so the
     * caller chooses the scheduler.
     */
    override fun listAllExperiencesRX(
        latLng: String?,
        page: String?,
        areaId: String?
    ): Single<Response<PagedData<ExperienceModel>>> {
        // No try/catch is needed for Rx to see failures. An exception thrown inside the
        // Single.create lambda, such as UnknownHostException or SocketTimeoutException from
        // execute(), is caught by RxJava and delivered through onError rather than as a Response
        // value.
        return Single.create { emitter ->
            // Without a page token the first page comes from the unpaginated endpoint
            (if(page.isNullOrEmpty())experienceApi.listAllExperiences(latLng, areaId).execute() else experienceApi.getPaginatedExperiences(latLng, page, areaId).execute()).let { execute ->
                if(execute.isSuccessful){
                    Timber.i("Get All Experiences RX Succeeded, Code: ${execute.code()}, Url: ${execute.raw().request.url}")
                    // Here success is judged by the status alone. A 2xx reply whose body is null
                    // makes the !! throw a NullPointerException, which reaches subscribers through
                    // onError, just like a network exception.
                    val data = PagedData<ExperienceModel>(execute.body()!!.experiences, null, execute.body()!!.next)
                    emitter.onSuccess(Response.Success(data))
                }
                else {
                    Timber.e(
                        "Get All Experiences Failed, Code: ${execute.code()}, Message: ${execute.message()} Url: ${execute.raw().request.url}"
                    )
                    // HTTP failures are emitted with onSuccess, so a subscriber's success handler
                    // receives both outcomes and must check for Response.Error.OtherError. Only
                    // the reason phrase is kept and the status code is dropped. For example, a 404
                    // with reason "Not Found" arrives as OtherError("Not Found").
                    emitter.onSuccess(Response.Error.OtherError(execute.message()))
                }
            }
        }
    }

    /**
     * minPrice, maxPrice and maxDistance are required strings, while categories and daysAvailable
     * may be null. All of them are forwarded unchanged, with the same latLng, page and areaId
     * handling as listAllExperiencesRX. An empty page string counts as missing, so page = ""
     * fetches from listFilteredExperiences without any cursor.
     */
    override fun listFilteredExperiencesRX(
        latLng: String?,
        page: String?,
        minPrice: String,
        maxPrice: String,
        maxDistance: String,
        categories: String?,
        daysAvailable: String?,
        areaId: String?
    ): Single<Response<PagedData<ExperienceModel>>> {
        // Both endpoints take the filter arguments in the same positions, and the paginated one
        // inserts page between latLng and areaId. A change to either service signature must keep
        // these positional arguments aligned, because they are all Strings and a swap would still
        // compile.
        return Single.create { emitter ->
            (if(page.isNullOrEmpty()) experienceApi.listFilteredExperiences(minPrice, maxPrice, maxDistance, categories, daysAvailable, latLng, areaId).execute()
            else experienceApi.getPaginatedFilteredExperiences(minPrice, maxPrice, maxDistance, categories, daysAvailable, latLng, page, areaId).execute()
            )
                    .let { execute ->
                if(execute.isSuccessful){
                    Timber.i("Get Filtered Experiences RX Succeeded, Code: ${execute.code()}, Url: ${execute.raw().request.url}")
                    val data = PagedData<ExperienceModel>(execute.body()!!.experiences, null, execute.body()!!.next)
                    emitter.onSuccess(Response.Success(data))
                }
                else {
                    Timber.e(
                        "Get Filtered Experiences Failed, Code: ${execute.code()}, Message: ${execute.message()} Url: ${execute.raw().request.url}"
                    )
                    emitter.onSuccess(Response.Error.OtherError(execute.message()))
                }
            }
        }
    }

    /**
     * Lists experiences for one required categoryId. It uses listExperiencesWithinCategory when
     * page is null or empty, and listPaginatedExperiencesWithinCategory otherwise. Both responses
     * are read through their experiences and next fields, so both endpoint result types must
     * expose those fields for this branch expression to compile.
     */
    override fun listExperiencesWithinCategoryRX(
        categoryId: String,
        latLng: String?,
        page: String?,
        areaId: String?
    ): Single<Response<PagedData<ExperienceModel>>> {
        return Single.create { emitter ->
            (if(page.isNullOrEmpty()) experienceApi.listExperiencesWithinCategory(categoryId, latLng, areaId).execute()
                else experienceApi.listPaginatedExperiencesWithinCategory(categoryId, latLng, page, areaId).execute()
                    )
                .let { execute ->
                if(execute.isSuccessful){
                    Timber.i("Get Experiences Within Category RX Succeeded, Code: ${execute.code()}, Url: ${execute.raw().request.url}")
                    // As in the other RX methods, this line runs only for a 2xx status, and a null
                    // body throws through !!, which ends the Single with onError.
                    val data = PagedData<ExperienceModel>(execute.body()!!.experiences, null, execute.body()!!.next)
                    emitter.onSuccess(Response.Success(data))
                }
                else {
                    Timber.e(
                        "Get Experiences Within Category RX Failed, Code: ${execute.code()}, Message: ${execute.message()} Url: ${execute.raw().request.url}"
                    )
                    emitter.onSuccess(Response.Error.OtherError(execute.message()))
                }
            }
        }
    }

    /**
     * Fetches one experience by id. The id is forwarded without checks, so an empty or unknown id
     * is left to the server, and a non-2xx reply comes back as ApiResponse.Error with that status,
     * for example Error(404, message).
     */
    override fun getExperience(experienceId: String): ApiResponse<ExperienceModel> {
        try {
            val response = experienceApi.getExperience(experienceId).execute()
            if (response.isSuccessful && response.body() != null) {
                Timber.i("Get Experience Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Get Experience Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                )
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Fetches the ExperienceFilterMinsAndMaxesResponse for the optional latLng and areaId. It uses
     * the usual rule: both a 2xx status and a non-null body are needed for success.
     */
    override fun getExperienceFilterMinsAndMaxes(
        latLng: String?,
        areaId: String?
    ): ApiResponse<ExperienceFilterMinsAndMaxesResponse> {
        try {
            val response =
                experienceApi.getExperienceFilterMinsAndMaxes(latLng, areaId).execute()
            if (response.isSuccessful && response.body() != null) {
                Timber.i("Get Experience Filters mins and maxes Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "Get Experience Filters mins and maxes Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                )
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    // Reading the error body happens outside the try, so an IOException from it reaches the caller
    @Throws(IOException::class)
    override fun createPaymentIntent(model: PurchaseDateBody): ApiResponse<CreatePaymentIntentResponse> {
        // The try is an expression. On success it yields the Response checked below, and every
        // catch branch returns early, so the code after it only runs with a real HTTP response.
        // Only execute() is inside the try; the status check and logging below run outside any
        // handler.
        val response = try {
            experienceApi.createPurchaseIntent(model).execute()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}, Body $model"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
        if (response.isSuccessful && response.body() != null) {
            Timber.i("Create Payment Intent Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            return ApiResponse.Success(response.body()!!)
        } else {
            Timber.e(
                "Create Payment Intent Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}, Body $model"
            )
            // Unlike the other methods, failure also passes the raw error body text as a third
            // argument, so callers can see the server's own payload. string() reads and consumes
            // the body, so it can be read only once. A 2xx reply with a null body also lands here
            // and passes null, because errorBody() is null for successful responses.
            return ApiResponse.Error(response.code(), response.message(), response.errorBody()?.string())
        }
    }

    /**
     * Cancels a payment intent by id. The reply body is never read, so any 2xx status, including
     * an empty 204, counts as success. ApiResponse.Success(Any()) carries a fresh placeholder
     * object, so callers should test only for Success and not use its value.
     */
    override fun cancelPaymentIntent(paymentIntentId: String): ApiResponse<Any> {
        try {
            experienceApi.cancelPurchaseIntent(paymentIntentId).execute().let { response ->
                if (response.isSuccessful) {
                    Timber.i("Cancel Payment Intent Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(Any())
                } else {
                    Timber.e(
                        "Cancel Payment Intent Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Removes a payment method by id with the same status-only rule as cancelPaymentIntent. The
     * body is ignored, a non-2xx status is reported with its own code, and a thrown exception
     * becomes code 300.
     */
    override fun removePaymentMethod(paymentMethodId: String): ApiResponse<Any> {
        try {
            experienceApi.removePaymentMethod(paymentMethodId).execute().let { response ->
                if (response.isSuccessful) {
                    Timber.i("Remove Payment Method Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")

                    return ApiResponse.Success(Any())
                } else {
                    Timber.e(
                        "Remove Payment Method Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Lists payment methods. Unlike the removal call above, this one needs a non-null body, so a
     * 2xx reply with no body becomes ApiResponse.Error with that 2xx code.
     */
    override fun listPaymentMethods(): ApiResponse<List<PaymentMethodModel>> {
        try {
            experienceApi.listPaymentMethods().execute().let { response ->
                if (response.isSuccessful && response.body() != null) {
                    Timber.i("List Payment Method Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(response.body()!!)
                } else {
                    Timber.e(
                        "List Payment Method Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Returns the whole ListPurchasedExperiencesResponse body without unpacking it. The listing
     * calls above, by contrast, rewrap their fields into PagedData.
     */
    override fun listPurchasedExperiences(): ApiResponse<ListPurchasedExperiencesResponse> {
        try {
            val response = experienceApi.listPurchasedExperiences().execute()
            if (response.isSuccessful && response.body() != null) {
                Timber.i("List Purchased Experiences Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                return ApiResponse.Success(response.body()!!)
            } else {
                Timber.e(
                    "List Purchased Experiences Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                )
                return ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Fetches the limited-quantity purchases as a list. A 2xx reply carrying an empty list is a
     * success, and only a null body is rejected.
     */
    override fun getLimitedQuantityPurchases(): ApiResponse<List<PurchaseQuantityModel>> {
        try {
            experienceApi.getLimitedQuantityPurchases().execute().let { response ->
                if (response.isSuccessful && response.body() != null) {
                    Timber.i("Get list of limited quantity purchases already made Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(response.body()!!)
                } else {
                    Timber.e(
                        "Get list of limited quantity purchases already made Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Fetches one PurchasedExperience by purchaseId through the employee endpoint. The id is
     * passed unchecked, and a failing status returns ApiResponse.Error with the server's code and
     * reason phrase.
     */
    override fun getPurchaseInfoForEmployee(purchaseId: String): ApiResponse<PurchasedExperience> {
        try {
            experienceApi.getPurchaseInfoForEmployee(purchaseId).execute().let { response ->
                if (response.isSuccessful && response.body() != null) {
                    Timber.i("Get Purchase Info for Employee Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(response.body()!!)
                } else {
                    Timber.e(
                        "Get Purchase Info for Employee Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Redeems a purchase by id. Success depends only on a 2xx status, and the Any() placeholder is
     * returned because the reply body is never read. Whatever status the server sends for a
     * repeated redeem goes through the same Success or Error mapping.
     */
    override fun redeemPurchase(purchaseId: String): ApiResponse<Any> {
        try {
            experienceApi.redeemPurchase(purchaseId).execute().let { response ->
                if (response.isSuccessful) {
                    Timber.i("Redeem Purchase Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(Any())
                } else {
                    Timber.e(
                        "Redeem Purchase Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Fetches the mutual credit amount as a MutualCreditModel. It uses the usual rule: both a 2xx
     * status and a non-null body are required.
     */
    override fun getMutualCredit(): ApiResponse<MutualCreditModel> {
        try {
            experienceApi.getMutualCreditAmount().execute().let { response ->
                if (response.isSuccessful && response.body() != null) {
                    Timber.i("Get Mutual Credit Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(response.body()!!)
                } else {
                    Timber.e(
                        "Get Mutual Credit Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Reports a click on a boosted item, forwarding boostOrderId, source and the Int position
     * unchanged. Position is not range-checked here. Only the status is checked, so an empty 2xx
     * reply is a success.
     */
    override fun boostDateClick(
        boostOrderId: String,
        source: String,
        position: Int
    ): ApiResponse<Any> {
        try {
            experienceApi.boostDateClick(boostOrderId, source, position).execute().let { response ->
                if (response.isSuccessful) {
                    Timber.i("Boost Date Click Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(Any())
                } else {
                    Timber.e(
                        "Boost Date Click Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Sends a batch of BoostDateViewBody entries in one request. An empty list is still sent,
     * since nothing here checks its size. The list's toString goes into the failure log and the
     * catch-all error message, so large batches produce long log lines.
     */
    override fun boostDateViews(body: List<BoostDateViewBody>): ApiResponse<Any> {
        try {
            experienceApi.boostDateViews(body).execute().let { response ->
                if (response.isSuccessful) {
                    Timber.i("Boost Date Views Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(Any())
                } else {
                    Timber.e(
                        "Boost Date Views Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}, Body $body"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                else -> {
                    val errorText = "Error: ${e.message}, Body $body"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Records a click on an experience at a given position. The same status-only success rule as
     * boostDateClick applies, but only experienceId and position are sent.
     */
    override fun trackDateClick(experienceId: String, position: Int): ApiResponse<Any> {
        try {
            experienceApi.trackDateClick(experienceId, position).execute().let { response ->
                if (response.isSuccessful) {
                    Timber.i("Track Date Click Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(Any())
                } else {
                    Timber.e(
                        "Track Date Click Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                else -> {
                    val errorText = "Error: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }

    /**
     * Sends a batch of TrackDateViewBody entries, mirroring boostDateViews. The whole list goes in
     * one request and success is judged by status alone. The body text is added to the failure log
     * and the catch-all error message, but not to the UnknownHost or Timeout messages.
     */
    override fun trackDateViews(body: List<TrackDateViewBody>): ApiResponse<Any> {
        try {
            experienceApi.trackDateViews(body).execute().let { response ->
                if (response.isSuccessful) {
                    Timber.i("Track Date Views Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                    return ApiResponse.Success(Any())
                } else {
                    Timber.e(
                        "Track Date Views Failed, Code: ${response.code()}, Message: ${response.message()} Url: ${response.raw().request.url}, Body $body"
                    )
                    return ApiResponse.Error(response.code(), response.message())
                }
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> {
                    val errorText = "UnknownHost: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                is SocketTimeoutException -> {
                    val errorText = "Timeout: ${e.message}"
                    ApiResponse.Error(300, errorText)
                }

                else -> {
                    val errorText = "Error: ${e.message}, Body $body"
                    ApiResponse.Error(300, errorText)
                }
            }
        }
    }
}
