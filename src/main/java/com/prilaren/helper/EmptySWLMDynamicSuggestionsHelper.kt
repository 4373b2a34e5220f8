/*
 * Builds a short list of suggestions for an empty state from a set of profile photos, starting
 * with VIEW_PROFILE. Two face-detection checks run one after the other through PhotoAIHelper
 * callbacks: the selfie check first, then the group-photo check inside its completion. Each check
 * counts finished photos, treating null bitmaps as finished at once, and reports its result only
 * when that count reaches the list size. The list is then padded with generic tips up to three
 * entries.
 */
package com.prilaren.helper

import android.graphics.Bitmap
import com.prilaren.dataobjects.SWLMEmptySuggestions

class EmptySWLMDynamicSuggestionsHelper {

    private val photoAIHelper = PhotoAIHelper()

    fun getSuggestions(bitmaps: List<Bitmap?>, completion: (emptySuggestions: List<SWLMEmptySuggestions>) -> Unit) {
        val list = arrayListOf(SWLMEmptySuggestions.VIEW_PROFILE)
        hasSelfies(bitmaps) { containsMoreThanOneSelfie ->
            if (containsMoreThanOneSelfie) {
                list.add(SWLMEmptySuggestions.FEWER_SELFIES)
            }
            hasTooManyGroupPhotos(bitmaps) { containsMoreThanOneGroupPhotoInProfile ->
                if (containsMoreThanOneGroupPhotoInProfile) {
                    list.add(SWLMEmptySuggestions.FEWER_GROUP_PHOTOS)
                }

                // With only VIEW_PROFILE in the list, both tips are added. With one flag set, only
                // DATING_TIPS_TRICKS is added, and with both flags set, no tips are added.
                if (list.size < 3) {
                    list.add(SWLMEmptySuggestions.DATING_TIPS_TRICKS)
                }
                if (list.size < 3) {
                    list.add(SWLMEmptySuggestions.SHARE_PROFILE_FEEDBACK)
                }

                completion(list.toList())
            }
        }
    }

    //First Criteria: At least one selfie in profile photos
    private fun hasSelfies(bitMapList: List<Bitmap?>, completion: (Boolean) -> Unit) {
        var numberOfSelfies = 0

        if (bitMapList.isEmpty()) {
            completion(false)
            return
        }

        val numberOfPhotos = bitMapList.size
        var numberOfPhotosThatHaveBeenFaceDetected = 0

        bitMapList.forEach {
            if (it != null) {
                photoAIHelper.getFacesCount(it) { faces ->
                    if (faces != null && faces.size == 1) { //Exactly one face ensures only one person is in the selfie
                        val firstFace = faces.first()
                        // A face counts as a selfie when its box is wider than 65% of the photo;
                        // for example, a 700 px face in a 1000 px photo gives 0.7 and counts.
                        if (firstFace.boundingBox.width().toFloat() / it.width > 0.65f) {
                            numberOfSelfies += 1
                        }
                    }
                    numberOfPhotosThatHaveBeenFaceDetected += 1

                    // Detector callbacks may finish in any order, so only the final photo, whether
                    // detected or null, triggers the completion, and it does so once.
                    if (numberOfPhotosThatHaveBeenFaceDetected >= numberOfPhotos) {
                        completion.invoke(numberOfSelfies > 0)
                    }
                }
            } else {
                numberOfPhotosThatHaveBeenFaceDetected += 1

                if (numberOfPhotosThatHaveBeenFaceDetected >= numberOfPhotos) {
                    completion.invoke(numberOfSelfies > 0)
                }
            }
        }
    }

    //Final Criteria: More than one group photos in profile
    internal fun hasTooManyGroupPhotos(bitMapList: List<Bitmap?>, completion: (Boolean) -> Unit) {
        var numberOfGroupPhotos = 0

        if (bitMapList.isEmpty()) {
            completion(false)
            return
        }

        val numberOfPhotos = bitMapList.size
        var numberOfPhotosThatHaveBeenFaceDetected = 0

        bitMapList.forEach {
            if (it != null) {
                photoAIHelper.getFacesCount(it) { faces ->
                    if ((faces?.size ?: 0) > 1) {
                        numberOfGroupPhotos += 1
                    }
                    numberOfPhotosThatHaveBeenFaceDetected += 1

                    if (numberOfPhotosThatHaveBeenFaceDetected >= numberOfPhotos) {
                        completion.invoke(numberOfGroupPhotos > 1)
                    }
                }
            } else {
                numberOfPhotosThatHaveBeenFaceDetected += 1

                if (numberOfPhotosThatHaveBeenFaceDetected >= numberOfPhotos) {
                    completion.invoke(numberOfGroupPhotos > 1)
                }
            }
        }
    }

}
