/*
 * Serves tags for TagApi: the full catalogue is parsed from a bundled JSON asset, while per-user
 * reads, adds, deletes and bulk saves go through synchronous MutualApi Retrofit calls. Each method
 * reports through ApiResponse, turning an unsuccessful HTTP response into Error carrying its code
 * and message. getTagsForUser executes its call directly and maps any thrown exception to code 300
 * itself, whereas the other network methods run their calls through executeWithTimeoutCatch.
 */
package com.prilaren.api

import android.content.res.AssetManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.check
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.executeWithTimeoutCatch
import com.prilaren.models.Tag
import com.prilaren.service.MutualApi
import com.prilaren.user.TagApi
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

class TagRetrofitApi @Inject constructor(private val assets: AssetManager, private val mutualApi: MutualApi.IMutualApi) : TagApi {
    /**
     * An asset that cannot be opened or JSON that cannot be parsed propagates as an exception
     * instead of becoming an ApiResponse.Error.
     */
    @Throws(IOException::class)
    override fun getAllTags(): ApiResponse<List<Tag>> {
        val data = assets.open("Tagslist.json")
        // SNAKE_CASE maps a JSON key such as first_name onto a property named firstName.
        val mapper = jacksonObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
        // Keys in the asset with no matching Tag property are skipped instead of failing the whole
        // parse.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        // The anonymous TypeReference keeps the List<Tag> element type at runtime; without it
        // Jackson would not know to build Tag objects.
        val tags: List<Tag> = mapper.readValue(data, object : TypeReference<List<Tag>>() {})

        return ApiResponse.Success(tags)
    }

    override fun saveAllTags(userId: String, tagList: List<String>): ApiResponse<Any> {
        val call = mutualApi.saveAllTags(BulkTagBody(userId, tagList))
        val response = call.executeWithTimeoutCatch()

        return if (response.isSuccessful) {
            Timber.i("Save all Tags Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")

            // The response body is not read; success only signals that the server accepted the
            // bulk save.
            ApiResponse.Success(Any())
        } else {
            Timber.e("Save all Tags Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")

            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun getTagsForUserRX(userId: String): ApiResponse<List<Tag>> {
        val call = mutualApi.getTags(userId)

        return call.executeWithTimeoutCatch().check()
    }

    override fun addTag(tag: Tag): ApiResponse<Tag> {
        val call = mutualApi.addTag(tag)

        return call.executeWithTimeoutCatch().check()
    }

    /**
     * Same success/error mapping as saveAllTags, but without logging.
     */
    override fun removeTag(tagId: Int): ApiResponse<Any> {
        val call = mutualApi.deleteTag(tagId)
        val response = call.executeWithTimeoutCatch()

        return if (response.isSuccessful) {
            ApiResponse.Success(Any())
        } else {
            ApiResponse.Error(response.code(), response.message())
        }
    }

    override fun getTagsForUser(userId: String): ApiResponse<List<Tag>> {
        val response: Response<List<Tag>>
        val body: List<Tag>?
        try {
            // execute() runs on the calling thread and blocks until the response or an exception
            // arrives.
            response = mutualApi.getTags(userId).execute()
            body = response.body()
        } catch (ex: Exception) {
            // Every exception becomes code 300 with a prefixed message, so a timeout gives for
            // example "Timeout: <message>".
            return when (ex) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${ex.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${ex.message}")
                else -> ApiResponse.Error(300, "Error: ${ex.message}")
            }
        }

        // A 2xx reply with a null body counts as a failure and returns Error with that success
        // code.
        if (response.isSuccessful && body != null) {
            Timber.i("Get Tags Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")

            return ApiResponse.Success(body)
        } else {
            Timber.e("Get Tags Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")

            return ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Carries the user id and tag strings sent by saveAllTags.
     */
    data class BulkTagBody(val userId: String, val taglines: List<String>)
}
