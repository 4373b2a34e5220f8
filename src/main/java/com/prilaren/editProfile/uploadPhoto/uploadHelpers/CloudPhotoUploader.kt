/*
 * Uploads a photo through a chain of repository calls: fetch a signed URL, send the file to it,
 * then register the stored object with a finishing call chosen by the upload source. Each step
 * runs its blocking repository call on the IO scheduler and handles the result on the UI
 * scheduler. On success a step starts the next one, so the caller's completion gets exactly one
 * state per chain, either from the final step or from whichever step fails.
 */
package com.prilaren.editProfile.uploadPhoto.uploadHelpers

import com.prilaren.api.repos.PromptRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.FinalUrlBody
import com.prilaren.dataobjects.UploadAWSPromptPhotoBody
import com.prilaren.dataobjects.VerifyBody
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements PhotoUploading and keeps no per-upload state, so each startUpload call runs an
 * independent chain.
 */
class CloudPhotoUploader : PhotoUploading {
    /**
     * Both repositories are filled by Injection.inject in init, so they are set before any upload
     * method can run.
     */
    @Inject lateinit var promptRepo: PromptRepository
    @Inject lateinit var userRepo: UserRepository

    init {
        Injection.inject(this)
    }

    override fun startUpload(
        userId: String,
        index: Int,
        source: PhotoUploadSource,
        image: File,
        completion: (PhotoUploaderState) -> Unit
    ) {
        // The index is carried through the chain unchanged and is only used, as the pose id, when
        // the source is VERIFY.
        requestSignedUrl(userId, index, image, source, completion)
    }

    fun requestSignedUrl(
        userId: String,
        index: Int,
        photo: File,
        source: PhotoUploadSource,
        completion: (PhotoUploaderState) -> Unit
    ) {
        // The flag is true for VERIFY and PROMPT, so only PROFILE uploads request the signed URL
        // with false.
        Single.fromCallable { userRepo.requestSignedUrl(source != PhotoUploadSource.PROFILE) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        val data = response.data
                        // data.url is the signed URL, and the object key is later parsed out of
                        // it, so the next step depends on it containing a query string.
                        uploadPhotoAWS(userId, data.url, photo, source, index, completion)
                    }
                    is Response.Error.OtherError -> {
                        // Only OtherError carries a server body and code. Every other non-success
                        // Response, and any thrown exception, is reported with an empty or
                        // exception message and the fixed code 303. The same mapping repeats in
                        // every step.
                        completion(PhotoUploaderState.Error(response.errorBody, response.code))
                    }
                    else -> {
                        completion(
                            PhotoUploaderState.Error(
                                "",
                                303
                            )
                        )
                    }
                }
            }, {
                // Exceptions from the repository call land here instead of in the Response
                // branches, and it.message may be null.
                completion(
                    PhotoUploaderState.Error(
                        it.message,
                        303
                    )
                )
                Timber.e(it)
            })
    }

    fun uploadPhotoAWS(
        userId: String,
        url: String,
        photo: File,
        source: PhotoUploadSource,
        poseId: Int,
        completion: (PhotoUploaderState) -> Unit
    ) {

        // Sends the local file to the signed URL. poseId here is the index passed to startUpload.
        Single.fromCallable { userRepo.uploadPhotoAWS(url, photo) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        // Object key is the last path segment before the query string
                        val objectKey = "[^\\/]*(?=\\?)".toRegex().find(url)?.groups?.get(0)?.value
                        objectKey?.let {
                            // VERIFY registers a verification pose and PROMPT a prompt photo.
                            // PROFILE falls to the else branch, which asks for the final URL.
                            when (source) {
                                PhotoUploadSource.VERIFY -> uploadVerificationPhotoAWS(
                                    userId,
                                    objectKey,
                                    poseId,
                                    completion
                                )
                                PhotoUploadSource.PROMPT -> uploadPromptPhotoAWS(
                                    userId,
                                    objectKey,
                                    completion
                                )
                                else -> requestFinalUrl(
                                    userId,
                                    FinalUrlBody(objectKey),
                                    completion
                                )
                            }
                        } ?: completion(PhotoUploaderState.Error("", 303))
                    }
                    is Response.Error.OtherError -> {
                        completion(PhotoUploaderState.Error(response.errorBody, response.code))
                    }
                    else -> {
                        completion(
                            PhotoUploaderState.Error(
                                "",
                                303
                            )
                        )
                    }
                }
            }, {
                completion(
                    PhotoUploaderState.Error(
                        it.message,
                        303
                    )
                )
                Timber.e(it)
            })
    }

    fun requestFinalUrl(
        userId: String,
        body: FinalUrlBody,
        completion: (PhotoUploaderState) -> Unit
    ) {
        // Only reached for PROFILE uploads; the server's url and id become the Success state.
        Single.fromCallable { userRepo.requestFinalUrl(userId, body) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        val url = response.data.url
                        val id = response.data.id
                        completion(PhotoUploaderState.Success(url, id))
                    }
                    is Response.Error.OtherError -> {
                        completion(PhotoUploaderState.Error(response.errorBody, response.code))
                    }
                    else -> {
                        completion(
                            PhotoUploaderState.Error(
                                "",
                                303
                            )
                        )
                    }
                }
            }, {
                completion(
                    PhotoUploaderState.Error(
                        it.message,
                        303
                    )
                )
                Timber.e(it)
            })
    }

    fun uploadVerificationPhotoAWS(
        userId: String,
        objectKey: String,
        poseId: Int,
        completion: (PhotoUploaderState) -> Unit
    ) {
        val body = VerifyBody(userId, poseId, objectKey)
        Single.fromCallable { userRepo.uploadVerificationPhotoAWS(body) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        // A verification success reports an empty url and id, so for VERIFY a
                        // Success state carries no photo location.
                        completion.invoke(PhotoUploaderState.Success("", ""))
                    }
                    is Response.Error.OtherError -> {
                        completion(PhotoUploaderState.Error(response.errorBody, response.code))
                    }
                    else -> {
                        completion(
                            PhotoUploaderState.Error(
                                "",
                                303
                            )
                        )
                    }
                }
            }, {
                completion(
                    PhotoUploaderState.Error(
                        it.message,
                        303
                    )
                )
                Timber.e(it)
            })
    }

    fun uploadPromptPhotoAWS(
        userId: String,
        objectKey: String,
        completion: (PhotoUploaderState) -> Unit
    ) {
        val body = UploadAWSPromptPhotoBody(userId, objectKey)
        // Prompt photos are registered through PromptRepository, unlike every other step, which
        // uses UserRepository.
        Single.fromCallable { promptRepo.uploadAWSPromptPhoto(body) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        // A null url or id from the server becomes an empty string, so Success
                        // never holds null here.
                        val url = response.data.url ?: ""
                        val id = response.data.id ?: ""
                        completion(PhotoUploaderState.Success(url, id))
                    }
                    is Response.Error.OtherError -> {
                        completion(PhotoUploaderState.Error(response.errorBody, response.code))
                    }
                    else -> {
                        completion(
                            PhotoUploaderState.Error(
                                "",
                                303
                            )
                        )
                    }
                }

            }, {
                completion(
                    PhotoUploaderState.Error(
                        it.message,
                        303
                    )
                )
                Timber.e(it)
            })
    }

}
