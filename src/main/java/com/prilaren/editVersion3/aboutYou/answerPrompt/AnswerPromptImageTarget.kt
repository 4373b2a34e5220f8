/*
 * Glide target for the answer prompt image that reports each load outcome to the fragment's
 * presenter, handing over the bitmap or signaling a failed pick.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaren.helper.mutualcommonandnetworking.ui.TopCropImageView
import timber.log.Timber

class AnswerPromptImageTarget(
    private val fragment: AnswerPromptFragment,
    view: TopCropImageView,
) : CustomViewTarget<AppCompatImageView, Bitmap>(view) {

    /**
     * Left empty, so clearing the request leaves the view as it is.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
        // no-op
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Timber.e("${AnswerPromptFragment::class.simpleName} Load image failed.")
        fragment.presenter.onPhotoPickFailed()
    }

    /**
     * The bitmap goes to the presenter for saving and is not set on the view here.
     */
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) = fragment.presenter.onSaveCameraRollPhoto(resource)
}
