/*
 * Uploads a photo in three chained requests: fetch a signed URL, upload the file to it, then send
 * the file name taken from that URL to get the photo's final URL and id. Each step runs its
 * repository call on the IO scheduler and handles the result on the UI scheduler, starting the
 * next step only on success. Any failure ends the chain with one Error passed to completion, so
 * the caller sees Success only after all three requests succeed. Code 303 is used whenever no
 * server status code is available.
 */
package com.prilaren.editVersion3.uploadPhoto.uploadHelpers

import com.prilaren.dataobjects.FinalUrlBody
import com.prilaren.dataobjects.FinalUrlResponse
import com.prilaren.dataobjects.SignedUrlResponse
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Uploads photos to AWS through a signed URL, then requests the final photo URL
 *
 * */

class CloudPhotoUploader: PhotoUploading {

    /**
     * Filled by Injection.inject during construction; each of the three steps calls it.
     */
    @Inject lateinit var userRepo : UserRepository

    init{
        // Runs before any method can be called, so userRepo is set before startUpload starts the
        // chain.
        Injection.inject(this)
    }

    override fun startUpload(userId: String, index: Int, image: File, completion: (PhotoUploaderState) -> Unit) {
        // Starts the chain; completion is handed down to each step and invoked by whichever step
        // ends it.
        requestSignedUrl(userId = userId, photo = image, completion = completion)
    }

    fun requestSignedUrl(userId: String, photo: File, completion: (PhotoUploaderState) -> Unit){

        // fromCallable runs the blocking repository call only on subscription, so it runs on the
        // IO scheduler and the result arrives on the UI scheduler.
        Single.fromCallable{
            userRepo.requestSignedUrl()
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response: Response<SignedUrlResponse> ->
                when(response){
                    is Response.Success -> {
                        val url = response.data.url
                        // The signed URL is both the upload target and, after upload, the source
                        // of the file name.
                        uploadPhotoAWS(userId = userId, url = url, photo = photo, completion = completion)
                    }
                    is Response.Error.OtherError -> {
                        // OtherError carries the server's body and status code; any other Response
                        // variant becomes a generic Error with code 303.
                        completion(PhotoUploaderState.Error(response.errorBody, response.code))
                    }
                    else -> {
                        completion(PhotoUploaderState.Error("", 303))
                    }
                }
            }, { throwable: Throwable ->
                completion(PhotoUploaderState.Error(throwable.message, 303))
                // The exception message may be null, and Error.error is nullable to hold it.
                Timber.e(throwable)
            })




    }

    /**
     * Second step: uploads the file to the signed URL, then derives the file name for
     * requestFinalUrl.
     */
    fun uploadPhotoAWS(userId: String, url: String, photo: File, completion: (PhotoUploaderState) -> Unit)
    {
        Single.fromCallable {
            userRepo.uploadPhotoAWS(url = url, photo = photo)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({response: Response<Any> ->
                when(response){
                    is Response.Success -> {
                        // File name: the last path segment before the query string
                        val searchRegex = Regex("""[^\/]*(?=\?)""")
                        // Takes the characters between the last '/' and the first '?': for
                        // ".../uploads/abc123.jpg?sig=x" the name is "abc123.jpg". A URL with no
                        // '?' gives no match and ends in Error 303.
                        searchRegex.find(url)?.let {
                            // groups[0] is the whole match, so it is present whenever find
                            // succeeds.
                            it.groups[0]?.let {
                                requestFinalUrl(userId = userId, FinalUrlBody(it.value), completion = completion)
                            }?:run{
                                completion(PhotoUploaderState.Error("", 303))
                            }
                        }?:run{
                            completion(PhotoUploaderState.Error("", 303))
                        }
                    }
                    is Response.Error.OtherError -> {
                        completion(PhotoUploaderState.Error(response.errorBody, response.code))
                    }
                    else -> {
                        completion(PhotoUploaderState.Error("", 303))
                    }
                }
            }, { throwable: Throwable ->
                completion(PhotoUploaderState.Error(throwable.message, 303))
                Timber.e(throwable)
            })



    }

    /**
     * Last step: posts the file name for userId; on success the server's url and id complete the
     * upload.
     */
    fun requestFinalUrl(userId: String, body: FinalUrlBody, completion: (PhotoUploaderState) -> Unit){
        Single.fromCallable{
            userRepo.requestFinalUrl(userId = userId, body = body)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response: Response<FinalUrlResponse> ->
                when(response){
                    is Response.Success -> {
                            val url = response.data.url
                            val id = response.data.id
                            // Success is reported only here, after all three requests succeed.
                            completion(PhotoUploaderState.Success(url, id))

                    }
                    is Response.Error.OtherError -> {
                        completion(PhotoUploaderState.Error(response.errorBody, response.code))
                    }
                    else -> {
                        completion(PhotoUploaderState.Error("", 303))
                    }
                }
            }, { throwable: Throwable ->
                completion(PhotoUploaderState.Error(throwable.message, 303))
                Timber.e(throwable)
            })
    }


}
