/*
 * Uploads a photo in one request: the repository's addPhoto receives userId, file and index on the
 * IO scheduler, and the result is handled on the UI scheduler. Success is turned into a Success
 * state with the photo's url and id. Unlike the cloud chain, every non-Success response is read as
 * Response.Error, keeping its message and code. A thrown exception becomes Error with code 303.
 */
package com.prilaren.editVersion3.uploadPhoto.uploadHelpers

import com.prilaren.dataobjects.PhotoResponse
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Uploads photos to the app server
 *
 * */

class ServerPhotoUploader: PhotoUploading {

    /**
     * Set by Injection.inject in init before any upload can start.
     */
    @Inject lateinit var userRepo: UserRepository

    init {
        Injection.inject(this)
    }

    override fun startUpload(userId: String, index: Int, image: File, completion: (PhotoUploaderState) -> Unit) {
        // uploadPhoto takes the file before the index, unlike startUpload.
        uploadPhoto(userId, image, index, completion)
    }

    fun uploadPhoto(userId: String, file: File, index: Int, completion: (PhotoUploaderState) -> Unit) {
        Single.fromCallable {
            userRepo.addPhoto(userId, file, index)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response: Response<PhotoResponse> ->
                when (response) {
                    is Response.Success -> {
                        val url = response.data.url
                        val id = response.data.id
                        // id is converted with toString because Success holds id as a String.
                        completion(PhotoUploaderState.Success(url, id.toString()))
                    }
                    else -> {
                        // The cast treats every non-Success response as Response.Error, so its
                        // message and code fill the Error state.
                        val error = response as Response.Error<PhotoResponse>
                        completion(PhotoUploaderState.Error(error.message, error.code))
                    }
                }
            }, { throwable: Throwable ->
                Timber.e(throwable)
                // Logged before completion is called; the exception message may be null.
                completion(PhotoUploaderState.Error(throwable.message, 303))
            })
    }


}
