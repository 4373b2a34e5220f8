/*
 * Uploads a photo file for the current user off the main thread. On success, it replaces the
 * file's spinner placeholder in the view state with the returned URL and inserts the photo into
 * the user object. On failure, it shows a dialog that lets the user retry or cancel. The view
 * state and the user are presenter fields that change here, and updatePhotoOrdering runs after the
 * user is updated.
 */
package com.prilaren.edit

import com.prilaren.R
import com.prilaren.dataobjects.PhotoResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.models.Photo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditProfilePresenter.uploadPhoto(file: File, index: Int, loaderPhotos: MutableList<String>) {
    val photoResponse = withContext(Dispatchers.Default) {
        userRepo.addPhoto(userId.toString(), file, index)
    }

    if (photoResponse is Response.Success) {
        // Replace loading image with returned image (by order)
        val photos = state.photos.toMutableList()
        val photoIndex = photos.indexOf("app://spinner/${file.name}")
        if (photoIndex != -1) {
            photos.removeAt(photoIndex)
            photos.add(photoIndex, photoResponse.data.url)
        }
        state = state.copy(photos = photos)

        // Update `user` object
        val photo = Photo(id = photoResponse.data.id.toString(), url = photoResponse.data.url)
        val userPhotos = user.photos.toMutableList()
        // For example, with 3 user photos, index 5 appends at position 3, index 2 inserts before
        // the third photo, and index -1 skips the insertion.
        if (index > userPhotos.size) {
            // Add to end if index is greater than number of photos in `user`
            userPhotos.add(photo)
        } else if (index != -1) {
            // Add to index spot. If index is -1, photo doesn't go into user object
            userPhotos.add(index, photo)
        }
        user = user.copy(photos = userPhotos)
        updatePhotoOrdering()

        file.delete()
        profileEdited = true
    }

    else {
        state = state.copy(
                dialog = EditProfilePresenter.AlertDialog(
                        title = res.getString(R.string.photo_not_uploaded_title),
                        message = res.getString(R.string.photo_not_uploaded_message) + "\n\n" + "Error: " + (photoResponse as Response.Error<PhotoResponse>).message,
                        positiveText = res.getString(R.string.retry),
                        positiveCallback = { makeAddPhotoRequest(index, file, loaderPhotos) },
                        negativeText = res.getString(R.string.cancel),
                        negativeCallback = {
                            if (index != -1) {
                                // On cancel, the last loader entry is removed only when index is a
                                // real slot, and the temporary file is then deleted.
                                loaderPhotos.removeAt(loaderPhotos.size - 1)
                            }
                            file.delete()
                        },
                        dismissCallback = { state = state.copy(dialog = null) }
                )
        )
    }
}
