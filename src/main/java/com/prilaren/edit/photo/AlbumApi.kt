/*
 * Declares Rx calls for listing albums and the photos of one album page by page, keyed by a
 * nullable page string, and for fetching one photo by id.
 */
package com.prilaren.edit.photo

import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.core.Single

interface AlbumApi {
    fun getAlbumsRx(
        page: String?,
    ): Single<Response<PagedData<AlbumMeta>>>

    fun photosForAlbumRx(
        albumId: Long,
        page: String?,
    ): Single<Response<PagedData<PhotoMeta>>>

    fun getPhotoRx(
        photoId: String,
    ): Single<Response<PhotoMeta>>
}
