/*
 * Serves one photo through AlbumApi. Glide downloads the content at a URI string into a local
 * file, and the file's path is emitted as PhotoMeta inside a successful Response.
 */
package com.prilaren.api

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.prilaren.edit.photo.AlbumApi
import com.prilaren.edit.photo.AlbumMeta
import com.prilaren.edit.photo.PhotoMeta
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single

class ContentProviderApi(private val context: Context) : AlbumApi {
    override fun getAlbumsRx(page: String?): Single<Response<PagedData<AlbumMeta>>> {
        TODO()
    }

    override fun photosForAlbumRx(albumId: Long, page: String?): Single<Response<PagedData<PhotoMeta>>> {
        TODO()
    }

    override fun getPhotoRx(photoId: String): Single<Response<PhotoMeta>> {
        // The get() call blocks until Glide has the file, so the subscriber's scheduler does the
        // waiting. RxJava sends anything thrown here to onError.
        return Single.create { emitter ->
            val file = Glide.with(context)
                .download(Uri.parse(photoId))
                .submit()
                .get()
            // Both PhotoMeta arguments get the same absolute path of the downloaded file.
            emitter.onSuccess(Response.Success(PhotoMeta(file.absolutePath, file.absolutePath)))
        }
    }
}
