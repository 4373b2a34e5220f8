/*
 * Sends a photo to one of three server endpoints, chosen by its upload source. Each path runs a
 * blocking repository call on the IO scheduler. The result comes back on the UI scheduler and is
 * turned into a PhotoUploaderState. The repositories are injected when the object is built, so
 * every upload method can use them. Each call ends in exactly one completion: success, a server
 * error response, or a thrown exception.
 */
package com.prilaren.editProfile.uploadPhoto.uploadHelpers

import com.prilaren.api.repos.PromptRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.PhotoResponse
import com.prilaren.dataobjects.PromptPhotoResponse
import com.prilaren.dataobjects.PromptPhotoUploadModel
import com.prilaren.dataobjects.VerifyIdentityPhotoUploadModel
import com.prilaren.dataobjects.VerifyIdentityResponse
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class ServerPhotoUploader : PhotoUploading {
    @Inject
    lateinit var promptRepo: PromptRepository

    @Inject
    lateinit var userRepo: UserRepository

    /**
     * This fills the lateinit repositories during construction. If either one were read first,
     * Kotlin would throw UninitializedPropertyAccessException.
     */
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
        // VERIFY and PROMPT each have their own endpoint. Every other PhotoUploadSource value,
        // including any added later, goes to the general uploadPhoto path.
        when (source) {
            PhotoUploadSource.VERIFY -> uploadVerifyPhoto(userId, image, index, completion)
            PhotoUploadSource.PROMPT -> uploadPromptPhoto(userId, image, index, completion)
            else -> uploadPhoto(userId, image, index, completion)
        }
    }

    fun uploadPhoto(userId: String, file: File, index: Int, completion: (PhotoUploaderState) -> Unit) {
        // fromCallable waits until subscription to run the repository call, and runs it on IO.
        // observeOn then moves both callbacks to UI, so completion can update views directly.
        Single.fromCallable { userRepo.addPhoto(userId, file, index) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                        {
                            if (it is Response.Success) {
                                // The numeric id is turned into a String, so all three paths
                                // produce the same Success shape.
                                completion(PhotoUploaderState.Success(it.data.url, it.data.id.toString()))
                            } else {
                                // Any non-Success Response is taken to be a Response.Error and
                                // cast as one.
                                val error = it as Response.Error<PhotoResponse>
                                completion(PhotoUploaderState.Error(error.message, error.code))
                            }
                        },
                        {
                            Timber.e(it)
                            // Exceptions thrown by the repository call end up here. They are
                            // logged and reported with the fixed code 303 and the throwable's
                            // message, which may be null.
                            completion(PhotoUploaderState.Error(it.message, 303))
                        }
                )
    }

    fun uploadVerifyPhoto(userId: String, file: File, index: Int, completion: (PhotoUploaderState) -> Unit) {
        // The verify upload model carries the file, the slot index and the userId.
        val model = VerifyIdentityPhotoUploadModel(file, index.toLong(), userId)
        Single.fromCallable { userRepo.uploadVerifiedPhoto(model) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                        {
                            if (it is Response.Success) {
                                completion(PhotoUploaderState.Success(it.data.url, it.data.id.toString()))
                            } else {
                                val error = it as Response.Error<VerifyIdentityResponse>
                                completion(PhotoUploaderState.Error(error.message, error.code))
                            }
                        },
                        {
                            Timber.e(it)
                            completion(PhotoUploaderState.Error(it.message, 303))
                        }
                )
    }

    fun uploadPromptPhoto(userId: String, file: File, index: Int, completion: (PhotoUploaderState) -> Unit) {
        // Prompt uploads send only the file, so userId and index go unused on this path.
        val model = PromptPhotoUploadModel(photo = file)
        Single.fromCallable { promptRepo.uploadPromptPhoto(model) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                        {
                            if (it is Response.Success) {
                                // The prompt response may have no URL. In that case an empty
                                // string is used, which keeps Success.url non-null.
                                completion(PhotoUploaderState.Success(it.data.url ?: "", it.data.id.toString()))
                            } else {
                                val error = it as Response.Error<PromptPhotoResponse>
                                completion(PhotoUploaderState.Error(error.message, error.code))
                            }
                        },
                        {
                            Timber.e(it)
                            completion(PhotoUploaderState.Error(it.message, 303))
                        }
                )
    }
}
