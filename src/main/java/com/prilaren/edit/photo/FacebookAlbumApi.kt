/*
 * Wraps Graph API calls for the signed-in user's albums, the photos in one album and a single
 * photo, each as a Single that emits a Response. Each method builds a GraphRequest with the
 * current access token and then runs it with executeAndWait, so the callback emits before the
 * subscribe block returns. Raw JSON is parsed with a snake_case Jackson mapper into the nested
 * data classes and then converted to AlbumMeta or PhotoMeta. Paging cursors from the response are
 * passed back as PagedData tokens, which callers hand in again as the page argument.
 */
package com.prilaren.edit.photo

import androidx.core.os.bundleOf
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import java.net.HttpURLConnection
import timber.log.Timber

class FacebookAlbumApi : AlbumApi {

    /**
     * Opaque cursor strings from the paging block, returned to callers as previous and next page
     * tokens.
     */
    data class FacebookCursor(
            val before: String,
            val after: String
    )

    data class FacebookImage(
            val source: String,
            val width: Int,
            val height: Int,
    )

    data class FacebookPicture(
            val data: FacebookPictureData
    )

    data class FacebookPictureData(
            val url: String
    )

    /**
     * The snake_case mapper fills coverPhoto from cover_photo. Only name has a default, so an
     * album without a name parses with an empty one.
     */
    data class FacebookAlbum(
            val id: Long,
            val name: String = "",
            val count: Int,
            val coverPhoto: FacebookPhoto?,
            val picture: FacebookPicture
    )

    /**
     * Serves both list entries, which carry picture, and single-photo lookups, which carry images.
     * Each field that is not requested stays null.
     */
    data class FacebookPhoto(
            val id: Long,
            val picture: String?,
            val images: kotlin.collections.List<FacebookImage>?,
    )

    data class FacebookPaging(
            val cursors: FacebookCursor
    )

    /**
     * A null paging yields null cursors, so PagedData shows no further pages.
     */
    data class FacebookAlbumResponse(
            val data: kotlin.collections.List<FacebookAlbum>,
            val paging: FacebookPaging?
    )
    data class FacebookPhotoResponse(
            val data: kotlin.collections.List<FacebookPhoto>,
            val paging: FacebookPaging?
    )


    /**
     * A null page omits nothing from the bundle but sends "after" with a null value. That
     * first-page case also forces the previous cursor to null below.
     */
    override fun getAlbumsRx(page: String?): Single<Response<PagedData<AlbumMeta>>> {
        return Single.create<Response<PagedData<AlbumMeta>>> {
            val request = GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me/albums",
                    bundleOf(
                            "fields" to "cover_photo,count,id,name,picture{url}",
                            "after" to page
                    ),
                    HttpMethod.GET,
                    object : GraphRequest.Callback {
                override fun onCompleted(response: GraphResponse) {
                Timber.d(response.toString())
                // Only a 200 status counts as success. A missing connection or any other code
                // emits an error Response through onSuccess, so the Single does not fail.
                if (response.connection?.responseCode == HttpURLConnection.HTTP_OK) {
                    // A new mapper is built per response. Ignoring unknown properties lets extra
                    // Graph fields pass without breaking parsing.
                    val mapper = jacksonObjectMapper()
                            .setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
                            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    val result = mapper.readValue(response.rawResponse, FacebookAlbumResponse::class.java)
                    // Each album's thumbnail comes from picture.data.url, not from coverPhoto. For
                    // example, {"id":1,"count":3,"picture":{"data":{"url":"u"}}} becomes
                    // AlbumMeta(1, "", 3, "u").
                    val albums = result.data.map {
                        AlbumMeta(it.id, it.name, it.count, it.picture.data.url)
                    }
                    // A previous page only exists when a page cursor was requested
                    val before = if (page != null) result.paging?.cursors?.before else null
                    val after = result.paging?.cursors?.after
                    val pagedData = PagedData(albums, before, after)
                    it.onSuccess(Response.Success(pagedData))
                } else {
                    it.onSuccess(Response.Error.OtherError("Facebook Album error"))
                }
            }
            })
            // Blocks the subscribing thread until the request and its callback finish, so callers
            // should subscribe off the main thread.
            request.executeAndWait()
        }
    }

    /**
     * Same flow as getAlbumsRx but against the album's photos edge, with the album id placed
     * directly in the path.
     */
    override fun photosForAlbumRx(albumId: Long, page: String?): Single<Response<PagedData<PhotoMeta>>> {
        return Single.create<Response<PagedData<PhotoMeta>>> {
            val request = GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/$albumId/photos",
                    bundleOf(
                            "fields" to "picture,source",
                            "after" to page
                    ),
                    HttpMethod.GET,
                    object : GraphRequest.Callback {
                override fun onCompleted(response: GraphResponse) {
                if (response.connection?.responseCode == HttpURLConnection.HTTP_OK) {
                    val mapper = jacksonObjectMapper()
                            .setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
                            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    val result = mapper.readValue(response.rawResponse, FacebookPhotoResponse::class.java)
                    // The photo id is turned into a string, and the small picture URL becomes the
                    // PhotoMeta url.
                    val albums = result.data.map { PhotoMeta(it.id.toString(), it.picture!!) }
                    // A previous page only exists when a page cursor was requested
                    val before = if (page != null) result.paging?.cursors?.before else null
                    val after = result.paging?.cursors?.after
                    val pagedData = PagedData(albums, before, after)
                    it.onSuccess(Response.Success(pagedData))
                } else {
                    it.onSuccess(Response.Error.OtherError("Facebook Photos For Album error"))
                }
            }
            })
            request.executeAndWait()
        }
    }

    /**
     * Fetches only the images list for one photo id and returns a single PhotoMeta with no paging.
     */
    override fun getPhotoRx(photoId: String): Single<Response<PhotoMeta>> {
        return Single.create<Response<PhotoMeta>> {
            val request = GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/$photoId",
                    bundleOf(
                            "fields" to "images"
                    ),
                    HttpMethod.GET,
                    object : GraphRequest.Callback {
                override fun onCompleted(response: GraphResponse) {
                if (response.connection?.responseCode == HttpURLConnection.HTTP_OK) {
                    val mapper = jacksonObjectMapper()
                            .setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
                            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    val result = mapper.readValue(response.rawResponse, FacebookPhoto::class.java)
                    // Use the widest available image
                    val res = PhotoMeta(
                            id = result.id.toString(),
                            url = result.images!!.sortedBy { im-> im.width }.last().source
                    )
                    it.onSuccess(Response.Success(res))
                } else {
                    it.onSuccess(Response.Error.OtherError("Facebook Photos error"))
                }
            }
            })
            request.executeAndWait()
        }
    }
}
