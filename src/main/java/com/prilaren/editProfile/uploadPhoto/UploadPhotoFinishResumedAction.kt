/*
 * Ends the upload step by publishing the presenter's photo list under "photo_list" as the
 * "result_profile_pic_changed" fragment result, and only then leaving the screen. With a nav
 * controller it pops the back stack when canBackPress() allows, first calling setPhotosEdited if
 * the presenter saw edits. Without a nav controller it calls onContinue instead.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class UploadPhotoFinishResumedAction(private val fragment: UploadPhotoFragment) : Lambda<Unit>(0),
                                                                                  Function0<Unit> {
    override fun invoke() {
        fragment.setFragmentResult(
            "result_profile_pic_changed",
            bundleOf(
                "photo_list" to fragment.presenter.getPhotoList()
            )
        )
        // The let block returns Unit, not null. So when a controller exists but canBackPress() is
        // false, nothing happens and onContinue is not called.
        fragment.navController?.let {
            if (fragment.canBackPress()) {
               if(fragment.presenter.photosEdited){
                   fragment.setPhotosEdited()
               }
                fragment.navController?.popBackStack()
            }
        } ?: fragment.onContinue()
        }
    }
