/*
 * Provides AlbumApi on top of the Instagram client, turning the recent-media and paginated-media
 * calls into pages of PhotoMeta. Each call runs synchronously with execute inside Single.create,
 * so it blocks whichever thread subscribes. HTTP failures are emitted through onSuccess as
 * Response.Error.OtherError, not as Rx errors.
 */
package com.prilaren.edit.photo

import com.prilaren.api.InstagramApi
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.Single

import timber.log.Timber

class InstagramPhotoApi(private val instagram: InstagramApi) : AlbumApi {
    override fun getAlbumsRx(page: String?): Single<Response<PagedData<AlbumMeta>>> {
        throw NotImplementedError()
    }

    override fun photosForAlbumRx(
        albumId: Long,
        page: String?
    ): Single<Response<PagedData<PhotoMeta>>> {
        return Single.create {
            // A null or empty page key loads recent media; any other key is passed as the cursor
            // to getPaginatedMedia.
            val response =
                if (page.isNullOrEmpty()) instagram.recentMedia.execute() else instagram.getPaginatedMedia(
                    page
                ).execute()
            if (response.isSuccessful) {
                // Only items whose mediaType is IMAGE are kept, so a page can come back short or
                // empty while its next key is still set.
                val data = response.body()!!.data.asSequence()
                    .filter { it.mediaType == "IMAGE" }.map { data ->
                        PhotoMeta(
                            id = data.id,
                            url = data.mediaUrl,
                        )
                    }.toList()
                // The paging next link becomes the next page key, and the previous key is always
                // null.
                val nextPage = response.body()!!.paging?.next
                it.onSuccess(
                    Response.Success(
                        PagedData(
                            data,
                            null,
                            nextPage
                        )
                    )
                )
            } else {
                Timber.e(
                    "Get Instagram Photos Failed. \nMessage: %s \nCode: %d",
                    response.message(),
                    response.code()
                )
                it.onSuccess(Response.Error.OtherError(response.message()))
            }
        }
    }

    /**
     * No request is made: the id is reused as the url, so a caller's photoUrl ends up holding the
     * id string.
     */
    override fun getPhotoRx(photoId: String): Single<Response<PhotoMeta>> {
        return Single.create {
            it.onSuccess(
                Response.Success(
                    PhotoMeta(
                        id = photoId,
                        url = photoId
                    )
                )
            )
        }
    }
}
